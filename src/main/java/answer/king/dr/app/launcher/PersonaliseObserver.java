/*
 * A process-wide singleton that wires the app to the ad SDK and analytics. init registers
 * listeners for ad events, ad errors, ad request limits, forced tracking, activity lifecycle,
 * routing, event reporting and the notification bar. Most ad callbacks forward to
 * SysCommonTracking or CommonTracking, and calls arriving on the main thread are handed to
 * ThreadManager's executor instead of running in place. The same object runs the rewarded scene-ad
 * flow: LauncherEventBinder reaches showSceneAd, which renders the preloaded ad, then
 * receiveSceneReward claims the reward or showSceneResult shows the no-ad outcome. adLoaded,
 * renderFlag, clickedKeys and renderedKeys are state shared across these callbacks.
 */
package answer.king.dr.app.launcher;

import a.quick.answer.ad.LuBanAdSDK;
import a.quick.answer.ad.analysis.AdMaterials;
import a.quick.answer.ad.cache.ErvsAdCache;
import a.quick.answer.ad.common.AvsBaseAdEventHelper;
import a.quick.answer.ad.common.BazPreLoadHelper;
import a.quick.answer.ad.common.listener.CvsaOnForceTrackingListener;
import a.quick.answer.ad.listener.OnAdErrorListener;
import a.quick.answer.ad.listener.OnAggregationListener;
import a.quick.answer.ad.listener.OnEventAdRequestListener;
import a.quick.answer.ad.listener.OnEventChangeListener;
import a.quick.answer.ad.listener.OnLoadActiveEventChangeListener;
import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.Aggregation;
import a.quick.answer.ad.model.CacheAdInfoChild;
import a.quick.answer.ad.model.NetAdInfo;
import a.quick.answer.ad.model.Parameters;
import a.quick.answer.ad.utils.AdGet;
import a.quick.answer.ad.utils.LuBanLog3;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;

import answer.king.dr.activity.MainActivity;
import answer.king.dr.activity.SpaActivity;
import answer.king.dr.activity.WelComeActivity;
import answer.king.dr.app.App;
import answer.king.dr.base.ad.VideoLabel;
import answer.king.dr.base.bean.AnswerGameInfo;
import answer.king.dr.base.bean.HomeGuideInfo;
import answer.king.dr.base.bean.HomeStepInfo;
import answer.king.dr.base.bean.SignSuccessInfo;
import answer.king.dr.base.utils.CommonStepUtils;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.ad.CommonAdConfig;
import answer.king.dr.common.bar.BestNotiBar;
import answer.king.dr.common.base.BaseAdAssistant;
import answer.king.dr.common.base.CommonVisActivity;
import answer.king.dr.common.constants.AppConstants;
import answer.king.dr.common.helper.EventBinder;
import answer.king.dr.common.helper.ResHelper;
import answer.king.dr.common.manager.AdBusinessPlus;
import answer.king.dr.common.manager.RewardCtrInfoManager;
import answer.king.dr.common.manager.RewardVideoManager;
import answer.king.dr.common.manager.StartInfoManager;
import answer.king.dr.common.model.EventModel;
import answer.king.dr.common.model.ReceiveGold;
import answer.king.dr.common.tracking.AsTracking;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.common.utils.SystemUtil;
import answer.king.dr.delay.DelayAliveManager;
import answer.king.dr.fg.guider.FunctionGuiderActivity;
import answer.king.dr.helper.IntentHelper;
import answer.king.dr.model.LauncherInfo;
import answer.king.dr.net.CleanRequest;
import answer.king.dr.start.manager.AnswerDialogManager;
import answer.king.dr.start.network.AnswerReq;
import answer.king.dr.utils.CommonEvent;
import answer.king.dr.wd.dialog.WdRewardCoinSuccessDialog;
import answer.king.dr.wd.manager.WithdrawManager;
import answer.king.dr.wd.net.ReqNet;

import com.application.functions.ui.DispatchActivity;
import com.baidu.mobads.sdk.api.AppActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.umcrash.UMCrash;
import com.xlhd.basecommon.BaseConfig;
import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.route.CommonRouter;
import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.ActivityLifecycleImpl;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.CommonLog;
import com.xlhd.basecommon.utils.DokitLog;
import com.xlhd.basecommon.utils.EventBusUtils;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.ThreadManager;
import com.xlhd.basecommon.utils.TokenUtils;
import com.xlhd.lock.manager.BackEngine;
import com.xlhd.lock.utils.SystemHelper;
import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.model.BaseResponse;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

public class PersonaliseObserver {

    /**
     * The nested class's static initializer creates the single instance on first access; JVM class
     * initialization runs it once, even under concurrent first calls.
     */
    public static class Holder {
        public static PersonaliseObserver instance = new PersonaliseObserver();

        private Holder() {
        }
    }

    /**
     * Returns the shared instance. init must run on it before any of its listeners are registered
     * with the SDKs.
     */
    public static PersonaliseObserver getInstance() {
        return PersonaliseObserver.Holder.instance;
    }

    /**
     * Must be called once with the application before ads, routing or tracking are used. app and
     * isDebug are stored first because the listeners registered below read them.
     */
    public void init(Application app, boolean isDebug) {
        this.app = app;
        this.isDebug = isDebug;
        LuBanAdSDK.registerEventObsver(eventChangeListener);
        LuBanAdSDK.registerErrorObsver(adErrorListener);
        LuBanAdSDK.registerEventAdRequestObsver(adRequestListener);
        LuBanAdSDK.registerLuBanDownloadListener(null);
        // 注册强制事件监听
        AvsBaseAdEventHelper.registerOnForceTrackingListener(new CvsaOnForceTrackingListener() {
            @Override
            public void onForceTrackingListener(Parameters param, Aggregation agg, AdData adData, String how) {
                try {
                    Map<String, Object> processCfg = new HashMap<>();
                    processCfg.put("ad_type", "" + adData.type);
                    processCfg.put("ad_position", "" + param.position);
                    processCfg.put("ad_sid", "" + adData.sid);
                    processCfg.put("ad_pid", "" + adData.pid);
                    processCfg.put("rid", "" + adData.rid);
                    processCfg.put("render_type", "" + adData.render_type);
                    processCfg.put("style_type", "" + agg.style_type);
                    processCfg.put("way", how);
                    CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "ForceTracking", processCfg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // 开屏，后台回来广告流程
        BaseCommonUtil.mActivityLifecycleCallbacks.setAdvShowListener(advShowListener);
        BaseCommonUtil.mActivityLifecycleCallbacks.setOnActivityLifecycleListener(activityListener);
        CommonRouter.registerOnEvocative(routerListener);
        CommonTracking.registerUmengTracking(umengTracking);
        StartInfoManager.getInstance().registerRemoteStartInfoLoadListener(new StartInfoManager.OnRemoteStarInfoLoaded() {
            @Override
            public void onRemoteLoaded() {
                DelayAliveManager.INSTANCE.deal(); // 远程数据初始化完成的时候再启动活动
            }
        });
        LuBanLog3.registerOnLoadActiveEventChangeListener(new OnLoadActiveEventChangeListener() {
            @Override
            public void printLog(String log) {
            }
        });
        DokitLog.init(isDebug, "ans_app", new DokitLog.OnPintListener() {
            @Override
            public void printSub(int type, String fileHeader, String tags, String subString) {
                String debugLog2 = fileHeader + "\n" + subString;
                if (type == 6) {
                    tags.equals("友盟");
                }
            }
        });
        EventBinder.getInstance().registerEventBinderListener(eventBinderListener);
        // The notification bar asks this listener for its tap intent and its withdrawal hint text.
        BestNotiBar.getInstance().preInit(new BestNotiBar.OnBarListener() {
            @Override
            public PendingIntent getContentIntent() {
                // Tapping the bar uses the main-screen PendingIntent built from the app stored in
                // init.
                PendingIntent pendingIntent = IntentHelper.getMainIntent(app);
                return pendingIntent;
            }

            @Override
            public String getWdDesc() {
                String wdDesc = "";
                HomeStepInfo stepInfo = new HomeStepInfo().getData();
                double d = stepInfo.getBalance();
                // Below a 300 balance, the hint shows the shortfall in red; for example, a balance
                // of 120.5 gives 179.5 after formatDoubleDown.
                if (d < 300.0) {
                    String balance = CommonUtils.formatDoubleDown(300.0 - d);
                    wdDesc = "提现提醒:还差<font color='#FF3333'>" + balance + "</font>元可提现";
                } else {
                    AnswerGameInfo gameInfo = new AnswerGameInfo().getData();
                    int level = gameInfo.getLevel();
                    // At 300 or more, the hint shows the levels left to 15. Level 12 gives 3, and
                    // because of Math.abs level 18 also shows 3.
                    int cl = 15 - level;
                    wdDesc = "提现提醒：再升" + "<font color='#FF3333'>" + Math.abs(cl) + "</font>" + "级可提现";
                }
                return wdDesc;
            }
        });
    }

    /**
     * Set by init and read by the error listener, the bar intent and openLauncherToApp, so those
     * paths need init to have run first.
     */
    private Application app;
    /**
     * When true, ad errors are not reported to analytics; the value is still added to every error
     * map.
     */
    private boolean isDebug = false;
    /**
     * Keys of position followed by sid for ads whose click has been reported. adRendering2 removes
     * a key, so the next render of that ad can count a click again.
     */
    private ConcurrentHashMap<String, Boolean> clickedKeys = new ConcurrentHashMap<>();
    /**
     * Keys for ads whose rendering success was already handled, so adRenderingSuccess acts once
     * per render of the same position and sid.
     */
    private ConcurrentHashMap<String, Boolean> renderedKeys = new ConcurrentHashMap<>();

    /**
     * Builds a key-sorted error map and, outside debug, reports it as a per-position event, for
     * example P12AdRequestFial for position 12. Calls without Parameters are dropped.
     */
    private OnAdErrorListener adErrorListener = new OnAdErrorListener() {
        @Override
        public void onAdError(int error_module, Integer adType, int error_code, Parameters p, AdData adData, String msg) {
            if (p == null) {
                return;
            }
            Map<String, Object> error = new TreeMap<>();
            // error_module 1 is labelled as the ad service; any other value is labelled as the
            // self-operated service.
            error.put("service_type", error_module == 1 ? "广告服务" : "自营服务");
            if (adData != null) {
                error.put("sid", adData.sid);
                error.put("adPid", CommonAdConfig.covertStr(adData.pid));
            }
            if (adType != null) {
                error.put("adType", CommonAdConfig.covertAdTyoe(adType));
            }
            error.put("position", p.position);
            error.put("debug", isDebug);
            error.put("error", msg);
            // errorMsg holds the map's text as it stood before this put, with keys in TreeMap
            // order.
            error.put("errorMsg", error.toString());
            error.toString();

            if (!isDebug) {
                // A -3 code whose message contains the network-timeout text is also counted as
                // NetTimeout for that position. This requires a non-null msg.
                if (error_code == -3 && msg.contains("网络连接超时")) {
                    Map<String, Object> processCfg = new HashMap<String, Object>();
                    processCfg.put("position", p.position);
                    CommonTracking.onUmEventObject(app, "NetTimeout", processCfg);
                }
                CommonTracking.onUmEventObject(app, "P" + p.position + "AdRequestFial", error);
            }
        }
    };
    private ActivityLifecycleImpl.OnActivityLifecycleListener activityListener = new ActivityLifecycleImpl.OnActivityLifecycleListener() {
        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            String tag = "onActivityResumed,activity:" + activity.getClass().getName();
            // Activities that AdGet.isGdtFsVideo matches get the navigation bar hidden on every
            // resume.
            if (AdGet.isGdtFsVideo(activity)) {
                SystemUtil.hideNavigationBar(activity);
            }
            // Badge work runs only when canDoSomething allows it. An activity matched by
            // AdGet.isRoGuide shows a badge count of 1, and any other resumed activity clears the
            // badge.
            if (CommonUtils.canDoSomething()) {
                if (AdGet.isRoGuide(activity)) {
                    ShortcutBadger.applyCount(activity, 1);//显示未读数目
                } else {
                    ShortcutBadger.removeCount(activity);//移除未读
                }
            }
        }
    };
    private ActivityLifecycleImpl.OnAdvShowListener advShowListener = new ActivityLifecycleImpl.OnAdvShowListener() {
        @Override
        public void onAdvShow(Activity activity, int enterType) {
            boolean isNet = CommonUtils.isNetWorkConnected(activity);
            // No ad is started while BaseConfig.isVisceraExit is set (adClick sets it), or when
            // the welcome or Spa screen itself is being shown.
            if (BaseConfig.isVisceraExit
                    || activity instanceof WelComeActivity
                    || activity instanceof SpaActivity) {
                return;
            }
            // adTime is the minimum enterType that allows the ad, read from MMKV with a default of
            // 1. With the default, enterType 0 is skipped and 1 or more proceeds.
            int adTime = MMKVUtil.get("ad_banner_code_id_splash_time", Integer.valueOf(1)).intValue();
            // MainActivity opened from the notification only cancels the bar and starts no ad.
            if (activity instanceof MainActivity &&
                    TextUtils.equals(((MainActivity) activity).getFromSource(), "f_notification")) {
                BestNotiBar.getInstance().cancelBar();
                return;
            }
            // Only CommonVisActivity screens lead to SpaActivity, and only when enterType reaches
            // adTime and the network is connected; the Spa screen gets source 2000.
            if (activity instanceof CommonVisActivity) {
                if (enterType < adTime) {
                    return;
                }
                if (!isNet) {
                    return;
                }
                LauncherInfo startInfo = new LauncherInfo();
                startInfo.source = 2000;
                Bundle bundle = new Bundle();
                bundle.putSerializable("key_bean", startInfo);
                Intent intent = new Intent(activity, SpaActivity.class);
                intent.putExtras(bundle);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        }
    };

    /**
     * Bridges CommonTracking to MobclickAgent and UMCrash. Event and error reports go through
     * ThreadManager's executor, while custom crash logs run on the caller's thread.
     */
    private CommonTracking.OnEventUmeng umengTracking = new CommonTracking.OnEventUmeng() {
        @Override
        public void onEvent(String eventId) {
            try {
                // Four fission APK event ids are also mirrored as ext events 10098 to 10101 before
                // the normal report.
                if (eventId.equals("FissionAPKDownloadStart")) {
                    SysCommonTracking.extEvent(10098);
                }
                if (eventId.equals("FissionAPKDownloadComplete")) {
                    SysCommonTracking.extEvent(10099);
                }
                if (eventId.equals("FissionAPKTuneUp")) {
                    SysCommonTracking.extEvent(10100);
                }
                if (eventId.equals("FissionAPKInstallSuccess")) {
                    SysCommonTracking.extEvent(10101);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    try {
                        // canDoSomething is checked when the task runs, not when the event is
                        // raised; reportError below sends without this check.
                        if (!CommonUtils.canDoSomething()) {
                            return;
                        }
                        MobclickAgent.onEvent(BaseCommonUtil.getApp(), eventId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void onEventObject(Context context, String eventId, Map<String, Object> map) {
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!CommonUtils.canDoSomething()) {
                            return;
                        }
                        MobclickAgent.onEventObject(context, eventId, map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void reportError(final Context context, String error) {
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    try {
                        MobclickAgent.reportError(context, error);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void generateCustomLog(String log, String type) {
            try {
                UMCrash.generateCustomLog(log, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void generateCustomLog(Exception exception, String type) {

            try {
                UMCrash.generateCustomLog(exception, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Ad SDK callbacks. For most of them, a call on the main thread is handed to
     * ThreadManager.setExecutors and the method returns, while a call from any other thread does
     * the same tracking directly.
     */
    private OnEventChangeListener eventChangeListener = new OnEventChangeListener() {
        @Override
        public void posAdShowSuccess(int adType, Parameters p) {
            String tag = "-posAdShowSuccess--" + CommonLog.isMainThread();

            if (checkMainThread()) {
                ThreadManager.getInstance().setExecutors(new Runnable() {
                    @Override
                    public void run() {
                        SysCommonTracking.posAdShowSuccess(adType, p);
                    }
                });
                return;
            }
            SysCommonTracking.posAdShowSuccess(adType, p);
        }

        @Override
        public void posFillFail(int adType, Parameters p) {

            String tag = "-posFillFail--" + CommonLog.isMainThread();
            if (checkMainThread()) {
                ThreadManager.getInstance().setExecutors(new Runnable() {
                    @Override
                    public void run() {
                        SysCommonTracking.posFillFail(adType, p);
                    }
                });
                return;
            }
            SysCommonTracking.posFillFail(adType, p);
        }

        @Override
        public void posAdFill(int adType, Parameters p, AdData ad) {

            String tag = "-posAdFill--" + CommonLog.isMainThread();
            if (checkMainThread()) {
                ThreadManager.getInstance().setExecutors(new Runnable() {
                    @Override
                    public void run() {
                        // posAdFill passes false and forcePosFill passes true to the same
                        // SysCommonTracking.posAdFill.
                        SysCommonTracking.posAdFill(false, adType, p, ad);
                    }
                });
                return;
            }
            SysCommonTracking.posAdFill(false, adType, p, ad);
        }

        @Override
        public void forcePosFill(int adType, Parameters p, AdData ad) {

            String tag = "-forcePosFill--" + CommonLog.isMainThread();
            if (checkMainThread()) {

                ThreadManager.getInstance().setExecutors(new Runnable() {
                    @Override
                    public void run() {
                        SysCommonTracking.posAdFill(true, adType, p, ad);
                    }
                });
                return;
            }
            SysCommonTracking.posAdFill(true, adType, p, ad);
        }

        @Override
        public void posAdRequest(int adType, Parameters p, AdData ad) {

            String tag = "-posAdRequest--" + CommonLog.isMainThread();
            if (checkMainThread()) {
                ThreadManager.getInstance().setExecutors(new Runnable() {
                    @Override
                    public void run() {
                        SysCommonTracking.posAdRequest(adType, p, ad);
                    }
                });
                return;
            }
            SysCommonTracking.posAdRequest(adType, p, ad);
        }

        @Override
        public void posShowFail(int adType, Parameters p) {

            String tag = "-posShowFail--" + CommonLog.isMainThread();
            if (checkMainThread()) {
                ThreadManager.getInstance().setExecutors(new Runnable() {
                    @Override
                    public void run() {
                        SysCommonTracking.posShowFail(adType, p);
                    }
                });
                return;
            }
            SysCommonTracking.posShowFail(adType, p);
        }

        @Override
        public void adClose(int adType, Parameters p, AdData adData) {
            String tag = "-adClose--" + CommonLog.isMainThread();
            if (adData != null) {
                // Because && binds tighter than ||, this is true for any type 1 ad, or for a type
                // 7 ad when VideoLabel.isTag2 matches p. In those cases the reward-video and label
                // state is closed and the background-enter flag is cleared.
                if (adData.type == 1 || adData.type == 7 && VideoLabel.getInstance().isTag2(p)) {
                    RewardVideoManager.getInstance().close();
                    VideoLabel.getInstance().close();
                    CommonStepUtils.Companion companion = CommonStepUtils.Companion;
                    if (companion.getInstance().getMIsBackGroundEnter()) {
                        companion.getInstance().setMIsBackGroundEnter(false);
                    }
                }
            }
            // The close is reported to CandidatePeriodTask on every call, even when adData is
            // null.
            CandidatePeriodTask.getInstance().reportRewardClose(adData);
        }

        @Override
        public void adVideoComplete(Parameters p, AdData adData) {
            // Video completion only hides the reward CTR through RewardVideoManager, on the
            // calling thread.
            RewardVideoManager.getInstance().onCtrGone();
        }

        @Override
        public boolean renderForceIntercept(int adType, Parameters p, AdData adData) {
            // Rendering is never intercepted.
            return false;
        }

        @Override
        public void adFill(int adType, Parameters p, int i, AdData ad) {
            // From here on, callbacks reach the private handlers through the static dispatch
            // helpers, on the executor when called from the main thread.
            if (checkMainThread()) {
                ThreadManager.getInstance().setExecutors(new Runnable() {
                    @Override
                    public void run() {
                        dispatchAdFill(PersonaliseObserver.this, adType, p, i, ad);
                    }
                });
            } else {
                dispatchAdFill(PersonaliseObserver.this, adType, p, i, ad);
            }
        }

        @Override
        public void adFillFail(int adType, Parameters p, AdData ad, int errCode, String errMsg) {
            if (checkMainThread()) {
                ThreadManager.getInstance().setExecutors(new Runnable() {
                    @Override
                    public void run() {
                        dispatchFillFail(PersonaliseObserver.this, adType, p, ad, errCode, errMsg);
                    }
                });
            } else {
                dispatchFillFail(PersonaliseObserver.this, adType, p, ad, errCode, errMsg);
            }
        }

        @Override
        public void adRendering(int adType, Parameters p, AdData ad) {
            if (checkMainThread()) {

                ThreadManager.getInstance().setExecutors(new Runnable() {
                    @Override
                    public void run() {
                        dispatchAdRendering(PersonaliseObserver.this, adType, p, ad);
                    }
                });
            } else {
                dispatchAdRendering(PersonaliseObserver.this, adType, p, ad);
            }
        }

        @Override
        public void adRequest(int adType, Parameters p, int i, AdData ad) {
            if (checkMainThread()) {

                ThreadManager.getInstance().setExecutors(new Runnable() {
                    @Override
                    public void run() {
                        dispatchAdRequest(PersonaliseObserver.this, adType, p, i, ad);
                    }
                });
            } else {
                dispatchAdRequest(PersonaliseObserver.this, adType, p, i, ad);
            }
        }

        @Override
        public void adRenderFail(int adType, Parameters p, AdData ad, String errMsg) {
            if (checkMainThread()) {

                ThreadManager.getInstance().setExecutors(new Runnable() {
                    @Override
                    public void run() {
                        dispatchRenderFail(PersonaliseObserver.this, adType, p, ad, errMsg);
                    }
                });
            } else {
                dispatchRenderFail(PersonaliseObserver.this, adType, p, ad, errMsg);
            }
        }

        // Unlike its neighbours, the dedup, business success and flag updates run on the calling
        // thread; only tracking and registration go to the executor.
        @Override
        public void adRenderingSuccess(int adType, Parameters p, AdData ad) {
            String tag = "-adRenderingSuccess--";
            String tagW = CommonLog.isMainThread();
            // For example, position 12 and sid "abc" give the key "12abc". The first success for
            // that key proceeds, and repeats return until adRendering2 removes the key.
            String key = p.position + ad.sid;
            if (renderedKeys.containsKey(key)) {
                return;
            }
            renderedKeys.put(key, true);
            AdBusinessPlus.getInstance().renderSuccess(p);
            // Uses the same precedence as adClose. The VideoLabel update is posted to the main
            // handler because this callback may arrive on any thread.
            if (ad.type == 1 || ad.type == 7 && VideoLabel.getInstance().isTag2(p)) {
                CommonUtils.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        VideoLabel.getInstance().onRenderingSuccess(p, ad);
                    }
                });
            }
            CommonAdConfig.setClickHome(false);
            // adType 3 also sends the splashAdShow event and startLuach tracking.
            if (adType == 3) {
                CommonTracking.onUmEvent("splashAdShow");
                SysCommonTracking.startLuach();
            }
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    SysCommonTracking.adRenderingSuccess(adType, p, ad);
                    // When no user id is stored for step_app_ad (0 or below), registration is
                    // posted, but only from the main process.
                    if (TokenUtils.getUserID("step_app_ad") <= 0) {
                        if (SystemHelper.isMainProcess()) {
                            CleanRequest.getInstance().postRegister();
                        }
                    }
                }
            });

            AdMaterials adMaterials = new AdMaterials();
            if (adMaterials.checkInstall(BaseCommonUtil.getApp())) {
                // 安裝成功後调用
                SysCommonTracking.marketDataEvent(adMaterials.getInstallData());
            }
        }

        @Override
        public void adUIRenderingSuccess(Aggregation aggregation, Parameters p, AdData ad, long loaded) {
            if (checkMainThread()) {
                ThreadManager.getInstance().setExecutors(new Runnable() {
                    @Override
                    public void run() {
                        dispatchUiRenderingSuccess(PersonaliseObserver.this, aggregation, p, ad, loaded);
                    }
                });
            } else {
                dispatchUiRenderingSuccess(PersonaliseObserver.this, aggregation, p, ad, loaded);
            }
        }

        @Override
        public void click(int adType, Parameters p, AdData ad) {
            if (checkMainThread()) {

                ThreadManager.getInstance().setExecutors(new Runnable() {
                    @Override
                    public void run() {
                        dispatchClick(PersonaliseObserver.this, adType, p, ad);
                    }
                });
            } else {
                dispatchClick(PersonaliseObserver.this, adType, p, ad);
            }
        }
    };
    /**
     * Starts activities requested through CommonRouter, always from the main handler.
     */
    private CommonRouter.OnEvocative routerListener = new CommonRouter.OnEvocative() {
        @Override
        public void evocative(Context context, Intent intent) {
            CommonUtils.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The two-argument form drops the request while a CommonVisActivity, the
                    // welcome, Spa or dispatch screen, or Baidu's AppActivity is on top; with no
                    // top activity it proceeds.
                    Activity topActivity = BaseCommonUtil.getTopActivity();
                    if (topActivity != null) {
                        if ((
                                topActivity instanceof CommonVisActivity
                        ) || (
                                topActivity instanceof WelComeActivity
                        ) || (
                                topActivity instanceof SpaActivity
                        ) || (
                                topActivity instanceof DispatchActivity
                        ) || (
                                topActivity instanceof AppActivity
                        )) {

                            return;
                        }
                    }
                    // When the app is not in the foreground the start goes through BackEngine;
                    // otherwise the given context starts the intent directly.
                    if (!SystemHelper.isRunningForeground(BaseCommonUtil.getApp())) {
                        BackEngine.getInstance().startActivity(context, intent);
                    } else {
                        context.startActivity(intent);
                    }
                }
            });
        }

        // Opens the launcher flow with source 3000 and the given string as the jump value.
        @Override
        public void openLauncherToApp(String s) {
            CommonUtils.mHandler.post(new Runnable() {
                @Override
                public void run() {
                    LauncherInfo startInfo = new LauncherInfo();
                    startInfo.jumpValue = s;
                    startInfo.source = 3000;
                    IntentHelper.startRouseLaucher(app, startInfo);

                }
            });
        }

        @Override
        public void evocative(Context context, Intent intent, boolean isInterruptMode) {
            try {
                CommonUtils.mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        boolean isBackground = !SystemHelper.isRunningForeground(BaseCommonUtil.getApp());
                        String tag = "isBackground" + isBackground;
                        if (isBackground) {
                            BackEngine.getInstance().startActivity(context, intent);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Reports SDK request-limit events to AsTracking.setAdEvent on the executor, each with its own
     * kind: 10 for adNoe, 11 for interval, 12 for count, 13 for new-install protect and 14 for the
     * default network timeout. JSON errors are printed.
     */
    private OnEventAdRequestListener adRequestListener = new OnEventAdRequestListener() {
        @Override
        public void pageShow(Parameters p) {
        }

        @Override
        public void adTimeInterval(Parameters p, int id) {
            int position = p.position;
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("ad_position", position);
                        object.put("ad_id", id);
                        AsTracking.setAdEvent(p, null, 11, object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void adDefNetTimeOut(Parameters p) {
            int position = p.position;
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("ad_position", position);
                        AsTracking.setAdEvent(p, null, 14, object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void adNoe(Parameters p) {
            int position = p.position;
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("ad_position", position);
                        AsTracking.setAdEvent(p, null, 10, object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void adNewInstalProtect(Parameters p, int id) {
            int position = p.position;
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("ad_position", position);
                        object.put("ad_id", id);
                        AsTracking.setAdEvent(p, null, 13, object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void adCount(Parameters p, int id) {
            int position = p.position;
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject object = new JSONObject();
                        object.put("ad_position", position);
                        object.put("ad_id", id);
                        AsTracking.setAdEvent(p, null, 12, object);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        @Override
        public void addPollingPond(Parameters p) {
            int position = p.position;
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> error = new HashMap<>();
                    error.put("ad_position", position);
                    CommonEvent.print(App.getInstance(), "PollingPondAdd", error);
                }
            });
        }

        @Override
        public void cleanPollingPond(int position) {
            ThreadManager.getInstance().setExecutors(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> error = new HashMap<>();
                    error.put("ad_position", position);
                    CommonEvent.print(App.getInstance(), "PollingPondRemove", error);
                }
            });
        }
    };
    /**
     * Set once the current scene ad's reward has been claimed, so later onComplete calls for it
     * return; reset by showSceneAd.
     */
    private boolean adLoaded = false;
    /**
     * Registered with EventBinder in init; passing this lets the binder's dialogs call back into
     * the scene flow.
     */
    private EventBinder.OnEventBinder eventBinderListener = new LauncherEventBinder(this);
    /**
     * Set when the current scene ad reports rendering success. onComplete without it shows the
     * no-ad result instead of claiming the reward.
     */
    private boolean renderFlag = false;

    /**
     * Runs once per scene ad that completed after rendering. Scene 31 posts events and opens the
     * withdraw coin dialog, scene 33 claims a rebate from the server, and scenes 1001, 2001 and
     * 3001 request answer coins; no other scene does anything here.
     */
    private void receiveSceneReward(EventModel model, CacheAdInfoChild preload, NetAdInfo netAdInfo) {
        // Read before branching but used only by scene 33, where a false result skips the server
        // call.
        boolean reward = BazPreLoadHelper.isReward(1);
        int type = model.type;
        int scene = model.scene;
        if (scene == 31) {
            // Type 10014 also posts 20055 before 300004.
            if (type == 10014) {
                EventBusUtils.post(new EventMessage<>(20055));
            }
            EventBusUtils.post(new EventMessage<>(300004));
            // After 300 ms the withdraw coin dialog for model.type opens over the top activity,
            // whatever wd_response_code holds.
            CommonUtils.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int responseCode = CommonConfig.wd_response_code;
                    if (responseCode != 62014 && responseCode != 620141 && responseCode != 62015) {
                        new WdRewardCoinSuccessDialog(BaseCommonUtil.getTopActivity(), model.type).show();
                    } else {
                        new WdRewardCoinSuccessDialog(BaseCommonUtil.getTopActivity(), model.type).show();
                    }
                }
            }, 300L);
        } else if (scene == 33) {
            if (reward) {
                // The rebate request uses the preload and net ad info captured by showSceneAd,
                // with the top activity as context.
                ReqNet.getInstance().postGoldWdRebateReceive(BaseCommonUtil.getTopActivity(), preload, netAdInfo,
                        new OnServerResponseListener<ReceiveGold>() {
                            @Override
                            public void error(int what, BaseResponse baseResponse) {
                                // A server error, a non-qualified response, or isReward being
                                // false all end in the super-lucky complete dialog after 600 ms.
                                CommonUtils.mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        WithdrawManager.getInstance()
                                                .showSuperLuckyCompleteDialog(BaseCommonUtil.getTopActivity(), type);
                                    }
                                }, 600L);
                            }

                            @Override
                            public void success(int what, BaseResponse<ReceiveGold> response) {
                                if (ResHelper.isQualifedData(response)) {
                                    HomeGuideInfo guideInfo = new HomeGuideInfo().getData();
                                    // Until the new-user guide is finished, a successful claim
                                    // sets the guide to step 6 when step_guide_is_show_six_seven
                                    // is 1, otherwise to -1, and then saves it.
                                    if (!guideInfo.isFinishNewPersonalGuide()) {
                                        if (StartInfoManager.getInstance().getStartInfo().step_guide_is_show_six_seven == 1) {
                                            guideInfo.setType(6);
                                        } else {
                                            guideInfo.setType(-1);
                                        }
                                        guideInfo.addData();
                                    }
                                    ReceiveGold gold = response.getData();
                                    // The gold is tagged with the model type so that code 12 in
                                    // LauncherEventBinder picks the 10010 or 10012 origin before
                                    // showing the reward dialog.
                                    gold.type = model.type;
                                    EventMessage message = new EventMessage<>(12);
                                    message.setData(gold);
                                    EventBinder.getInstance().navEvent(message);
                                    EventBusUtils.post(new EventMessage<>(20055));
                                } else {
                                    CommonUtils.mHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            WithdrawManager.getInstance()
                                                    .showSuperLuckyCompleteDialog(BaseCommonUtil.getTopActivity(), type);
                                        }
                                    }, 600L);
                                }
                            }
                        });
            } else {
                CommonUtils.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WithdrawManager.getInstance().showSuperLuckyCompleteDialog(BaseCommonUtil.getTopActivity(), type);
                    }
                }, 600L);
            }
        } else if (scene == 1001 || scene == 2001 || scene == 3001) {
            // Preloads AnswerDialogManager, then requests answer-game coins for the scene; 20058
            // carries the SignSuccessInfo on success.
            AnswerDialogManager.getInstance().preload();
            AnswerReq.getInstance().postAnswerGameGetCoin(BaseCommonUtil.getApp(), netAdInfo, preload, model.scene,
                    new OnServerResponseListener<SignSuccessInfo>() {
                        @Override
                        public void error(int what, BaseResponse baseResponse) {
                            // An error and a non-qualified response both post 20057, the same
                            // event showSceneResult posts for these scenes when no ad plays.
                            EventBusUtils.post(new EventMessage<>(20057));
                        }

                        @Override
                        public void success(int what, BaseResponse<SignSuccessInfo> response) {
                            if (ResHelper.isQualifedData(response)) {
                                SignSuccessInfo info = response.getData();
                                EventMessage message = new EventMessage<>(20058);
                                message.setData(info);
                                EventBusUtils.post(message);
                            } else {
                                EventBusUtils.post(new EventMessage<>(20057));
                            }
                        }
                    });
        }
    }

    private void onSceneAdRendered(EventModel model, Parameters p, AdData ad) {
        int scene = model.scene;
    }

    private boolean isMainThread() {
        // True only on the thread that owns the main looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    private boolean checkMainThread() {
        // The ad callbacks use this to decide whether to hand tracking to the executor.
        return isMainThread();
    }

    // scenes that show a rewarded ad before the reward is granted
    private boolean isRewardScene(EventModel model) {
        int scene = model.scene;
        return scene == 31 || scene == 33 || scene == 1001 || scene == 2001 || scene == 3001 || scene == 100;
    }

    /**
     * Entered from LoadingAnimRunnable. Reward scenes render the preloaded ad for model.position;
     * other scenes are posted as event 7 carrying the model. Without a preload, or when
     * ErvsAdCache marks the position closed, the ad is skipped and the scene result is shown.
     */
    private void showSceneAd(EventModel model) {
        if (isRewardScene(model)) {
            int position = model.position;
            CacheAdInfoChild preload = BazPreLoadHelper.findNewPreload(position);
            if (preload == null || ErvsAdCache.isClosePosition(position)) {
                showSceneResult(model);
                return;
            }
            NetAdInfo netAdInfo = BazPreLoadHelper.getCacheNetAdInfo(position);
            // Both flags are reset before each render, so they describe only the latest scene ad;
            // two scene ads in flight at once would share them.
            adLoaded = false;
            renderFlag = false;
            BaseAdAssistant.getInstance().renderAd(position, model.scene, new OnAggregationListener() {
                @Override
                public void onComplete(Parameters p, AdData ad) {
                    // A call before any render shows the result without setting adLoaded. The
                    // first call after a render claims the reward, and later calls return.
                    if (adLoaded) {
                        return;
                    }
                    if (!renderFlag) {
                        showSceneResult(model);
                        return;
                    }
                    adLoaded = true;
                    receiveSceneReward(model, preload, netAdInfo);
                }

                @Override
                public void onRenderingSuccess(Integer adType, Parameters p, AdData ad) {
                    renderFlag = true;
                    onSceneAdRendered(model, p, ad);
                }
            });
        } else {
            EventBusUtils.post(new EventMessage<>(7, model));
        }
    }

    /**
     * Handles a scene that ends without a rewarded ad. A from of fg_lucky opens function guide 4
     * whatever the scene. Otherwise, scene 31 hands the type to doResult, scene 33 shows the
     * super-lucky complete dialog after 600 ms, and answer scenes post 20057; other scenes do
     * nothing.
     */
    private void showSceneResult(EventModel model) {
        if (TextUtils.equals("fg_lucky", model.from)) {
            FunctionGuiderActivity.show(4, "HomeBtn");
        } else {
            int scene = model.scene;
            if (scene == 31) {
                String msg = "Loading anim from:" + model.scene + ",type:" + model.type + "，from" + model.from;
                WithdrawManager.getInstance().doResult(model.type);
            } else if (scene == 33) {
                CommonUtils.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        WithdrawManager.getInstance()
                                .showSuperLuckyCompleteDialog(BaseCommonUtil.getTopActivity(), model.type);
                    }
                }, 600L);
            } else if (scene == 1001 || scene == 2001 || scene == 3001) {
                EventBusUtils.post(new EventMessage<>(20057));
            }
        }
    }

    /**
     * Static entry points that forward to private methods: LauncherEventBinder and
     * LoadingAnimRunnable use the first two, and the executor tasks in eventChangeListener use the
     * rest.
     */
    public static void dispatchPreload(PersonaliseObserver observer, EventModel model) {
        observer.showSceneAd(model);
    }

    public static void dispatchSceneResult(PersonaliseObserver observer, EventModel model) {
        observer.showSceneResult(model);
    }

    public static void dispatchAdFill(PersonaliseObserver observer, int adType, Parameters p, int i, AdData ad) {
        observer.adFill2(adType, p, i, ad);
    }

    public static void dispatchFillFail(PersonaliseObserver observer, int adType, Parameters p, AdData ad, int code, String msg) {
        observer.adFillFail2(adType, p, ad, code, msg);
    }

    public static void dispatchRenderFail(PersonaliseObserver observer, int adType, Parameters p, AdData ad, String errMsg) {
        observer.adRenderFail2(adType, p, ad, errMsg);
    }

    public static void dispatchAdRendering(PersonaliseObserver observer, int adType, Parameters p, AdData ad) {
        observer.adRendering2(adType, p, ad);
    }

    public static void dispatchAdRequest(PersonaliseObserver observer, int adType, Parameters p, int i, AdData ad) {
        observer.adRequest2(adType, p, i, ad);
    }

    public static void dispatchUiRenderingSuccess(PersonaliseObserver observer, Aggregation aggregation, Parameters p,
            AdData ad, long loaded) {
        observer.trackUiRenderingSuccess(aggregation, p, ad, loaded);
    }

    public static void dispatchClick(PersonaliseObserver observer, int adType, Parameters p, AdData ad) {
        observer.adClick(adType, p, ad);
    }

    /**
     * Sends one AdvertiseRenderingSuccessUI event per UI render; a null adData or aggregation
     * throws and is only printed.
     */
    private void trackUiRenderingSuccess(Aggregation aggregation, Parameters p, AdData adData, long loaded) {
        try {
            String tagW = CommonLog.isMainThread();
            Map<String, Object> error = new HashMap<>();
            error.put("ad_type", "" + adData.type);
            error.put("ad_position", "" + p.position);
            error.put("ad_sid", "" + adData.sid);
            error.put("ad_pid", "" + adData.pid);
            error.put("rid", "" + adData.rid);
            error.put("render_type", "" + adData.render_type);
            error.put("style_type", "" + aggregation.style_type);
            // loaded 0 is reported as "ready", and any other value, say 3500, as "more than 2s".
            error.put("show_type", loaded == 0 ? "ready" : "more than " + 2 + "s");
            CommonTracking.onUmEventObject(BaseCommonUtil.getApp(), "AdvertiseRenderingSuccessUI", error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the first click per position and sid until the next adRendering2. It sets
     * BaseConfig.isVisceraExit, which makes advShowListener skip its ad, sets
     * AppConstants.isFromReceiver, and records reward click 2 for a type 1 ad before tracking.
     */
    private void adClick(int adType, Parameters p, AdData ad) {
        String key = p.position + ad.sid;
        if (clickedKeys.containsKey(key)) {
            return;
        }
        clickedKeys.put(key, true);
        BaseConfig.isVisceraExit = true;
        AppConstants.isFromReceiver = true;
        try {
            CommonAdConfig.covertAdTyoe(adType);
            CommonAdConfig.covertStr(ad.pid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ad.type == 1) {
            RewardCtrInfoManager.getInstance().doRewardClick(2);
        }
        SysCommonTracking.adClick(adType, p, ad);
    }

    private void adFill2(int adType, Parameters p, int i, AdData ad) {
        String tag = "-adFill--" + CommonLog.isMainThread();
        int position = p.position;
        // The fill is tracked before the conversion block, so an exception there cannot stop the
        // tracking.
        SysCommonTracking.adFill(adType, p, i, ad);
        try {
            CommonAdConfig.covertAdTyoe(adType);
            CommonAdConfig.covertStr(ad.pid);
            String sidText = ad.sid + "</font>";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void adFillFail2(int adType, Parameters p, AdData ad, int code, String msg) {
        // ad.sid is read outside the try, so this requires a non-null ad; tracking comes after the
        // conversion block.
        String tag = "-adFillFail--" + CommonLog.isMainThread() + ",sid:" + ad.sid + ",code:" + code + ",msg:" + msg;
        int position = p.position;
        try {
            CommonAdConfig.covertAdTyoe(adType);
            CommonAdConfig.covertStr(ad.pid);
            String sidText = ad.sid + "</font>";
        } catch (Exception e) {
            e.printStackTrace();
        }
        SysCommonTracking.adFillFail(adType, p, ad, code, msg);

    }

    private void adRenderFail2(int adType, Parameters p, AdData ad, String errMsg) {
        String tag = "-adRenderFail--" + CommonLog.isMainThread();
        int position = p.position;
        try {
            CommonAdConfig.covertAdTyoe(adType);
            CommonAdConfig.covertStr(ad.pid);
            String sidText = ad.sid + "</font>";
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Tracking runs even if the conversion block threw and printed its exception.
        SysCommonTracking.adRenderFail(adType, p, ad, errMsg);
    }

    private void adRendering2(int adType, Parameters p, AdData ad) {
        String tag = "-adRendering--" + CommonLog.isMainThread();
        // A new render clears both dedup keys for this position and sid, so the next click and
        // render success are handled again; p and ad must be non-null.
        String key = p.position + ad.sid;
        clickedKeys.remove(key);
        renderedKeys.remove(key);
        try {
            CommonAdConfig.covertAdTyoe(adType);
            CommonAdConfig.covertStr(ad.pid);
            String sidText = ad.sid + "</font>";
        } catch (Exception e) {
            e.printStackTrace();
        }
        SysCommonTracking.adRendering(adType, p, ad);
    }

    private void adRequest2(int adType, Parameters p, int i, AdData ad) {
        // Requires a non-null ad, since its sid and pid are read before
        // SysCommonTracking.adRequest runs.
        String tag = "-adRequest--" + CommonLog.isMainThread() + "####sid:" + ad.sid + ",pid:" + ad.pid;
        int position = p.position;
        SysCommonTracking.adRequest(adType, p, i, ad);
        try {
            CommonAdConfig.covertAdTyoe(adType);
            CommonAdConfig.covertStr(ad.pid);
            String sidText = ad.sid + "</font>";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
