/*
 * The first callback of the sign-reward dialog. Running it hands the event model to the binder's
 * PersonaliseObserver, which plays the scene's rewarded ad or falls back to the scene result.
 */
package answer.king.dr.app.launcher;

import answer.king.dr.common.model.EventModel;

public class LoadingAnimRunnable implements Runnable {
    public final LauncherEventBinder binder;
    public final EventModel model;

    public LoadingAnimRunnable(LauncherEventBinder binder, EventModel model) {
        this.binder = binder;
        this.model = model;
    }

    @Override
    public void run() {
        String msg = "Loading anim from:" + model.scene + ",type:" + model.type + "，from" + model.from;
        // Goes through the static dispatcher because showSceneAd is private to
        // PersonaliseObserver.
        PersonaliseObserver.dispatchPreload(binder.observer, model);
    }
}
