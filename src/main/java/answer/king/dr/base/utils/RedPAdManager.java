/*
 * Turns the pages' reward and feed ad requests into calls on the BaseAdAssistant singleton. Each
 * request is either a preload, given only a position, a scene and a listener, or a load that wraps
 * the activity and container in Parameters with load way 101. Reward videos take their scene from
 * getSceneInfo of the reward type and sign day. Feeds take their scene from the caller or from one
 * of the fixed scenes here. The class keeps no state, so the lazily created instance can be
 * shared.
 */
package answer.king.dr.base.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.ViewGroup;

import a.quick.answer.ad.listener.OnAggregationListener;
import a.quick.answer.ad.model.Parameters;

import answer.king.dr.base.R;
import answer.king.dr.common.base.BaseAdAssistant;

import com.xlhd.basecommon.utils.BaseCommonUtil;

import static answer.king.dr.base.bean.SceneCodeTypeKt.getSceneInfo;

/**
 * The ads of the reward pages: reward videos (position 1, or 10), feeds under dialogs and on the
 * mine page (position 4) and the splash.
 */
public class RedPAdManager {
    /**
     * Position and scene numbers as passed to BaseAdAssistant; the ad library gives them their
     * meaning.
     */
    private static final int POSITION_REWARD = 1;
    private static final int POSITION_FEED = 4;
    private static final int POSITION_SPLASH = 5;
    private static final int POSITION_REWARD_10 = 10;
    private static final int SCENE_DIALOG_DOWN = 3;
    private static final int SCENE_MINE = 13;

    public static RedPAdManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Loads (preloadOnly) or plays the reward video for this reward type and sign day.
     */
    public void playIncentiveAdVideo(int type, int signDay, Activity activity, boolean preloadOnly, OnAggregationListener listener) {
        // Uses the same scene lookup as the position-10 variant; only the position differs.
        playVideo(POSITION_REWARD, getSceneInfo(type, signDay), preloadOnly, listener);
    }

    public void playIncentive10AdVideo(int type, int signDay, Activity activity, boolean preloadOnly, OnAggregationListener listener) {
        playVideo(POSITION_REWARD_10, getSceneInfo(type, signDay), preloadOnly, listener);
    }

    private void playVideo(int position, int scene, boolean preloadOnly, OnAggregationListener listener) {
        // preloadOnly chooses between preloading and rendering for the same position and scene.
        if (preloadOnly) {
            BaseAdAssistant.getInstance().preloadAd(position, scene, listener);
        } else {
            BaseAdAssistant.getInstance().renderAd(position, scene, listener);
        }
    }

    /**
     * Shows the cached feed in the container under a dialog, or (not isDialogDown) refills the
     * cache for the next dialog.
     */
    public void toDialogDownAdFeed(boolean isDialogDown, int scene, ViewGroup container, OnAggregationListener listener) {
        if (isDialogDown) {
            // The activity is taken from the container's own context, so the caller need not pass
            // one.
            renderFeed(activityOf(container), scene, container, listener);
        } else {
            BaseAdAssistant.getInstance().preloadAd(POSITION_FEED, scene, listener);
        }
    }

    public void toDialogDownPreloadAdFeed() {
        // Fills the feed cache under the fixed dialog scene with no listener, for callers that do
        // not need the result.
        BaseAdAssistant.getInstance().preloadAd(POSITION_FEED, SCENE_DIALOG_DOWN);
    }

    public void toHomeCoinRedPacketPreloadAdFeed(int scene, OnAggregationListener listener) {
        BaseAdAssistant.getInstance().preloadAd(POSITION_FEED, scene, listener);
    }

    /**
     * The feed of the mine page: loaded into the cache (preload) or shown in the container.
     */
    public void toHomeMineAd(Activity activity, boolean preload, ViewGroup container, OnAggregationListener listener) {
        // Both branches use the mine scene, so the preload and the later render target the same
        // position and scene.
        if (preload) {
            BaseAdAssistant.getInstance().preloadAd(POSITION_FEED, SCENE_MINE, listener);
        } else {
            renderFeed(activity, SCENE_MINE, container, listener);
        }
    }

    public void toSplashPreloadAd(int scene, Activity activity, ViewGroup container, OnAggregationListener listener) {
        BaseAdAssistant.getInstance().preloadAd(POSITION_SPLASH, scene, listener);
    }

    public void toSplashRenderAd(Activity activity, ViewGroup container, OnAggregationListener listener) {
        Parameters parameters = new Parameters(activity, POSITION_SPLASH, container);
        // Uses the same load way as renderFeed, but no scene is set for the splash.
        parameters.setLoadWay(101);
        parameters.setOnAggregationListener(listener);
        BaseAdAssistant.getInstance().loadAd(parameters);
    }

    private void renderFeed(Activity activity, int scene, ViewGroup container, OnAggregationListener listener) {
        Parameters parameters = new Parameters(activity, POSITION_FEED, container);
        // Feeds render into the feed_native5 layout with the caller's scene.
        parameters.nativeRes = R.layout.feed_native5;
        parameters.scenes = scene;
        parameters.setLoadWay(101);
        parameters.setOnAggregationListener(listener);
        BaseAdAssistant.getInstance().loadAd(parameters);
    }

    private static Activity activityOf(ViewGroup container) {
        Context context = container.getContext();
        // Unwraps wrappers such as a ContextThemeWrapper until it reaches an Activity or a context
        // that is not a wrapper. For example, a view inflated with a themed wrapper around the
        // activity still yields that activity.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // When the chain ends in a non-activity context, such as the application, the top activity
        // is used instead.
        return context instanceof Activity ? (Activity) context : BaseCommonUtil.getTopActivity();
    }

    /**
     * The holder is loaded on the first getInstance call, so the JVM builds the single instance
     * lazily and only once.
     */
    private static class Holder {
        private static final RedPAdManager INSTANCE = new RedPAdManager();
    }
}
