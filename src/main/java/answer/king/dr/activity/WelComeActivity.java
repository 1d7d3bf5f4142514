/*
 * Runs the app's splash screen: it reads how the app was opened, takes a new user through the
 * privacy agreement and permission prompts, waits for library init and user registration, may show
 * a splash ad, and then passes launcherInfo to IntentHelper to open the next screen. A
 * HorLoadingBar sets the pace: startLaunchFlow gives it a maximum time, and its overEnd callback
 * leads to checkVersionThenLaunch, a version check, postLaunchNext and jumpToLauncher. The ad
 * callbacks, the progress callbacks and the lifecycle methods share flags such as readyToLaunch
 * and adRendered. A launch goes ahead only when checkVersionThenLaunch finds readyToLaunch already
 * set.
 */
package answer.king.dr.activity;

import a.quick.answer.ad.common.BazPreLoadHelper;
import a.quick.answer.ad.listener.OnAggregationListener;
import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.Parameters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import answer.king.dr.R;
import answer.king.dr.app.App;
import answer.king.dr.app.launcher.InitTask;
import answer.king.dr.base.utils.CommonStepUtils;
import answer.king.dr.base.utils.RedPAdManager;
import answer.king.dr.base.viewmodel.BaseViewModel;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.base.DataBindingActivity;
import answer.king.dr.common.helper.CommonWebNav;
import answer.king.dr.common.manager.InterstitialManager;
import answer.king.dr.common.manager.StartInfoManager;
import answer.king.dr.common.manager.VersionUpdateCheckerManager;
import answer.king.dr.common.model.StartInfo;
import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.common.utils.NoFastClickUtils;
import answer.king.dr.common.utils.SystemUtil;
import answer.king.dr.common.utils.TimeUtils;
import answer.king.dr.common.utils.UniqueDeviceIDUtils;
import answer.king.dr.databinding.ActWelcomeBinding;
import answer.king.dr.delay.DelayAliveManager;
import answer.king.dr.helper.IntentHelper;
import answer.king.dr.homepage.viewmodel.HomeViewModel;
import answer.king.dr.manager.GrantManger;
import answer.king.dr.manager.UsePremiseManager;
import answer.king.dr.model.LauncherInfo;
import answer.king.dr.net.CleanRequest;
import answer.king.dr.view.HorLoadingBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xlhd.basecommon.BaseConfig;
import com.xlhd.basecommon.route.CommonRouter;
import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.ScreenUtils;
import com.xlhd.basecommon.utils.SharedPrefsUtil;
import com.xlhd.basecommon.utils.TokenUtils;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/app/welcome", name = "欢迎页")
public class WelComeActivity extends DataBindingActivity<ActWelcomeBinding> {

    /**
     * Launch parameters from the "key_bean" extra, or a default with source 1021 when none
     * arrives; onCreate picks the tracking sources from it, and it is passed unchanged to
     * IntentHelper on the jump.
     */
    private LauncherInfo launcherInfo;
    private boolean agreeAgreement = false; //同意授权
    /**
     * The location and phone flags start false and the storage flags start true; only
     * showPermissionDialog reads these five flags, to list what is missing.
     */
    private boolean coarseLocationGranted = false;
    private boolean fineLocationGranted = false;
    private boolean phoneGranted = false;
    private boolean storageReadGranted = true;
    private boolean storageWriteGranted = true;
    /**
     * Once showPermissionDialog sets this, handleAgreement reopens the dialog instead of taking
     * the agreement path.
     */
    private boolean permissionDialogPending = false;
    private VersionUpdateCheckerManager versionUpdateChecker;
    /**
     * Gate for checkVersionThenLaunch: when it is false, a call only sets it and returns, so the
     * launch needs a second call. The ad listener, the progress listener, startLaunchFlow, onPause
     * and onResume all write it.
     */
    private boolean readyToLaunch = false;
    /**
     * Set when the splash ad reports a successful render; while it is true, the ad and progress
     * completion callbacks leave readyToLaunch to the lifecycle methods.
     */
    private boolean adRendered = false;
    /**
     * Set by onStop when the app is in the background; onResume uses it, together with a running
     * grant flow, to restart startLaunchFlow once.
     */
    private boolean returnedFromBackground = false;
    private HomeViewModel homeViewModel;
    /**
     * True while startLaunchFlow waits for a user id; waitForRegisterLoop counts its attempts in
     * registerRetryCount and stops waiting after 8.
     */
    private boolean waitingForRegister = false;
    private int registerRetryCount = 0;
    private UsePremiseManager usePremiseManager;
    private AlertDialog permissionDialog; // 权限申请弹窗
    private String pageSource = "Other";   // 页面来源
    private String splashSource = "Other"; //开屏来源
    /**
     * Holds the delayed splash-ad retry from showSplashAd; jumpToLauncher clears everything
     * pending on it so the retry cannot fire after the jump.
     */
    private Handler mainHandler = new Handler();
    /**
     * Lets the tracking in startDeviceInit fire once per call, even if more SDK callbacks arrive
     * after both required tags.
     */
    private boolean deviceCallbackDone = false;
    /**
     * Time in milliseconds of the last onComplete that was handled, used to drop repeats within
     * 500 ms.
     */
    private long lastAdCompleteTime = 0;
    /**
     * Ad data kept from a successful render; onPause reads its pid to decide whether readyToLaunch
     * stays set.
     */
    private AdData splashAd;

    /**
     * Callbacks for the ad rendered by RedPAdManager.toSplashRenderAd; they share adRendered and
     * readyToLaunch with the progress listener and the lifecycle methods.
     */
    private OnAggregationListener splashAdListener = new OnAggregationListener() {
        @Override
        public void onAdClick(Integer adPosition, Parameters parameters, AdData adData) {
            super.onAdClick(adPosition, parameters, adData);
        }

        @Override
        public void onComplete(Parameters parameters, AdData adData) {
            //0.5秒内只处理一次
            long now = System.currentTimeMillis();
            // Debounce: with calls at 1000 ms and 1300 ms, the second is dropped; a call at 1600
            // ms is handled because 600 is not below 500.
            if (now - lastAdCompleteTime < 500) return;
            lastAdCompleteTime = now;
            // Without a rendered ad, the flag is armed so the next checkVersionThenLaunch goes
            // straight to the version check.
            if (!adRendered) {
                readyToLaunch = true;
            }
            binding.progressBar.changeAnimStatus();
        }

        @Override
        public void onRendering(Integer adPosition, Parameters parameters, AdData adData) {
            binding.progressBar.stop();
        }

        @Override
        public void onRenderingSuccess(Integer adPosition, Parameters parameters, AdData adData) {
            // Both the ad and the flag are kept: onPause checks the ad's pid, and onResume checks
            // adRendered together with readyToLaunch.
            splashAd = adData;
            adRendered = true;
        }
    };
    private HorLoadingBar.OnProgressListener progressListener = new HorLoadingBar.OnProgressListener() {
        @Override
        public void change(int progress) {
            // The loading text appears on the first progress update; for progress 42 it reads
            // "正在努力统计答题中42%".
            if (binding.tvLoadingDesc.getVisibility() == View.GONE) {
                binding.tvLoadingDesc.setVisibility(View.VISIBLE);
            }
            binding.tvLoadingDesc.setText("正在努力统计答题中" + progress + "%");
        }

        @Override
        public void overEnd() {
            // Same rule as the ad's onComplete: with no rendered ad the flag is armed first, so
            // the call below goes on to the version check at once.
            if (!adRendered) {
                readyToLaunch = true;
            }
            checkVersionThenLaunch();
        }
    };
    /**
     * Serves both the use-premise dialog and the retention dialog, which is handed this same
     * listener, so the branches are chosen by view id alone.
     */
    private View.OnClickListener usePremiseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Any of the three agree buttons stores the agreement under "key_is_agree_agreement",
            // which reloadPermissionState reads back later.
            if (id == R.id.tv_sure || id == R.id.tv_sure_agreement || id == R.id.tv_agree) {
                DelayAliveManager.INSTANCE.deal();
                // 同意协议
                agreeAgreement = true;
                SharedPrefsUtil.putBoolean(WelComeActivity.this, "key_is_agree_agreement", agreeAgreement);
                //已经同意过协议，权限也需要同意过后，才能正常走后续启动流程
                if (agreeAgreement && GrantManger.getInstance().isGrant(WelComeActivity.this)) {
                    onAgreeAndPermissionsGranted();
                } else {
                    //显示权限授权说明
                    binding.tvPermissionDesc.setVisibility(View.VISIBLE);
                    //注册授权监听
                    GrantManger.getInstance().grantLaucher(WelComeActivity.this, new GrantManger.OnGrantListener() {
                        @Override
                        public void end(boolean isSuccess) {
                            //授权结束后重新检查协议与权限状态
                            reloadPermissionState();
                        }
                    });
                }
                // The premise dialog is dismissed whichever permission branch ran above.
                getUsePremiseManager().dismissUsePremise();
                // In standard mode the splashShow and 10004 events wait for startDeviceInit's SDK
                // callbacks; otherwise they are sent straight away.
                if (CommonUtils.isStandard()) {
                    // 设备号初始化
                    startDeviceInit();
                } else {
                    SysCommonTracking.extEvent(10004);
                    //同意协议之后调用埋点
                    CommonTrackingCategory.onSplashEvent("splashShow", pageSource, splashSource);
                }
            } else if (id == R.id.tv_disagree) {
                //用户留存弹窗
                getUsePremiseManager().showRetentionDailog(WelComeActivity.this, this);
            } else if (id == R.id.btn_not_agree) {//不同意协议，回到桌面
                // Refusal records SplashPermissionDissagree, opens the home screen as a new task
                // and finishes this activity.
                getUsePremiseManager().dismissUsePremise();
                CommonTrackingCategory.onSplashEvent("SplashPermissionDissagree");
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addCategory(Intent.CATEGORY_HOME);
                startActivity(intent);
                finish();
            }
        }
    };

    /**
     * Sets the bar's maximum time and, in standard mode, waits for library init. It then either
     * moves on when a user id exists, or pauses the bar and leaves waitForRegisterLoop to wait for
     * registration.
     */
    private void startLaunchFlow() {
        StartInfo start_info = StartInfoManager.getInstance().getStartInfo();
        // The cold-start timeout applies while CommonConfig reports a cold start, which
        // jumpToLauncher clears; otherwise the normal timeout applies.
        long timeout = CommonConfig.isColdStart() ? start_info.splash_max_loading_time_cold : start_info.splash_max_loading_time;
        binding.progressBar.setMaxTime(timeout, progressListener);

        // Until all libraries are initialised in standard mode, the method registers itself as the
        // completion listener and returns; the rerun repeats the setup above.
        if (CommonUtils.isStandard() && !InitTask.KEY_FIST_ALL_LIB_COMPLETE) {
            InitTask.getInstance().registerCompleteListener(new InitTask.OnLibsInitComplete() {
                @Override
                public void onLibsComplete() {
                    startLaunchFlow();
                }
            });
            return;
        }
        // Armed before either branch, so a later checkVersionThenLaunch proceeds even when an ad
        // has rendered.
        readyToLaunch = true;
        int userId = TokenUtils.getUserID("step_app_ad");
        if (userId > 0) {
            launchNextScreen(start_info);
        } else {
            // With no user id the bar is paused and the attempt count restarts at 0;
            // waitForRegisterLoop resumes the bar and calls launchNextScreen once an id appears or
            // after 8 attempts.
            binding.progressBar.pause();
            waitingForRegister = true;
            registerRetryCount = 0;
        }
    }

    /**
     * Renders the splash ad only when the ad cache at position 5 holds one and the bar has not
     * finished animating; otherwise it retries once after 1500 ms and, if the cache is still
     * empty, calls changeAnimStatus on the bar without an ad.
     */
    private void showSplashAd() {
        //判断广告平台是否有缓存
        if (BazPreLoadHelper.isCachePosition(5)) {
            if (binding.progressBar.isOverAnim()) {
                return;
            }
            RedPAdManager.getInstance().toSplashRenderAd(WelComeActivity.this, binding.relContent, splashAdListener);
        } else {
            // Posted on mainHandler so that jumpToLauncher can cancel it if the launch has already
            // begun.
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (BazPreLoadHelper.isCachePosition(5)) {
                        if (binding.progressBar.isOverAnim()) {
                            return;
                        }
                        RedPAdManager.getInstance().toSplashRenderAd(WelComeActivity.this, binding.relContent, splashAdListener);
                    } else {
                        binding.progressBar.changeAnimStatus();
                    }
                }
            }, 1500);
        }
    }

    /**
     * Used the first time agreement and permissions are both present: it stores that fact in MMKV
     * so reloadPermissionState takes the plain startLaunchFlow path on later launches, waits for
     * library init in standard mode, then starts the flow.
     */
    private void onAgreeAndPermissionsGranted() {
        StartInfo start_info = StartInfoManager.getInstance().getStartInfo();
        long timeout = CommonConfig.isColdStart() ? start_info.splash_max_loading_time_cold : start_info.splash_max_loading_time;
        binding.progressBar.setMaxTime(timeout, progressListener);

        MMKVUtil.set("key_is_agree_agreement_and_permissions", true);

        if (CommonUtils.isStandard() && !InitTask.KEY_FIST_ALL_LIB_COMPLETE) {
            InitTask.getInstance().registerCompleteListener(new InitTask.OnLibsInitComplete() {
                @Override
                public void onLibsComplete() {
                    onAgreeAndPermissionsGranted();
                }
            });
            return;
        }
        startLaunchFlow();
    }

    /**
     * Created lazily; onDestroy nulls it, so a later call would build a new one.
     */
    private UsePremiseManager getUsePremiseManager() {
        if (usePremiseManager == null) {
            usePremiseManager = new UsePremiseManager();
        }
        return usePremiseManager;
    }

    /**
     * After the register request reports back, it sends a MyWatchDog event chosen by the
     * CommonWebNav flags, then runs initFirstLaucherRegisterAfter.
     */
    private void reportWatchDog() {
        CleanRequest.getInstance().postRegisterCallback(new StartInfoManager.OnConfigCallback() {
            @Override
            public void configCallback() {
                try {
                    // The "commit_watch_dog" flag stops the event being sent again once it has
                    // been committed.
                    Boolean commitFlag = (Boolean) MMKVUtil.get("commit_watch_dog", false);
                    if (!commitFlag) {
                        int userId = TokenUtils.getUserID("step_app_ad");
                        boolean isWatchDog = CommonWebNav.isWatchDog();
                        Application application = BaseCommonUtil.getApp();
                        // devices_id_info is built as "u_id:<id>#aid#<androidId>#oaid#<oaid>", so
                        // user 12 starts with "u_id:12#aid#"; slide_bottom is "true" in this
                        // branch and "false" in the click-two branch.
                        if (isWatchDog) {
                            Map map = new HashMap<String, String>();
                            String oaid = (String) MMKVUtil.get("oaid", "");
                            String androidID = UniqueDeviceIDUtils.getAndroidID(application);
                            map.put("devices_id_info", "u_id:" + userId + "#aid#" + androidID + "#oaid#" + oaid);
                            map.put("slide_bottom", "true");
                            map.put("type", "yinsi");
                            CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "MyWatchDog", map);
                            //埋点成功之后，防止下次进来重复埋点
                            if (userId > 0) {
                                // Only this branch, with a real user id, marks the event as sent;
                                // the click-two branch or a zero id lets it be sent again next
                                // time.
                                MMKVUtil.set("commit_watch_dog", true);
                            }
                        } else if (CommonWebNav.isClickTwo()) {
                            Map map = new HashMap<String, String>();
                            String oaid = (String) MMKVUtil.get("oaid", "");
                            String androidID = UniqueDeviceIDUtils.getAndroidID(application);
                            map.put("devices_id_info", "u_id:" + userId + "#aid#" + androidID + "#oaid#" + oaid);
                            map.put("slide_bottom", "false");
                            map.put("type", "yinsi");
                            CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "MyWatchDog", map);
                        }
                    }
                } catch (Exception w) {
                    w.printStackTrace();
                }
                // Sits outside the try block, so the post-register init runs even when the event
                // code throws.
                App.getInstance().initFirstLaucherRegisterAfter();
            }
        });
    }

    /**
     * Starts device SDK init after agreement in standard mode; once both the "task-um" and
     * "task-unique" callbacks have arrived, it sends splashShow, event 10004 and the watch-dog
     * report.
     */
    private void startDeviceInit() {
        // A rapid repeat tap returns here, so device init is not started twice.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        //防止连续点击同意授权导致后续逻辑触发多次
        deviceCallbackDone = false;
        // Callback names are concatenated, not replaced: "task-um" then "task-unique" gives
        // "task-umtask-unique", which contains both tags in either order.
        StringBuilder stringBuilder = new StringBuilder();
        App.getInstance().initFirstLaucherRegisterBefore(new InitTask.OnDeviceCallBack() {
            @Override
            public void onDeviceCallBack(String sdk) {
                stringBuilder.append(sdk);
                String content = stringBuilder.toString();
                if (content.contains("task-um")
                        && content.contains("task-unique")) {
                    if (!deviceCallbackDone) {
                        deviceCallbackDone = true;
                        CommonTrackingCategory.onSplashEvent("splashShow", pageSource, splashSource);
                        SysCommonTracking.extEvent(10004);
                        reportWatchDog();
                    }
                }
            }
        });
    }

    /**
     * overridePendingTransition is called right after finish, which is where Android applies the
     * exit animation.
     */
    private void finishAnimatedStandard() {
        finish();
        overridePendingTransition(R.anim.in_f_left, R.anim.out_t_right);
    }

    /**
     * Same steps as finishAnimatedStandard, used by the non-standard branch of jumpToLauncher.
     */
    private void finishAnimatedLegacy() {
        finish();
        overridePendingTransition(R.anim.in_f_left, R.anim.out_t_right);
    }

    /**
     * Posts the jump so jumpToLauncher runs as a separate message after the version-check callback
     * returns.
     */
    private void postLaunchNext() {
        CommonUtils.mHandler.post(this::jumpToLauncher);
    }

    /**
     * Reports the ad page view and preloads a splash ad; through preloadDone, only the first
     * onComplete of each preload chooses between skipping the ad and showing it.
     */
    private void preloadSplashAd() {
        SysCommonTracking.adPageShow(5, 1);
        preloadDone = false;
        RedPAdManager.getInstance().toSplashPreloadAd(1, WelComeActivity.this, binding.relContent, new OnAggregationListener() {
            @Override
            public void onComplete(Parameters parameters, AdData adData) {
                if (!preloadDone) {
                    preloadDone = true;
                    // A pid of 14 or 16 skips showSplashAd and calls changeAnimStatus on the bar
                    // directly; any other pid, or null ad data, goes on to showSplashAd.
                    if ((adData != null && adData.pid == 14) || (adData != null && adData.pid == 16)) {
                        binding.progressBar.changeAnimStatus();
                    } else {
                        showSplashAd();
                    }
                }
            }
        });
    }

    /**
     * Reset at the start of each preload so that only its first onComplete acts.
     */
    private boolean preloadDone = false;

    /**
     * 首次启动/打开广告
     */
    private void showFirstLaunchOrAd() {
        // key_first defaults to true and is set false only in the standard branch of
        // jumpToLauncher, so a fresh install counts as a first launch here.
        boolean showHighIncome = SharedPrefsUtil.getBoolean(this, "key_first", true);
        int first_splash_open = StartInfoManager.getInstance().getStartInfo().first_splash_open;
        // With first_splash_open equal to 0, a first launch gets no ad; changeAnimStatus is called
        // on the bar after 300 ms instead.
        if (showHighIncome && first_splash_open == 0) {
            CommonUtils.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.progressBar.changeAnimStatus();
                }
            }, 300);
        } else {
            preloadSplashAd();
        }
    }

    @Override
    public int initContentViewRes() {
        return R.layout.act_welcome;
    }

    /**
     * Once the permission dialog has been requested, it wins; otherwise the launch time is stored,
     * and the flow either starts or shows the use-premise dialog with usePremiseClickListener.
     */
    private void handleAgreement(boolean agreement) {
        if (permissionDialogPending) {
            getUsePremiseManager().dismissUsePremise();
            showPermissionDialog();
        } else {
            //最后一次冷启时间
            MMKVUtil.set("open_launch_lastTime" + TimeUtils.currentSysTime(), System.currentTimeMillis() / 1000);
            // reloadPermissionState calls this only when agreement or permissions are missing, so
            // true here means agreed but not fully granted, and the launch flow starts in that
            // case.
            if (agreement) {
                startLaunchFlow();
            } else {
                getUsePremiseManager().showUsePremise(this, usePremiseClickListener);
            }
        }
    }

    /**
     * Shows a dialog naming the missing permissions: "去设置" opens the app settings page and
     * finishes; "不授权" continues the launch in standard mode and otherwise goes to the home screen.
     */
    private void showPermissionDialog() {
        permissionDialogPending = true;
        // A dialog already showing is left in place, so repeated calls do not stack dialogs.
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        // isLocstionIn stays true until something is appended and decides whether a "、" goes
        // before the next item: location missing, phone granted and storage missing give
        // "位置权限、存储权限".
        boolean isLocstionIn = true;
        if (coarseLocationGranted && fineLocationGranted) {

        } else {
            stringBuilder.append("位置权限");
            isLocstionIn = false;
        }

        if (!phoneGranted) {
            if (isLocstionIn) {
                isLocstionIn = false;
            } else {
                stringBuilder.append("、");
            }
            stringBuilder.append("电话权限");
        }
        if (storageReadGranted && storageWriteGranted) {

        } else {
            if (isLocstionIn) {

            } else {
                stringBuilder.append("、");
            }
            stringBuilder.append("存储权限");
        }
        // setCancelable(false) keeps back presses and outside taps from closing the dialog, so one
        // of the two buttons must be chosen.
        permissionDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("系统检测到应用缺少 " + stringBuilder.toString() + "\n请点击 '去设置' - '权限'-打开所有权限\n重新打开应用即可")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SystemUtil.appSettingDetail(WelComeActivity.this);
                        finish();
                    }
                })
                .setNegativeButton("不授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (CommonUtils.isStandard()) {
                            startLaunchFlow();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_MAIN);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            startActivity(intent);
                        }
                    }
                })
                .show();
    }

    /**
     * Picks the theme and tracking sources from the launch extras. Started with ACTION_MAIN while
     * not the task root, it hands over to SpaActivity. Otherwise it starts the first-launch
     * agreement path or the returning-user path, then the register poll.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //读取启动参数
        Bundle bundleDtr = getIntent().getExtras();
        if (bundleDtr != null) {
            launcherInfo = (LauncherInfo) bundleDtr.getSerializable("key_bean");
            if (null != launcherInfo) {
                // The theme is set before super.onCreate, because Android applies a theme only
                // when it is set before any views are created.
                setTheme(R.style.LauncherTheme1);
            }
        }
        if (null != launcherInfo) {
            binding.ivLogo.setVisibility(View.GONE);
            // A "fg" jump value gives pageSource DesktopGuide and a splashSource chosen by the
            // source code, so 7 gives Rotary and unlisted codes give Other; sources 3001, 3002 and
            // 3004 give Notifiction for both.
            if (TextUtils.equals(launcherInfo.jumpValue, "fg")) {
                pageSource = "DesktopGuide";
                switch (launcherInfo.source) {
                    case 1://新用户红包
                        splashSource = "NewUserRedPacket";
                        break;
                    case 2: //福利打卡
                        splashSource = "ClockIn";
                        break;
                    case 11://文字红包
                        splashSource = "WordRedPacket";
                        break;
                    case 4:
                        splashSource = "AmazeRedPacket";
                        break;
                    case 10://视频看看赚
                        splashSource = "VideoCash";
                        break;
                    case 6: //红包群
                        splashSource = "RedPacketGroup";
                        break;
                    case 7: //幸运大转盘
                        splashSource = "Rotary";
                        break;
                    default:
                        splashSource = "Other";
                        break;
                }
            } else if (launcherInfo.source == 3001
                    || launcherInfo.source == 3002
                    || launcherInfo.source == 3004) {
                pageSource = "Notifiction";
                splashSource = "Notifiction";
            }
        } else {
            // Without usable extras, a default LauncherInfo with source 1021 is built, so
            // launcherInfo is non-null from here on.
            launcherInfo = new LauncherInfo();
            launcherInfo.source = 1021;
            pageSource = "Other";
        }
        super.onCreate(savedInstanceState);

        // Uses the status bar height as the top margin, so the permission description sits below
        // the status bar.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvPermissionDesc.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusHeight();
        binding.tvPermissionDesc.setLayoutParams(layoutParams);
        String action = getIntent().getAction();
        // When not the root of its task and started with ACTION_MAIN, it hands over to SpaActivity
        // with source 2000 and finishes; the return skips the ViewModel and the register poll.
        if (!isTaskRoot() && !TextUtils.isEmpty(action) && action.equals(Intent.ACTION_MAIN)) {
            CommonStepUtils.Companion.getInstance().setMIsBackGroundEnter(true);
            LauncherInfo entity = new LauncherInfo();
            entity.source = 2000;//Launcher 主动回来
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_bean", entity);
            Intent intent = new Intent(WelComeActivity.this, SpaActivity.class);
            intent.putExtras(bundle);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return;
        } else {
            boolean firstLaucher = SharedPrefsUtil.getBoolean(WelComeActivity.this, "key_first", true);
            if (firstLaucher) {
                //首次激活记录安装时间点
                MMKVUtil.set("first_install_time", System.currentTimeMillis() / 1000);
                // Activation is reported only on a launch that still sees key_first as true, after
                // the install time is stored in seconds.
                SysCommonTracking.activate();
                reloadPermissionState();
            } else {
                int userId = TokenUtils.getUserID("step_app_ad");
                if (userId > 0) {
                    //超过刷新间隔时重新加载远程配置
                    if (CommonUtils.canRefreshScenesConfig(8, 60 * 3)) {
                        // Start info is reloaded only when CommonUtils allows a refresh for the
                        // arguments 8 and 60 * 3 = 180, and the refresh is then recorded.
                        StartInfoManager.getInstance().loadStartInfo(WelComeActivity.this);
                        CommonUtils.setRefreshScenesConfigInternal(8);
                    }
                } else {
                    // With no user id, standard mode sends a register request now, and
                    // startLaunchFlow waits for it through waitForRegisterLoop.
                    if (CommonUtils.isStandard()) {
                        CleanRequest.getInstance().postRegister();
                    }
                }
                CommonTrackingCategory.onSplashEvent("splashShow", pageSource, splashSource);
                SysCommonTracking.extEvent(10004);
                startLaunchFlow();
            }
        }
        // The ViewModel must exist before waitForRegisterLoop, which schedules each poll through
        // its delayTime and stops when it is null.
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
        //处理异常注册的问题
        waitForRegisterLoop();
    }

    /**
     * With splash ads on, a missing user id is tracked and showFirstLaunchOrAd decides what to
     * show; with ads off, the reason is tracked and changeAnimStatus is called on the bar.
     */
    private void launchNextScreen(StartInfo start_info) {
        boolean showSplash = start_info.isAdSplashOpen();
        String content = "-----doLaucherNext---isAdSplashOpen:" + showSplash;
        if (showSplash) {//开启广告位配置
            int userId = TokenUtils.getUserID("step_app_ad");
            if (userId == 0) {
                //记录下请求失败的原因
                Map map = new HashMap<String, String>();
                map.put("type", "ad_splash_request");
                map.put("u_id", "no_uid");
                CommonTracking.onUmEventObject(WelComeActivity.this, "splashNone", map);
            }
            //首次启动按配置决定是否展示开屏广告
            showFirstLaunchOrAd();
        } else {
            //没有广告，失败埋点上报原因
            String string = (String) MMKVUtil.get("key_start_info", "");
            // An empty cached "key_start_info" is reported as ad_splash_close_native and a present
            // one as ad_splash_close_net; either adds u_id no_uid when the user id is 0.
            if (TextUtils.isEmpty(string)) {
                Map map = new HashMap<String, String>();
                map.put("type", "ad_splash_close_native");
                int userId = TokenUtils.getUserID("step_app_ad");
                if (userId == 0) {
                    map.put("u_id", "no_uid");
                }
                CommonTracking.onUmEventObject(WelComeActivity.this, "splashNone", map);
            } else {
                Map map = new HashMap<String, String>();
                int userId = TokenUtils.getUserID("step_app_ad");
                if (userId == 0) {
                    map.put("u_id", "no_uid");
                }
                map.put("type", "ad_splash_close_net");
                CommonTracking.onUmEventObject(WelComeActivity.this, "splashNone", map);
            }
            binding.progressBar.changeAnimStatus();
        }
    }

    /**
     * Guards jumpToLauncher so the next screen opens at most once per activity instance.
     */
    private boolean launchStarted = false;

    private void jumpToLauncher() {
        if (launchStarted) {
            return;
        }
        launchStarted = true;
        // Drops every pending mainHandler callback, including the showSplashAd retry.
        mainHandler.removeCallbacksAndMessages(null);
        // From here on, startLaunchFlow and onAgreeAndPermissionsGranted use the normal splash
        // timeout instead of the cold-start one.
        CommonConfig.setColdStart(false);
        //预加载插屏广告
        InterstitialManager.getInstance().preload("f_splash");
        //销毁动画
        binding.progressBar.destroy();
        // Only the standard branch clears key_first; both branches end with the same slide
        // transition once IntentHelper calls back.
        if (CommonUtils.isStandard()) {
            SharedPrefsUtil.putBoolean(this, "key_first", false);
            //直接跳转
            IntentHelper.jumpWitheLaucherInfo(WelComeActivity.this, launcherInfo, () -> finishAnimatedStandard());
        } else {
            SysCommonTracking.startLuach();
            IntentHelper.jumpWitheLaucherInfo(WelComeActivity.this, launcherInfo, () -> finishAnimatedLegacy());
        }
    }

    /**
     * Called when the bar finishes. If readyToLaunch is set, it runs one version check and posts
     * the jump from the checker's callback; otherwise it only arms the flag, so the next call
     * launches.
     */
    private void checkVersionThenLaunch() {
        if (isFinishing()) {
            return;
        }
        int userId = TokenUtils.getUserID("step_app_ad");
        // A user id of 0 at this point is tracked as a failed registration, whichever branch
        // follows.
        if (userId == 0) {
            CommonTrackingCategory.onSplashEvent("SplashRegisteredFailed");
        }
        if (readyToLaunch) {
            // Stops a second checker being created while one runs; onResume clears this flag.
            if (versionCheckRunning) {
                return;
            }
            versionCheckRunning = true;
            versionUpdateChecker = new VersionUpdateCheckerManager();
            versionUpdateChecker.setActivity(this);
            versionUpdateChecker.checkVersion(this, () -> postLaunchNext());
        } else {
            readyToLaunch = true;
        }
    }

    @Override
    public void onBackPressed() {
        //禁止返回
    }

    /**
     * Re-reads the agreement and permission state. When both are present, it calls
     * onAgreeAndPermissionsGranted the first time and startLaunchFlow afterwards, as tracked by
     * "key_is_agree_agreement_and_permissions"; when either is missing, it calls handleAgreement.
     */
    private void reloadPermissionState() {
        // Hides the permission explanation and the premise dialog first, so neither stays on
        // screen whichever route follows.
        binding.tvPermissionDesc.setVisibility(View.GONE);
        getUsePremiseManager().dismissUsePremise();
        agreeAgreement = SharedPrefsUtil.getBoolean(WelComeActivity.this, "key_is_agree_agreement", false);
        boolean permission = GrantManger.getInstance().isGrant(WelComeActivity.this);
        if (agreeAgreement && permission) {
            Boolean agreePermission = (Boolean) MMKVUtil.get("key_is_agree_agreement_and_permissions", false);
            if (!agreePermission) {
                onAgreeAndPermissionsGranted();
            } else {
                startLaunchFlow();
            }
        } else {
            //隐私协议处理
            handleAgreement(agreeAgreement);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While paused, the flag stays set only for a rendered ad with pid 8; with any other
        // rendered ad, a progress end during the pause only re-arms it.
        readyToLaunch = adRendered && splashAd != null && splashAd.pid == 8 ? true : false;
    }

    /**
     * Set while a version check runs and cleared on each normal resume.
     */
    public boolean versionCheckRunning = false;

    @Override
    public void onResume() {
        super.onResume();
        if (versionUpdateChecker != null) {
            versionUpdateChecker.onResume();
        }
        //授权过程中切到后台再回来时继续启动流程
        if (GrantManger.getInstance().isGrantRunning && returnedFromBackground) {
            // A grant flow cut short by going to the background is cleared and the launch flow
            // restarts once; resetting returnedFromBackground keeps later resumes on the normal
            // branch.
            GrantManger.getInstance().isGrantRunning = false;
            startLaunchFlow();
            returnedFromBackground = false;
        } else {
            // With a rendered ad and readyToLaunch still set (after onPause, only for pid 8),
            // changeAnimStatus is called on the bar.
            if (readyToLaunch && adRendered) {
                binding.progressBar.changeAnimStatus();
            }
            //设置权限页面回来逻辑处理
            if (GrantManger.getInstance().isGrantSet()) {
                // The settings-return marker is reset before the state is reloaded, so the check
                // runs once per return.
                GrantManger.getInstance().resetGrantSet();
                //调用权限判断
                reloadPermissionState();
            }
            // Re-armed on every normal resume, undoing the onPause reset; clearing
            // versionCheckRunning allows a new check.
            readyToLaunch = true;
            BaseConfig.isViscera = true;
            BaseConfig.isVisceraExit = false;
            versionCheckRunning = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dialogs and the version checker are dismissed so that no window outlives the activity,
        // and their fields are nulled.
        if (usePremiseManager != null) {
            getUsePremiseManager().dismissUsePremise();
            usePremiseManager = null;
        }
        // 清理权限弹窗
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if (versionUpdateChecker != null) {
            versionUpdateChecker.dismiss();
            versionUpdateChecker = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //退到后台时记录，回来后继续启动流程
        if (CommonUtils.isBackground()) {
            // Only counts when CommonUtils.isBackground() is true at stop time; onResume consumes
            // the flag.
            returnedFromBackground = true;
        }
    }

    /**
     * 等待注册完成，每秒轮询一次
     **/
    private void waitForRegisterLoop() {
        // When not waiting, the loop idles by rescheduling itself every 1000 ms, so it notices a
        // later startLaunchFlow that sets waitingForRegister.
        if (!waitingForRegister) {
            BaseViewModel model = homeViewModel;
            if (model != null) {
                model.delayTime(1000, () -> waitForRegisterLoop());
            }
            return;
        }
        // Each poll counts as one attempt; with no id, the 8th attempt moves on anyway.
        registerRetryCount++;
        int userId = TokenUtils.getUserID("step_app_ad");
        boolean registerSuccess = userId > 0;
        // While the id is still 0 and KEY_FIST_ALL_LIB_COMPLETE_SC_NOT is set, the register
        // request is resent on every poll.
        if (userId == 0 && InitTask.KEY_FIST_ALL_LIB_COMPLETE_SC_NOT) {
            CleanRequest.getInstance().postRegister();
        }
        if (registerRetryCount >= 8
                || registerSuccess) {
            // Resumes the bar paused in startLaunchFlow; returning without rescheduling ends the
            // loop.
            binding.progressBar.resume();
            waitingForRegister = false;
            launchNextScreen(StartInfoManager.getInstance().getStartInfo());
            return;
        }
        BaseViewModel model = homeViewModel;
        if (model != null) {
            model.delayTime(1000, () -> waitForRegisterLoop());
        }
    }

    /**
     * Opens this screen from anywhere, unless SpaActivity is already the top activity.
     */
    public static void start() {
        Activity activity = BaseCommonUtil.getTopActivity();
        //栈顶已是SpaActivity时不再启动
        if (activity != null && activity instanceof SpaActivity) {
            return;
        }
        // The intent is built on the application context and given to CommonRouter.evocative.
        Intent intent = new Intent(App.getInstance(), WelComeActivity.class);
        CommonRouter.evocative(App.getInstance(), intent);
    }
}
