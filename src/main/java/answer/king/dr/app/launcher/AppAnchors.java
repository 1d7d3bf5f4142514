package answer.king.dr.app.launcher;

import a.answer.king.dr.umeng.UmSdk;

import android.app.Application;

/**
 * Start steps that App runs in the main process. preInt runs on every start, before the user has
 * agreed to anything: the Umeng pre-init (the full init waits for the agreement) and the
 * PersonaliseObserver hub. The others drive InitTask: init starts the SDK pipeline of an agreed
 * user, initFirstLaucherRegisterBefore the first launch's device init right after the agreement,
 * and initFirstLaucherRegisterAfter the steps that wait for the first registration.
 * The steps keep no state of their own, so App may use a new instance for each.
 */
public class AppAnchors {

    public void preInt(boolean isDebug, String channel, Application app) {
        UmSdk.getInstance().preInit(app, "YOUR_UMENG_APP_KEY", "YOUR_UMENG_MESSAGE_SECRET", channel, isDebug);
        PersonaliseObserver.getInstance().init(app, isDebug);
    }

    public void init(boolean isClickAgreement, Application app, String channel, boolean isDebug,
                     boolean mainProcess, String processName) {
        InitTask initTask = InitTask.getInstance();
        initTask.init(app, isClickAgreement, isDebug, channel, mainProcess, processName);
        initTask.startApp();
    }

    public void initFirstLaucherRegisterBefore(Application app, String channel, boolean isDebug, boolean mainProcess,
                                               String processName, InitTask.OnDeviceCallBack onDeviceCallBack) {
        InitTask initTask = InitTask.getInstance();
        // Only called once the user tapped agree.
        initTask.init(app, true, isDebug, channel, mainProcess, processName);
        initTask.initFirstRegisterBefore(onDeviceCallBack);
    }

    public void initFirstLaucherRegisterAfter(Application app, String channel, boolean isDebug, boolean mainProcess,
                                              String processName) {
        InitTask initTask = InitTask.getInstance();
        initTask.init(app, true, isDebug, channel, mainProcess, processName);
        initTask.initLauncherRegisterComplete();
    }
}
