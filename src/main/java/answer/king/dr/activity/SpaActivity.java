/*
 * Runs the app's launch screen. It works out where the launch came from and takes a first launch
 * through the agreement and permission steps. It then starts a progress bar whose length comes
 * from the start configuration, and may load a splash ad into the content area. The progress
 * listener, the ad callbacks and the lifecycle methods meet in checkVersionUpdate through the
 * shared splashReady and adRendered flags. After the version check, or straight away for source
 * 5000, jumpToMain opens the next screen at most once. Agreement and first-launch state persist in
 * shared preferences and MMKV, so later launches skip the agreement path.
 */
package answer.king.dr.activity;

import a.quick.answer.ad.common.BazPreLoadHelper;
import a.quick.answer.ad.common.LubanCommonLbSdk;
import a.quick.answer.ad.listener.OnAggregationListener;
import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.Parameters;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import answer.king.dr.R;
import answer.king.dr.app.App;
import answer.king.dr.app.launcher.InitTask;
import answer.king.dr.base.utils.RedPAdManager;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.base.DataBindingActivity;
import answer.king.dr.common.helper.CommonWebNav;
import answer.king.dr.common.manager.InterstitialManager;
import answer.king.dr.common.manager.StartInfoManager;
import answer.king.dr.common.manager.VersionUpdateChecker;
import answer.king.dr.common.manager.VersionUpdateCheckerManager;
import answer.king.dr.common.model.StartInfo;
import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.common.utils.CommonToastUtils;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.common.utils.NoFastClickUtils;
import answer.king.dr.common.utils.SystemUtil;
import answer.king.dr.common.utils.TimeUtils;
import answer.king.dr.common.utils.UniqueDeviceIDUtils;
import answer.king.dr.databinding.ActWelcomeBinding;
import answer.king.dr.delay.DelayAliveManager;
import answer.king.dr.helper.IntentHelper;
import answer.king.dr.manager.GrantManger;
import answer.king.dr.manager.UsePremiseManager;
import answer.king.dr.model.LauncherInfo;
import answer.king.dr.net.CleanRequest;
import answer.king.dr.view.HorLoadingBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xlhd.basecommon.BaseConfig;
import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.ScreenUtils;
import com.xlhd.basecommon.utils.SharedPrefsUtil;
import com.xlhd.basecommon.utils.TokenUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * description: 闪屏页
 */
@Route(name = "闪屏页", path = "/app/spla")
public class SpaActivity extends DataBindingActivity<ActWelcomeBinding> {
    /**
     * Where the launch came from, set in onCreate from the serialized extra, the jump_value extra
     * or the data URI, in that order, so a later source overwrites an earlier one. When it is null
     * and this is not a first standard launch, jumpToMain just finishes this screen.
     */
    private LauncherInfo launcherInfo;
    /**
     * Set by onRenderingSuccess; onPause reads its pid to decide whether splashReady survives the
     * pause.
     */
    private AdData splashAd;
    /**
     * Created lazily by getUsePremiseManager and cleared in onDestroy, so always reach it through
     * that getter.
     */
    private UsePremiseManager usePremiseManager;
    private VersionUpdateCheckerManager versionUpdateManager;
    /**
     * Kept so showPermissionDialog does not stack a second dialog and onDestroy can dismiss it.
     */
    private AlertDialog permissionDialog;

    // 状态标志
    private boolean agreementAccepted = false;
    /**
     * Read by showPermissionDialog to name the missing permission groups; the storage flags start
     * true, so storage is listed only once one of them is cleared.
     */
    private boolean coarseLocationGranted = false;
    private boolean fineLocationGranted = false;
    private boolean phoneStateGranted = false;
    private boolean readStorageGranted = true;
    private boolean writeStorageGranted = true;
    /**
     * When true, handleUserAgreement shows the permission dialog instead of going on with the
     * agreement.
     */
    private boolean pendingPermissionDialog = false;

    /**
     * Stops checkVersionUpdate from starting a second check; onResume clears it, so each resume
     * allows one more.
     */
    public boolean versionCheckStarted = false;

    /**
     * Two-step latch for checkVersionUpdate: a call while false only sets it, and a call while
     * true starts the version check. onPause drops it to false unless an ad with pid 8 has
     * rendered.
     */
    private boolean splashReady = false;
    /**
     * Set in onStop when the app has gone to the background; onResume uses it to restart the bar
     * after a rendered ad.
     */
    private boolean wasBackgrounded = false;

    /**
     * Sent with the splash tracking events; onCreate changes it to CalendarEvokes only when the
     * URI event is 1 or 3.
     */
    private String launchSource = "Other";
    private String launchSourceDetail = "Other";
    /**
     * Makes the init-callback tracking in initAppBeforeLaunch fire once per call of that method.
     */
    private boolean initTasksDone = false;
    /**
     * Once true, ad completion and progress end no longer set splashReady; onResume also needs it
     * to restart the bar.
     */
    private boolean adRendered = false;
    /**
     * Time in milliseconds of the last ad completion that was handled, used to debounce
     * onComplete.
     */
    private long lastAdCompleteTime = 0;
    /**
     * Bound to the looper of the thread that builds the activity; carries the delayed ad-cache
     * recheck and is emptied in jumpToMain and onDestroy.
     */
    private Handler handler = new Handler();

    /**
     * Callbacks for the splash render started in showSplashAd.
     */
    private OnAggregationListener adListener = new OnAggregationListener() {
        @Override
        public void onAdClick(Integer position, Parameters params, AdData adData) {
            super.onAdClick(position, params, adData);
        }

        @Override
        public void onComplete(Parameters params, AdData adData) {
            super.onComplete(params, adData);
            long currentTime = System.currentTimeMillis();
            // Completions within 500 ms of the last handled one are dropped; calls at 1000 and
            // 1300 ms handle only the first, while a call at 1600 ms is handled.
            if (currentTime - lastAdCompleteTime >= 500) {
                lastAdCompleteTime = currentTime;
                // With no rendered ad, a completion arms splashReady, so the next progress end
                // goes straight to the version check.
                if (!adRendered) {
                    splashReady = true;
                }
                binding.progressBar.changeAnimStatus();
            }
        }

        @Override
        public void onRendering(Integer position, Parameters params, AdData adData) {
            // Halts the progress bar while the ad renders.
            binding.progressBar.stop();
        }

        @Override
        public void onRenderingSuccess(Integer position, Parameters parameters, AdData ad) {
            // Keep the rendered ad; onPause checks its pid.
            splashAd = ad;
            adRendered = true;
        }
    };

    /**
     * Passed to setMaxTime. change shows the percentage, and overEnd runs when the bar completes
     * and moves on to the version check.
     */
    private HorLoadingBar.OnProgressListener progressListener = new HorLoadingBar.OnProgressListener() {
        @Override
        public void change(int progress) {
            // The label stays hidden until the first progress tick.
            if (binding.tvLoadingDesc.getVisibility() == View.GONE) {
                binding.tvLoadingDesc.setVisibility(View.VISIBLE);
            }
            binding.tvLoadingDesc.setText("正在努力统计答题中" + progress + "%");
        }

        @Override
        public void overEnd() {
            // Guarded so a failing label update cannot stop the steps below from running.
            try {
                binding.tvLoadingDesc.setText("正在努力统计答题中100%");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same rule as the ad completion: only arm splashReady when no ad has rendered.
            if (!adRendered) {
                splashReady = true;
            }
            checkVersionUpdate();
        }
    };

    /**
     * Handles the buttons of the agreement and retention dialogs shown through UsePremiseManager.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            // All three accept buttons lead to the same path.
            if (id == R.id.tv_sure || id == R.id.tv_sure_agreement || id == R.id.tv_agree) {
                agreementAccepted = true;
                DelayAliveManager.INSTANCE.deal();

                // Persisted so checkAgreementAndPermissions sees the agreement on later calls and
                // later launches.
                SharedPrefsUtil.putBoolean(SpaActivity.this, "key_is_agree_agreement", true);

                // agreementAccepted was just set, so the grant state alone picks the branch.
                if (agreementAccepted && GrantManger.getInstance().isGrant(SpaActivity.this)) {
                    initAfterAgreement();
                } else {
                    binding.tvPermissionDesc.setVisibility(View.VISIBLE);
                    // Whatever the grant result, the flow goes back through
                    // checkAgreementAndPermissions, which re-reads the stored agreement and grant
                    // state.
                    GrantManger.getInstance().grantLaucher(SpaActivity.this, new GrantManger.OnGrantListener() {
                        @Override
                        public void end(boolean grantSuccess) {
                            checkAgreementAndPermissions();
                        }
                    });
                }
                getUsePremiseManager().dismissUsePremise();
                // A standard build runs the pre-launch init, which sends the splash event once its
                // tasks report in; other builds send it here directly.
                if (CommonUtils.isStandard()) {
                    initAppBeforeLaunch();
                } else {
                    CommonTrackingCategory.onSplashEvent("splashShow", launchSource, launchSourceDetail);
                    SysCommonTracking.extEvent(10004);
                }
            } else if (id == R.id.tv_disagree) {
                // The retention dialog gets this same listener, so its buttons come back into this
                // method.
                getUsePremiseManager().showRetentionDailog(SpaActivity.this, this);
            } else if (id == R.id.btn_not_agree) {
                // Refusing sends the user to the home screen and closes the splash without
                // starting the app flow.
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
     * Makes jumpToMain run at most once, even if several callbacks reach it.
     */
    private boolean jumpStarted = false;

    private void jumpToMain() {
        if (jumpStarted) return;
        jumpStarted = true;
        // Removes a pending ad recheck so it cannot render after the jump has begun.
        handler.removeCallbacksAndMessages(null);

        // Later splashes then use splash_max_loading_time instead of the cold value.
        CommonConfig.setColdStart(false);
        InterstitialManager.getInstance().preload("f_splash");
        LubanCommonLbSdk.cancelSplashAnim();

        binding.progressBar.destroy();
        // Read before clearing. runSplashFlow and requestSplashAd read key_first too, so from now
        // on they take the later-launch path.
        boolean isFirstLaunch = SharedPrefsUtil.getBoolean(this, "key_first", true);
        SharedPrefsUtil.putBoolean(this, "key_first", false);

        // A first standard launch skips the startLuach tracking and jumps even when launcherInfo
        // is null.
        if (CommonUtils.isStandard() && isFirstLaunch) {
            IntentHelper.jumpWitheLaucherInfo(this, launcherInfo, () -> finishForFirstLaunch());
        } else {
            SysCommonTracking.startLuach();
            // With no launch info there is no target to open, so the splash just closes with the
            // slide animation.
            if (launcherInfo != null) {
                IntentHelper.jumpWitheLaucherInfo(this, launcherInfo, () -> finishSplash());
            } else {
                finish();
                overridePendingTransition(R.anim.in_f_left, R.anim.out_t_right);
            }
        }
    }

    @Override
    public int initContentViewRes() {
        return R.layout.act_welcome;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pushes the permission note below the status bar.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.tvPermissionDesc.getLayoutParams();
        lp.topMargin = ScreenUtils.getStatusHeight();
        binding.tvPermissionDesc.setLayoutParams(lp);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            launcherInfo = (LauncherInfo) extras.getSerializable("key_bean");
        }
        String jumpValue = getIntent().getStringExtra("jump_value");
        // A jump_value extra replaces any serialized info with a fresh one of source 3000.
        if (jumpValue != null) {
            launcherInfo = new LauncherInfo();
            launcherInfo.source = 3000;
            launcherInfo.jumpValue = jumpValue;
        }
        Uri uri = getIntent().getData();
        // e.g. a URI with event=3 gives source 4003 and launchSource CalendarEvokes; any other
        // event value leaves both as they were.
        if (uri != null) {
            String event = uri.getQueryParameter("event");
            if ("1".equals(event)) {
                this.launcherInfo = new LauncherInfo();
                this.launcherInfo.source = 4001;
                launchSource = "CalendarEvokes";
            } else if ("3".equals(event)) {
                this.launcherInfo = new LauncherInfo();
                this.launcherInfo.source = 4003;
                launchSource = "CalendarEvokes";
            }
            // Reached only for events 1 and 3, so the tracked type is "1" or "3".
            if (launchSource.equals("CalendarEvokes")) {
                try {
                    Map map = new HashMap();
                    map.put("type", event + "");
                    CommonTracking.onUmEventObject(this, "CalendarEvokes", map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after all launch sources are read, because the flow uses launcherInfo.
        runSplashFlow();
    }

    /**
     * A first launch goes through the agreement and permission checks; a later launch starts the
     * bar at once with the configured time.
     */
    private void runSplashFlow() {
        if (SharedPrefsUtil.getBoolean(this, "key_first", true)) {
            checkAgreementAndPermissions();
        } else {
            StartInfo startInfo = StartInfoManager.getInstance().getStartInfo();
            // A cold start uses the cold maximum; jumpToMain turns cold start off, which changes
            // later runs.
            long splashTime = CommonConfig.isColdStart()
                    ? startInfo.splash_max_loading_time_cold
                    : startInfo.splash_max_loading_time;
            binding.progressBar.setMaxTime(splashTime, progressListener);

            CommonTrackingCategory.onSplashEvent("splashShow", launchSource, launchSourceDetail);
            SysCommonTracking.extEvent(10004);

            if (launcherInfo != null) {
                int source = launcherInfo.source;
                // Sources 1020 and 3000 hide the logo; other sources show it. With no launch info,
                // the layout's default is left as it is.
                if (source == 1020 || source == 3000) {
                    binding.ivLogo.setVisibility(View.GONE);
                } else {
                    binding.ivLogo.setVisibility(View.VISIBLE);
                }
            }

            // Armed before the ad request, so if no ad renders the first progress end goes
            // straight to the version check.
            splashReady = true;
            if (startInfo.isAdSplashOpen()) {
                requestSplashAd();
            } else {
                binding.progressBar.changeAnimStatus();
            }
        }
    }

    /**
     * Re-reads the stored agreement and the grant state. With both in place, the first pass goes
     * through initAfterAgreement, which sets the combined MMKV flag, and later passes go straight
     * to startSplashFlow. Otherwise handleUserAgreement decides.
     */
    private void checkAgreementAndPermissions() {
        binding.tvPermissionDesc.setVisibility(View.GONE);
        getUsePremiseManager().dismissUsePremise();
        agreementAccepted = SharedPrefsUtil.getBoolean(this, "key_is_agree_agreement", false);
        boolean granted = GrantManger.getInstance().isGrant(this);
        boolean accepted = agreementAccepted;
        if (accepted && granted) {
            boolean agreedWithPermissions = MMKVUtil.get("key_is_agree_agreement_and_permissions", false);
            if (!agreedWithPermissions) {
                initAfterAgreement();
            } else {
                startSplashFlow();
            }
        } else {
            handleUserAgreement(accepted);
        }
    }

    /**
     * Closes the splash with the slide animation after the first-launch jump.
     */
    private void finishForFirstLaunch() {
        finish();
        overridePendingTransition(R.anim.in_f_left, R.anim.out_t_right);
    }

    /**
     * Same close as the first-launch case, used after a jump with launch info.
     */
    private void finishSplash() {
        finish();
        overridePendingTransition(R.anim.in_f_left, R.anim.out_t_right);
    }

    /**
     * adPreloadRunning makes the preload completion act only once; adPreloadFlag shows that a
     * preload is still waiting for it.
     */
    private boolean adPreloadRunning = false;
    private boolean adPreloadFlag = false;

    /**
     * Starts the preload and resets the one-shot guard, so the first completion decides between
     * resuming the bar and showing the ad.
     */
    private void preloadSplashAd() {
        adPreloadFlag = true;
        adPreloadRunning = false;
        SysCommonTracking.adPageShow(5, 1);
        RedPAdManager.getInstance().toSplashPreloadAd(1, this, binding.relContent, new OnAggregationListener() {
            @Override
            public void onComplete(Parameters params, AdData adData) {
                if (!adPreloadRunning) {
                    adPreloadRunning = true;
                    adPreloadFlag = false;
                    // && binds tighter than ||, so this holds for a non-null adData with pid 14 or
                    // 16; those resume the bar instead of rendering.
                    if (adData != null && adData.pid == 14 || adData != null && adData.pid == 16) {
                        binding.progressBar.changeAnimStatus();
                    } else {
                        showSplashAd();
                    }
                }
            }
        });
    }

    /**
     * Renders at once if position 5 is cached. Otherwise it checks once more after 1500 ms and
     * resumes the bar if the cache is still empty. Both render paths skip when the bar has already
     * ended its animation.
     */
    private void showSplashAd() {
        if (BazPreLoadHelper.isCachePosition(5)) {
            if (binding.progressBar.isOverAnim()) {
                return;
            }
            RedPAdManager.getInstance().toSplashRenderAd(this, binding.relContent, adListener);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (BazPreLoadHelper.isCachePosition(5)) {
                        if (binding.progressBar.isOverAnim()) return;
                        RedPAdManager.getInstance().toSplashRenderAd(SpaActivity.this, binding.relContent, adListener);
                    } else {
                        binding.progressBar.changeAnimStatus();
                    }
                }
            }, 1500);
        }
    }

    /**
     * On a launch that has not yet jumped, first_splash_open == 0 skips the ad and resumes the bar
     * after 300 ms. Every other case preloads an ad.
     */
    private void requestSplashAd() {
        boolean isFirstLaunch = SharedPrefsUtil.getBoolean(this, "key_first", true);
        int first_splash_open = StartInfoManager.getInstance().getStartInfo().first_splash_open;
        if (isFirstLaunch && first_splash_open == 0) {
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

    /**
     * Sets the bar's maximum time and records that the agreement and the permissions were both
     * accepted, then hands off to startSplashFlow.
     */
    private void initAfterAgreement() {
        StartInfo startInfo = StartInfoManager.getInstance().getStartInfo();
        long splashTime = CommonConfig.isColdStart()
                ? startInfo.splash_max_loading_time_cold
                : startInfo.splash_max_loading_time;
        binding.progressBar.setMaxTime(splashTime, progressListener);
        // With this flag set, checkAgreementAndPermissions later goes straight to startSplashFlow.
        MMKVUtil.set("key_is_agree_agreement_and_permissions", true);

        // In a standard build, while KEY_FIST_ALL_LIB_COMPLETE is false, the rest is deferred to
        // the completion listener, which re-enters this method. The max time and agreement flag
        // above are written again on each entry.
        if (CommonUtils.isStandard() && !InitTask.KEY_FIST_ALL_LIB_COMPLETE) {
            InitTask.getInstance().registerCompleteListener(new InitTask.OnLibsInitComplete() {
                @Override
                public void onLibsComplete() {
                    initAfterAgreement();
                }
            });
            return;
        }
        startSplashFlow();
    }

    private UsePremiseManager getUsePremiseManager() {
        if (usePremiseManager == null) {
            usePremiseManager = new UsePremiseManager();
        }
        return usePremiseManager;
    }

    /**
     * Shows the permission dialog when one is pending. Otherwise it records this launch time in
     * seconds, e.g. 12345678 ms is stored as 12345, then either continues the flow or shows the
     * agreement.
     */
    private void handleUserAgreement(boolean agreed) {
        if (pendingPermissionDialog) {
            getUsePremiseManager().dismissUsePremise();
            showPermissionDialog();
        } else {
            MMKVUtil.set("open_launch_lastTime" + TimeUtils.currentSysTime(), System.currentTimeMillis() / 1000);

            if (agreed) {
                startSplashFlow();
            } else {
                getUsePremiseManager().showUsePremise(this, clickListener);
            }
        }
    }

    /**
     * Lists the missing groups in the order location, phone, storage, joined by 、. e.g. with
     * location and storage missing but phone granted, it gives location, separator, storage.
     * Returns early while a dialog is already showing.
     */
    private void showPermissionDialog() {
        if (permissionDialog != null && permissionDialog.isShowing()) {
            return;
        }
        boolean allGranted = true;
        StringBuilder permissionMsg = new StringBuilder();
        if (!coarseLocationGranted || !fineLocationGranted) {
            permissionMsg.append("位置权限");
            allGranted = false;
        }
        if (!phoneStateGranted) {
            if (!allGranted) {
                permissionMsg.append("、");
            }
            permissionMsg.append("电话权限");
            allGranted = false;
        }
        if (!readStorageGranted || !writeStorageGranted) {
            if (!allGranted) {
                permissionMsg.append("、");
            }
            permissionMsg.append("存储权限");
        }

        // Not cancelable, so the user must pick one of the two buttons.
        permissionDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("系统检测到应用缺少 " + permissionMsg.toString() + "\n请点击 '去设置' - '权限'-打开所有权限\n重新打开应用即可")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Opens this app's settings page and closes the splash; the message asks
                        // the user to reopen the app.
                        SystemUtil.appSettingDetail(SpaActivity.this);
                        finish();
                    }
                })
                .setNegativeButton("不授权", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // On deny, a standard build continues without the permissions; other
                        // builds close.
                        if (CommonUtils.isStandard()) {
                            startSplashFlow();
                        } else {
                            finish();
                        }
                    }
                })
                .show();
    }

    /**
     * Waits for the registration callback, then sends the MyWatchDog event unless commit_watch_dog
     * is set. The flag is set only after a slide_bottom=true send with a user id above 0, so
     * earlier sends repeat on later launches. initFirstLaucherRegisterAfter runs after the try
     * block, even when tracking throws.
     */
    private void trackWatchDog() {
        CleanRequest.getInstance().postRegisterCallback(new StartInfoManager.OnConfigCallback() {
            @Override
            public void configCallback() {
                try {
                    boolean commitWatchDog = MMKVUtil.get("commit_watch_dog", false);
                    if (!commitWatchDog) {
                        int u_id = TokenUtils.getUserID("step_app_ad");
                        boolean watchDog = CommonWebNav.isWatchDog();
                        Application application = BaseCommonUtil.getApp();
                        if (watchDog) {
                            Map maps = new HashMap();
                            final String oaid = MMKVUtil.get("oaid", "");
                            // Packs the ids as u_id:<id>#aid#<android id>#oaid#<oaid>, with an
                            // empty oaid when none is stored.
                            maps.put("devices_id_info", "u_id:" + u_id + "#aid#" + UniqueDeviceIDUtils.getAndroidID(application) + "#oaid#" + oaid);
                            maps.put("slide_bottom", "true");
                            maps.put("type", "yinsi");
                            CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "MyWatchDog", maps);
                            if (u_id > 0) {
                                MMKVUtil.set("commit_watch_dog", true);
                            }
                        } else if (CommonWebNav.isClickTwo()) {
                            Map maps = new HashMap();
                            final String oaid = MMKVUtil.get("oaid", "");
                            maps.put("devices_id_info", "u_id:" + u_id + "#aid#" + UniqueDeviceIDUtils.getAndroidID(application) + "#oaid#" + oaid);
                            maps.put("slide_bottom", "false");
                            maps.put("type", "yinsi");
                            CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "MyWatchDog", maps);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                App.getInstance().initFirstLaucherRegisterAfter();
            }
        });
    }

    /**
     * Fast repeat clicks are ignored. Device callbacks pile up in one string until it holds both
     * task-um and task-unique; e.g. task-um followed by task-unique matches on the second
     * callback. That match sends the splash event and starts trackWatchDog once.
     */
    private void initAppBeforeLaunch() {
        if (NoFastClickUtils.isFastClick()) return;
        initTasksDone = false;
        final StringBuilder stringBuilder = new StringBuilder();
        App.getInstance().initFirstLaucherRegisterBefore(new InitTask.OnDeviceCallBack() {
            @Override
            public void onDeviceCallBack(String callback) {
                stringBuilder.append(callback);
                String result = stringBuilder.toString();
                if (result.contains("task-um") && result.contains("task-unique") && !initTasksDone) {
                    CommonTrackingCategory.onSplashEvent("splashShow", launchSource, launchSourceDetail);
                    initTasksDone = true;
                    trackWatchDog();
                }
            }
        });
    }

    /**
     * In a standard build it waits until all libraries report complete, then re-enters. It arms
     * splashReady, sets the bar's maximum time, and either requests the splash ad or records why
     * none is shown before resuming the bar.
     */
    private void startSplashFlow() {
        if (CommonUtils.isStandard() && !InitTask.KEY_FIST_ALL_LIB_COMPLETE) {
            InitTask.getInstance().registerCompleteListener(new InitTask.OnLibsInitComplete() {
                @Override
                public void onLibsComplete() {
                    startSplashFlow();
                }
            });
            return;
        }
        splashReady = true;
        StartInfo startInfo = StartInfoManager.getInstance().getStartInfo();
        long splashTime = CommonConfig.isColdStart()
                ? startInfo.splash_max_loading_time_cold
                : startInfo.splash_max_loading_time;
        boolean isAdSplashOpen = startInfo.isAdSplashOpen();
        String msg = splashTime + ",isAdSplashOpen:" + isAdSplashOpen;
        binding.progressBar.setMaxTime(splashTime, progressListener);
        if (isAdSplashOpen) {
            // A request with no user id yet is tracked separately.
            if (TokenUtils.getUserID("step_app_ad") == 0) {
                Map<String, Object> maps = new HashMap<String, Object>();
                maps.put("type", "ad_splash_request");
                maps.put("u_id", "no_uid");
                CommonTracking.onUmEventObject(this, "splashNone", maps);
            }
            requestSplashAd();
        } else {
            // An empty stored start config is tracked as ad_splash_close_native and a stored one
            // as ad_splash_close_net, with u_id=no_uid added when there is no user id.
            String result = (String) MMKVUtil.get("key_start_info", "");
            if (TextUtils.isEmpty(result)) {
                Map<String, Object> maps = new HashMap<String, Object>();
                maps.put("type", "ad_splash_close_native");
                if (TokenUtils.getUserID("step_app_ad") == 0) {
                    maps.put("u_id", "no_uid");
                }
                CommonTracking.onUmEventObject(this, "splashNone", maps);
            } else {
                Map<String, Object> maps = new HashMap<>();
                if (TokenUtils.getUserID("step_app_ad") == 0) {
                    maps.put("u_id", "no_uid");
                }
                maps.put("type", "ad_splash_close_net");
                CommonTracking.onUmEventObject(this, "splashNone", maps);
            }
            binding.progressBar.changeAnimStatus();
        }
    }

    /**
     * Gate for leaving the splash. The first call with splashReady false only arms it. With it
     * armed, one check runs per resume: source 5000 shows its message and jumps, and any other
     * source runs the version check and jumps when it calls back.
     */
    private void checkVersionUpdate() {
        if (isFinishing()) return;
        if (splashReady) {
            if (versionCheckStarted) return;
            versionCheckStarted = true;
            // Source 5000 shows its message and then opens the main screen.
            if (launcherInfo != null && launcherInfo.source == 5000) {
                CommonToastUtils.showToast(launcherInfo.msg);
                jumpToMain();
            } else {
                versionUpdateManager = new VersionUpdateCheckerManager();
                versionUpdateManager.setActivity(SpaActivity.this);
                versionUpdateManager.checkVersion(SpaActivity.this, new VersionUpdateChecker.OnUpdateCheckerListener() {
                    @Override
                    public void OnUpdateChecker() {
                        // Posted through the shared handler so the jump runs from its queue and
                        // not inside the checker's callback.
                        CommonUtils.mHandler.post(() -> jumpToMain());
                    }
                });
            }
        } else {
            // This call only arms the latch; a later call starts the check.
            splashReady = true;
        }
    }

    @Override
    public void onDestroy() {
        // Clears pending callbacks and dismisses any dialog still open, so none outlives the
        // activity.
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (usePremiseManager != null) {
            getUsePremiseManager().dismissUsePremise();
            usePremiseManager = null;
        }
        if (permissionDialog != null && permissionDialog.isShowing()) {
            permissionDialog.dismiss();
            permissionDialog = null;
        }
        if (versionUpdateManager != null) {
            versionUpdateManager.dismiss();
            versionUpdateManager = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing drops the latch unless an ad with pid 8 has rendered, so a progress end during
        // the pause only arms it again.
        this.splashReady = adRendered && this.splashAd != null && splashAd.pid == 8;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (versionUpdateManager != null) {
            versionUpdateManager.onResume();
        }
        // Returning from the permission grant screen restarts the splash flow and skips the rest
        // of resume.
        if (GrantManger.getInstance().isGrantRunning) {
            GrantManger.getInstance().isGrantRunning = false;
            startSplashFlow();
            return;
        }
        // After the app was backgrounded while an ad had rendered, the bar's animation is
        // restarted once.
        if (splashReady && adRendered && wasBackgrounded) {
            binding.progressBar.changeAnimStatus();
            wasBackgrounded = false;
        }
        // Each resume arms the latch and allows one more version check.
        splashReady = true;
        BaseConfig.isViscera = true;
        BaseConfig.isVisceraExit = false;
        versionCheckStarted = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a move to the background is recorded; stops for other reasons leave the flag as it
        // is.
        if (CommonUtils.isBackground()) {
            wasBackgrounded = true;
        }
    }

    /**
     * Back presses are consumed, so the back button does not leave the splash.
     */
    @Override
    public void onBackPressed() {
        // Intentionally empty
    }
}
