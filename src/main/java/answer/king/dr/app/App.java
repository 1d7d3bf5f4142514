/*
 * Application class for the app's processes and its process-wide crash handler. onCreate records
 * whether this is the main process and its name, and returns early in processes that
 * ProcessUtils.isMineProcess or SystemHelper.isDaemonProcess pick out. Otherwise it either runs
 * the main-process setup through AppAnchors and the init tasks, gated on the stored agreement
 * flag, or starts the UmSdk client and stores its device token. init and the two initFirstLaucher
 * methods create AppAnchors on demand and pass it the channel, debug flag and process details that
 * onCreate sets first.
 */
package answer.king.dr.app;

import a.answer.king.dr.umeng.UmSdk;
import a.quick.answer.ad.common.LubanCommonLbSdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import answer.king.dr.activity.SpaActivity;
import answer.king.dr.app.init.BuglyInit;
import answer.king.dr.app.init.IAppInit;
import answer.king.dr.app.init.initTask;
import answer.king.dr.app.launcher.AppAnchors;
import answer.king.dr.app.launcher.InitTask;
import answer.king.dr.app.launcher.utils.ProcessUtils;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.common.utils.SysDelayManager;
import answer.king.dr.common.utils.SystemUtil;
import answer.king.dr.delay.DelayAliveManager;
import answer.king.dr.model.LauncherInfo;
import answer.king.dr.notify.service.LockNotificationService;
import answer.king.dr.notify.service.LockNotificationUtil;
import answer.king.dr.notify.service.LockServiceUtil;

import com.bumptech.glide.Glide;
import com.efs.sdk.launch.LaunchManager;
import com.xlhd.LockApplication;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.SharedPrefsUtil;
import com.xlhd.lock.utils.SystemHelper;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public class App extends LockApplication implements Thread.UncaughtExceptionHandler {
    public boolean isDebug;
    private String channel;
    private static PackageManager packageManager;
    private AppAnchors anchors;
    private boolean mainProcess;
    private String processName;
    public Handler mHandler = new Handler();

    /**
     * Stores a token only in the main process and only when it is non-empty, under the MMKV key
     * um_device_token.
     */
    private void saveDeviceToken(String deviceToken) {
        if (!mainProcess) {
            return;
        }
        if (TextUtils.isEmpty(deviceToken) == false) {
            MMKVUtil.set("um_device_token", deviceToken);
        }
    }

    private void initAnchors() {
        if (anchors == null) {
            anchors = new AppAnchors();
        }
        anchors.preInt(isDebug, channel, this);

    }

    private static App instance;

    public static App getInstance() {
        return instance;
    }

    /**
     * Caches the PackageManager on first use; it reads instance, which stays null until onCreate
     * runs.
     */
    public static PackageManager getPm() {
        if (App.packageManager == null) {
            App.packageManager = instance.getPackageManager();
        }
        return App.packageManager;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Both trace calls run back to back around nothing else, and they are skipped when
        // CommonUtils.isStandard is true.
        if (!CommonUtils.isStandard(base)) {
            LaunchManager.onTraceApp(this, "app_attachBaseContext", true);
            LaunchManager.onTraceApp(this, "app_attachBaseContext", false);
        }
    }

    /**
     * 是否延时锁屏
     */
    @Override
    public boolean getLazyInit() {
        return DelayAliveManager.INSTANCE.shouldDelay(this);
    }

    /**
     * 保活服务
     */
    @Override
    public Class getNotificationService() {
        return LockNotificationService.class;
    }

    /**
     * 获取推迟的时间
     */
    @Override
    public long getTime() {
        return SysDelayManager.getInstance().getTime(this);
    }

    /**
     * Runs BuglyInit only in the main process, then hands off to AppAnchors together with the
     * device callback.
     */
    public void initFirstLaucherRegisterBefore(InitTask.OnDeviceCallBack onDeviceCallBack) {
        if (anchors == null) {
            anchors = new AppAnchors();
        }
        if (mainProcess) {
            new BuglyInit().init(this);
        }
        anchors.initFirstLaucherRegisterBefore(this, channel, isDebug, mainProcess, processName, onDeviceCallBack);
    }

    public void initFirstLaucherRegisterAfter() {
        if (anchors == null) {
            anchors = new AppAnchors();
        }
        anchors.initFirstLaucherRegisterAfter(this, channel, isDebug, mainProcess, processName);
    }

    /**
     * Sets LubanCommonLbSdk's download-confirmation flag from CommonUtils.isNeedDoubleConfirm
     * before AppAnchors.init, and runs BuglyInit only in the main process.
     */
    public void init(boolean isClickAgreement) {
        if (anchors == null) {
            anchors = new AppAnchors();
        }
        boolean doubleConfirm = CommonUtils.isNeedDoubleConfirm();
        LubanCommonLbSdk.setDownloadApp(doubleConfirm);
        if (mainProcess) {
            new BuglyInit().init(this);
        }
        anchors.init(isClickAgreement, this, channel, isDebug, mainProcess, processName);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // mainProcess and instance are set before the early returns; isDebug and channel are set
        // only in processes that pass those checks.
        mainProcess = SystemHelper.isMainProcess();
        instance = this;
        processName = ProcessUtils.getCurrentProcessName();

        DelayAliveManager.INSTANCE.checkProcess(instance, processName);
        if (ProcessUtils.isMineProcess(this, processName)) {
            return;
        }
        if (SystemHelper.isDaemonProcess()) {
            return;
        }
        isDebug = CommonUtils.isDev(this);
        // Concatenating with the empty string turns a null channel into the text "null" rather
        // than leaving it null.
        channel = "" + CommonUtils.getChannel(this);
        if (mainProcess) {
            SystemUtil.closeAndroidPDialog();
            if (mainProcess) {


                // From Android P a WebView data directory cannot be shared between processes, so a
                // process whose name differs from the package name gets its own suffix.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    String processNameAll = Application.getProcessName();
                    if (!getPackageName().equals(processNameAll)) {
                        WebView.setDataDirectorySuffix(processNameAll);
                    }

                }

                initAnchors();
                List<IAppInit> taskList = new ArrayList<>();
                taskList.add(new initTask());
                for (IAppInit appInit : taskList) {
                    appInit.init(this);
                }

                if (!CommonUtils.isStandard()) {
                    LaunchManager.onTraceApp(this, "app_onCreate", false);
                }
                // Release builds route uncaught exceptions to uncaughtException below; debug
                // builds keep the default handler.
                if (!isDebug) {
                    Thread.setDefaultUncaughtExceptionHandler(this);
                }
                boolean isStandard = CommonUtils.isStandard();
                anchors = new AppAnchors();
                // Standard builds initialize only once the agreement was accepted; other builds
                // always initialize and pass whether it was accepted.
                boolean result = SharedPrefsUtil.getBoolean(this, "key_is_agree_agreement", false);
                if (isStandard) {
                    if (result) {
                        init(true);
                    }
                } else {
                    init(result);
                }

            }
        } else {
            //预初始化友盟
            UmSdk.getInstance()
                    .preInit(this, "YOUR_UMENG_APP_KEY", "YOUR_UMENG_MESSAGE_SECRET", channel, isDebug);
            //初始化
            UmSdk.getInstance().init(deviceToken -> saveDeviceToken(deviceToken));

        }
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // A Glide exception is printed and kept from escaping the memory callback.
        try {
            Glide.get(this).onLowMemory();

        } catch (Exception el) {
            el.printStackTrace();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        try {
            Glide.get(this).onTrimMemory(level);

        } catch (Exception el) {
            el.printStackTrace();
        }
    }

    @Override
    public void startServiceAndShowPermanentNotification() {
        //创建通知相关
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LockNotificationUtil.createNotificationChannel(this);
        }
        LockServiceUtil.startFixedNotificationService(this);
    }

    /**
     * 全局的错误收集
     */
    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {

        e.printStackTrace();
        // When CommonUtils.canDoSomething is false, the process is killed at once and the relaunch
        // below is skipped.
        if (!CommonUtils.canDoSomething()) {
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        }


        try {
            e.printStackTrace();
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);

            // Relaunches SpaActivity with a LauncherInfo whose source is 1021, under the key
            // key_bean. FLAG_ACTIVITY_NEW_TASK is needed because the Application is not an
            // Activity context. The process is killed afterwards whether or not the launch
            // succeeded.
            LauncherInfo launcherInfo = new LauncherInfo();
            launcherInfo.source = 1021;
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_bean", launcherInfo);
            Intent intent = new Intent(this, SpaActivity.class);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception el) {
            el.printStackTrace();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
