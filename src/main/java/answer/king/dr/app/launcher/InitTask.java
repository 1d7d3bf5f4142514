/*
 * Singleton that arranges app start-up work as anchors task graphs and runs follow-up actions once
 * they finish. init must be called first, because the tasks read the stored application, channel
 * and main-process flag. startApp runs the statistics, device ID, AnsDef, first-launch and router
 * tasks; once the statistics token and the device ID have both reported back, recordTaskDone
 * triggers onAllTasksDone. initFirstRegisterBefore runs a smaller graph that reports each of the
 * two results to a caller's callback instead. initLauncherRegisterComplete posts the first-launch
 * task and runs the follow-up actions straight away, and registered listeners are told through
 * notifyLibsComplete.
 */
package answer.king.dr.app.launcher;

import a.answer.king.dr.umeng.UmSdk;
import a.quick.answer.ad.utils.AdGet;

import android.app.Application;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import answer.king.dr.R;
import answer.king.dr.alarm.AlarmManagerUtils;
import answer.king.dr.app.App;
import answer.king.dr.base.utils.StepDebugUtils;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.helper.CommonWebNav;
import answer.king.dr.common.listener.OnActionSuccessListener;
import answer.king.dr.common.manager.StartInfoManager;
import answer.king.dr.common.model.StartInfo;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.common.utils.UniqueDeviceIDUtils;
import answer.king.dr.fg.guider.GuiderUnlockReceiver;
import answer.king.dr.manager.FrontNotifyManager;
import answer.king.dr.receiver.WiFiBroadReceiver;

import com.alibaba.android.arouter.launcher.ARouter;
import com.effective.android.anchors.AnchorsManager;
import com.effective.android.anchors.task.Task;
import com.effective.android.anchors.task.TaskCreator;
import com.effective.android.anchors.task.project.Project;
import com.xlhd.basecommon.CommonConstants;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.TokenUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 流水线任务
 */
public class InitTask {
    /**
     * Task ids. recordTaskDone looks for TASK_UM and TASK_UNIQUE as substrings of the recorded
     * names, and addAnchor refers to the same ids.
     */
    public static final String TASK_UNIQUE = "task-unique";
    public static final String TASK_UM = "task-um";
    public static final String TASK_LUBAN = "task_luban";

    /**
     * Set to true by notifyLibsComplete and not reset anywhere in this class; it is public static
     * so callers can check whether the libraries have been reported ready.
     */
    public static boolean KEY_FIST_ALL_LIB_COMPLETE = false;
    /**
     * Set once recordTaskDone has seen both TASK_UM and TASK_UNIQUE in startApp's flow.
     */
    public static boolean KEY_FIST_ALL_LIB_COMPLETE_SC_NOT = false;
    /**
     * Listeners waiting for notifyLibsComplete. The list is cleared after a successful
     * notification, so each registration is called at most once.
     */
    public List<OnLibsInitComplete> listeners = new ArrayList<>();

    /**
     * Asynchronous task that runs AnsDef.loadDef with the channel stored by init. The same
     * instance is added to the graphs of both startApp and initFirstRegisterBefore.
     */
    private Task lubanTask = new Task(TASK_LUBAN, true) {
        @Override
        public void run(@NotNull String s) {
            AnsDef.loadDef(channel);
        }
    };

    /**
     * Concatenated names of the tasks finished in the current startApp run.
     */
    private StringBuilder completedTasks = new StringBuilder();

    /**
     * Appends the name and fires onAllTasksDone once the text holds both ids, in either order. For
     * example, TASK_UNIQUE then TASK_UM gives "task-uniquetask-um", which contains both. A report
     * that arrives after both are already in still passes the check, so onAllTasksDone runs again.
     */
    private void recordTaskDone(String taskName) {
        completedTasks.append(taskName);
        String completed = completedTasks.toString();
        // 只要包含这两个任务就算完成
        if (completed.contains(TASK_UM) && completed.contains(TASK_UNIQUE)) {
            KEY_FIST_ALL_LIB_COMPLETE_SC_NOT = true;
            onAllTasksDone();
        }
    }

    /**
     * Synchronous statistics init. The listener stores only a non-empty device token, but it
     * records TASK_UM even when the token is empty, so an empty token still counts as done.
     */
    private Task umTask = new Task(TASK_UM, false) {
        @Override
        public void run(@NotNull String s) {
            // 初始化三方统计
            UmSdk.getInstance().init(new UmSdk.OnPushAgentListener() {
                @Override
                public void bindDeviceResponse(String mDeviceToken) {
                    if (!TextUtils.isEmpty(mDeviceToken)) {
                        MMKVUtil.set("um_device_token", mDeviceToken);
                    }
                    recordTaskDone(TASK_UM);
                }
            });
        }
    };

    /**
     * Asynchronous, main-process-only task that posts device ID setup on the app handler with a
     * 100 ms delay. TASK_UNIQUE is recorded only on success, so if success never comes, this flow
     * never reaches onAllTasksDone.
     */
    private Task uniqueTask = new Task(TASK_UNIQUE, true) {
        @Override
        public void run(@NotNull String s) {
            if (!mainProcess) {
                return;
            }
            App.getInstance().mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    String devId = application.getResources().getString(R.string.sm_id);
                    String key = "SM_ORGANIZATION_PLACEHOLDER";
                    String pubKey = "MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjAwMzExMDQyNTExWhcNNDAwMzA2MDQyNTExWjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCdEkPNGLdRt3PxcIRJcxhIo5BxpcW2xdgSx/cU+brZ9QL57Yoe+qKw2uFKz3nASLTAxcf5ZrKgAJxNkdpSnVwPbhQc3kTq+wF9yyybYGDq1MYrl1+J8tilSjcImJ1lm73X0iL3U4FyQUyc2+OsJp+AADGwFsD8Mh23Fek+6iR6pQXnJtkikgy7EPod7csBam1se4Mg1pUja03/h6xf/92NbAzf/qWq4//4TJY9J/aA0qws3a9NIRSq6cwb3kTKz4Ol3hEQT/0Vwl5M9B9v0339NzSSwUt2tDTm6oG+uqL+n5DDeBM7Z9Y4QfL9xb45ru6xKjo6WE/U8zmZ1t3XkvmPAgMBAAGjUDBOMB0GA1UdDgQWBBTNsUWXK7PR2aqY1WwfEehmaczaDjAfBgNVHSMEGDAWgBTNsUWXK7PR2aqY1WwfEehmaczaDjAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQA8h2l+Az+XAf8h8XqZnH8RaHzxZ2ajiYtGCWWxZewK9h+bYP19YWmkEQj3q05yDEM5tq0mCUY6E2MkNSNgbypJhrC1QQmHZC61bs9sTVxtB6P+sOS/xTTbXNkSbJFBHr+SZsz+EDcEfGh517XpGGTjF61+/s2t1OJxfn5cGupnVTdIOAjhe29/UwTwKVxmsnGvpvb00/XRVdKZsJUvkq21I58Fctl+oqxFSXvwy8rrG7j2fUujHyIrf6w7yBHuS/vSf5cprKf3S+VLh8dFeCDq6+gJeX00KX1DY7RonKpDPmR1NPKvZBlvScTwVlL+JHyCmhWwkUYecFoTuk7z/way";
                    String priKey = "SM_SECRET_PLACEHOLDER";
                    UniqueDeviceIDUtils.init(application, devId, key, pubKey, priKey, new OnActionSuccessListener() {
                        @Override
                        public void success() {
                            recordTaskDone(TASK_UNIQUE);
                        }
                    });
                }
            }, 100);
        }
    };

    /**
     * Main-process task. It stores the first-launch time in seconds under first_install_time only
     * while the stored value is 0, which is the default for an absent key, so later launches keep
     * the first value. It then registers the unlock receiver.
     */
    private Task lockTask = new Task("task-lock", false) {

        @Override
        public void run(@NotNull String s) {
            if (!mainProcess) {
                return;
            }
            // 首次安装，第一次打开
            long timeStatmp = System.currentTimeMillis() / 1000;
            long installTime = MMKVUtil.get("first_install_time", 0L);
            if (installTime == 0) {
                MMKVUtil.set("first_install_time", timeStatmp);
            }
            // The function guide runs its scheduler when the user unlocks the screen.
            GuiderUnlockReceiver.register(application);
        }
    };

    /**
     * Asynchronous router setup. Logging and debug mode are switched on only when StepDebugUtils
     * reports debug, and route tables are registered before ARouter.init runs.
     */
    private Task arouterTask = new Task("task-arouter", true) {

        @Override
        public void run(@NotNull String s) {
            if (StepDebugUtils.getInstance().isDebug()) {
                ARouter.openLog();     // 打印日志
                ARouter.openDebug();   // 开启调试模式
            }
            com.alibaba.android.arouter.register.RouteRegister.registerAll(); // route tables found without a dex scan
            ARouter.init(application);
        }
    };

    /**
     * Filled by init. Until then mainProcess is false, so the main-process guards return early,
     * and application is null.
     */
    private Application application;
    private boolean debug;
    private boolean clickAgreement;
    private boolean mainProcess;
    private String channel;
    /**
     * The receiver currently registered by registerWifiReceiver, or null. It is kept so it can be
     * unregistered before a new one replaces it.
     */
    private WiFiBroadReceiver wifiReceiver;


    private InitTask() {
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first loads Holder, which gives one
     * shared InitTask.
     */
    public static class Holder {
        public static final InitTask INSTANCE = new InitTask();
    }

    public static InitTask getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Static accessors that let DeviceCallbackTask and DeviceCallbackRunnable read the private
     * main-process flag and reach the private initUniqueDeviceId.
     */
    public static boolean isMainProcess(InitTask task) {
        return task.mainProcess;
    }

    public static void notifyDeviceCallBack(InitTask task, OnDeviceCallBack callback) {
        task.initUniqueDeviceId(callback);
    }

    /**
     * Stores start-up context only; it starts no tasks and does not keep processName. Call it
     * before any of the start methods.
     */
    public void init(Application application, boolean clickAgreement, boolean debug, String channel, boolean mainProcess, String processName) {
        this.application = application;
        this.debug = debug;
        this.channel = channel;
        this.clickAgreement = clickAgreement;
        this.mainProcess = mainProcess;
    }

    /**
     * 首次注册前初始化任务流
     */
    public void initFirstRegisterBefore(OnDeviceCallBack callback) {
        // In non-main processes the method returns here, so the callback is never called.
        if (!mainProcess) {
            return;
        }
        // Unlike startApp, this graph does not use recordTaskDone. The statistics task reports
        // TASK_UM and DeviceCallbackTask reports TASK_UNIQUE, each separately, so the callback is
        // called twice in either order and must tell the calls apart by name.
        Project.Builder builder = new Project.Builder("device_info", new Project.TaskFactory(new TaskCreator() {
            @NotNull
            @Override
            public Task createTask(@NotNull String taskName) {
                return null;
            }
        }));
        // 初始化三方统计
        builder.add(new Task(InitTask.TASK_UM, false) {
            @Override
            public void run(@NotNull String s) {
                if (mainProcess) {
                    UmSdk.getInstance().init(new UmSdk.OnPushAgentListener() {
                        @Override
                        public void bindDeviceResponse(String mDeviceToken) {
                            if (!TextUtils.isEmpty(mDeviceToken)) {
                                MMKVUtil.set("um_device_token", mDeviceToken);
                            }
                            // A null callback is allowed; the token is still stored.
                            if (callback != null) {
                                callback.onDeviceCallBack(InitTask.TASK_UM);
                            }
                        }
                    });
                }
            }
        });
        builder.add(new DeviceCallbackTask(this, InitTask.TASK_UNIQUE, true, callback));
        builder.add(lubanTask);
        builder.add(arouterTask);
        // Both device tasks are made anchors of this run, in the same way as startApp does after
        // the agreement click.
        AnchorsManager.getInstance().addAnchor(InitTask.TASK_UM, InitTask.TASK_UNIQUE).start(builder.build());
    }

    /**
     * 初始化设备唯一标识，完成后回调
     */
    private void initUniqueDeviceId(OnDeviceCallBack callback) {
        // Passes the resource device id and the fixed strings below to UniqueDeviceIDUtils. The
        // callback, which may be null, gets TASK_UNIQUE only on success.
        String devId = application.getResources().getString(R.string.sm_id);
        String key = "SM_ORGANIZATION_PLACEHOLDER";
        String pubKey = "MIIDLzCCAhegAwIBAgIBMDANBgkqhkiG9w0BAQUFADAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wHhcNMjAwMzExMDQyNTExWhcNNDAwMzA2MDQyNTExWjAyMQswCQYDVQQGEwJDTjELMAkGA1UECwwCU00xFjAUBgNVBAMMDWUuaXNodW1laS5jb20wggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQCdEkPNGLdRt3PxcIRJcxhIo5BxpcW2xdgSx/cU+brZ9QL57Yoe+qKw2uFKz3nASLTAxcf5ZrKgAJxNkdpSnVwPbhQc3kTq+wF9yyybYGDq1MYrl1+J8tilSjcImJ1lm73X0iL3U4FyQUyc2+OsJp+AADGwFsD8Mh23Fek+6iR6pQXnJtkikgy7EPod7csBam1se4Mg1pUja03/h6xf/92NbAzf/qWq4//4TJY9J/aA0qws3a9NIRSq6cwb3kTKz4Ol3hEQT/0Vwl5M9B9v0339NzSSwUt2tDTm6oG+uqL+n5DDeBM7Z9Y4QfL9xb45ru6xKjo6WE/U8zmZ1t3XkvmPAgMBAAGjUDBOMB0GA1UdDgQWBBTNsUWXK7PR2aqY1WwfEehmaczaDjAfBgNVHSMEGDAWgBTNsUWXK7PR2aqY1WwfEehmaczaDjAMBgNVHRMEBTADAQH/MA0GCSqGSIb3DQEBBQUAA4IBAQA8h2l+Az+XAf8h8XqZnH8RaHzxZ2ajiYtGCWWxZewK9h+bYP19YWmkEQj3q05yDEM5tq0mCUY6E2MkNSNgbypJhrC1QQmHZC61bs9sTVxtB6P+sOS/xTTbXNkSbJFBHr+SZsz+EDcEfGh517XpGGTjF61+/s2t1OJxfn5cGupnVTdIOAjhe29/UwTwKVxmsnGvpvb00/XRVdKZsJUvkq21I58Fctl+oqxFSXvwy8rrG7j2fUujHyIrf6w7yBHuS/vSf5cprKf3S+VLh8dFeCDq6+gJeX00KX1DY7RonKpDPmR1NPKvZBlvScTwVlL+JHyCmhWwkUYecFoTuk7z/way";
        String priKey = "SM_SECRET_PLACEHOLDER";
        UniqueDeviceIDUtils.init(application, devId, key, pubKey, priKey, new OnActionSuccessListener() {
            @Override
            public void success() {
                if (callback != null) {
                    callback.onDeviceCallBack(TASK_UNIQUE);
                }
            }
        });
    }

    /**
     * 启动完成后的任务流
     */
    public void initLauncherRegisterComplete() {
        // The graph start is posted to CommonUtils.mHandler, so lockTask runs later.
        // onAllTasksDone and notifyLibsComplete below run at once without waiting for it. A
        // failure while building the graph is printed, and the follow-up actions still run.
        try {
            Project.Builder builder = new Project.Builder("ad_sdk_info", new Project.TaskFactory(new TaskCreator() {
                @NotNull
                @Override
                public Task createTask(@NotNull String taskName) {
                    return null;
                }
            }));
            // 记录首次安装时间
            builder.add(lockTask);
            final AnchorsManager t = AnchorsManager.getInstance();
            // 创建任务流完成启动
            CommonUtils.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    t.start(builder.build());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        onAllTasksDone();
        notifyLibsComplete();
    }

    /**
     * 全部任务完成之后的动作
     */
    private void onAllTasksDone() {
        // Follow-up actions in this order: period task, wake-up alarm, Wi-Fi receiver, fission ad,
        // front notification. The method can run more than once, from recordTaskDone and from
        // initLauncherRegisterComplete.
        CandidatePeriodTask.getInstance().start();
        createWakeupAlarm();
        registerWifiReceiver();
        startFissionAd();
        FrontNotifyManager.getInstance().init();
    }

    /**
     * 注册监听
     */
    public void registerCompleteListener(OnLibsInitComplete listener) {
        // contains uses equals, so the same listener is kept once. A listener added after a
        // notification waits for the next notifyLibsComplete.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * 执行启动sdk任务流
     */
    public void startApp() {
        // Reset so that TASK_UM and TASK_UNIQUE from an earlier run do not count, and both must
        // report again before onAllTasksDone fires.
        completedTasks = new StringBuilder();
        Project.Builder builder = new Project.Builder("app", new Project.TaskFactory(new TaskCreator() {
            @NotNull
            @Override
            public Task createTask(@NotNull String taskName) {
                return null;
            }
        }));
        // 初始化三方统计
        builder.add(umTask);
        builder.add(uniqueTask);
        builder.add(lubanTask);
        builder.add(lockTask);
        builder.add(arouterTask);
        final AnchorsManager t = AnchorsManager.getInstance();
        // Without the agreement click the graph runs with no anchors. After the click, the
        // statistics and device ID tasks become anchors of the run.
        if (!clickAgreement) {
            t.start(builder.build());
        } else {
            t.addAnchor(TASK_UM, TASK_UNIQUE).start(builder.build());
        }
        // Called right after the graph starts, without waiting for its tasks to finish.
        notifyLibsComplete();
    }

    private void notifyLibsComplete() {
        try {
            // Listeners are called and cleared only when CommonUtils.isStandard() is true;
            // otherwise they stay queued. An exception from a listener is printed and skips
            // clear(), so every listener is kept for the next call.
            if (CommonUtils.isStandard()) {
                KEY_FIST_ALL_LIB_COMPLETE = true;
                for (OnLibsInitComplete listener : listeners) {
                    listener.onLibsComplete();
                }
                listeners.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册广播
     */
    private void registerWifiReceiver() {
        // Main process only. Any previous receiver is unregistered first, so repeated calls, for
        // example from repeated onAllTasksDone runs, keep a single registration.
        if (!mainProcess) {
            return;
        }
        unregisterWifiReceiver();
        wifiReceiver = new WiFiBroadReceiver();
        IntentFilter filter = new IntentFilter();
        // Listens for the three shared action constants plus cancel_notify.
        filter.addAction(CommonConstants.A0);
        filter.addAction(CommonConstants.A1);
        filter.addAction(CommonConstants.A2);
        filter.addAction("cancel_notify");
        // Not exported: the system's connectivity broadcasts still arrive, other apps' do not.
        ContextCompat.registerReceiver(application, wifiReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterWifiReceiver() {
        try {
            // Unregisters only a receiver this class registered. If unregisterReceiver throws, the
            // exception is printed and the field keeps its value.
            if (wifiReceiver != null) {
                application.unregisterReceiver(wifiReceiver);
                wifiReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建闹钟
     */
    private void createWakeupAlarm() {
        try {
            // Uses the application from BaseCommonUtil rather than the stored field. An exception
            // is printed, so the remaining follow-up actions still run.
            AlarmManagerUtils.getInstance(BaseCommonUtil.getApp()).createGetUpAlarmManager();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startFissionAd() {
        // Starts fission only when the ad user id is positive, outside_open is positive, watch-dog
        // is off and CommonConfig.isNature() is false. For example, an ad user id of 0 skips the
        // call.
        StartInfo startInfo = StartInfoManager.getInstance().getStartInfo();
        boolean watchDog = CommonWebNav.isWatchDog();
        int adUserId = TokenUtils.getUserID("step_app_ad");
        if (adUserId > 0 && startInfo.outside_open > 0 && !watchDog && !CommonConfig.isNature()) {
            AdGet.startFission(startInfo.outside_open, adUserId);
        }
    }


    /**
     * Receives TASK_UM or TASK_UNIQUE as each device step in initFirstRegisterBefore finishes.
     */
    public interface OnDeviceCallBack {
        void onDeviceCallBack(String taskName);
    }

    /**
     * Called once per registration, by notifyLibsComplete.
     */
    public interface OnLibsInitComplete {
        void onLibsComplete();
    }
}
