/*
 * Loads and shows interstitial ads through the shared ad assistant, using one singleton that keeps
 * the trigger source, ad scene and show flags between calls. The public render entry points show a
 * cached ad after a 500 ms delay, or fall back to preloadInterstitial, which loads with load way
 * 100 and renders when the load completes. renderInterstitial loads with load way 101 and tracks
 * the rendering, end and close callbacks. doInterstitialAd is the shared load path: it throttles
 * main-tab triggers with a timestamp kept in MMKV, builds Parameters for position 3, and may delay
 * or skip the load for business scenes. When a waited-for show ends or cannot happen, event 20026
 * is posted and mIsShow is cleared, so it fires once per wait.
 */
package answer.king.dr.common.manager;

import a.quick.answer.ad.common.BazPreLoadHelper;
import a.quick.answer.ad.listener.OnAggregationListener;
import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.NetAdInfo;
import a.quick.answer.ad.model.Parameters;
import a.quick.answer.ad.utils.AdCommonUtils;

import android.app.Activity;

import answer.king.dr.common.base.BaseAdAssistant;
import answer.king.dr.common.model.RewardCtrInfo;
import answer.king.dr.common.utils.CommonUtils;

import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.EventBusUtils;
import com.xlhd.basecommon.utils.MMKVUtil;

public class InterstitialManager {
    /**
     * MMKV key holding the time in seconds of the last main-tab load, which is compared against
     * tab_ad_interval.
     */
    private static final String LAST_INTERSTITIAL_AD_TIME = "last_interstitial_ad_time";
    private static final String TAG = "step_app_interstitial";
    private static final String TAG_PLUS = TAG + "step_app_ad_business_plus";

    /**
     * Trigger source of the latest call. doInterstitialAd dereferences it, so every entry point
     * sets it before loading.
     */
    private String from;
    /**
     * Set by onRendering. The next renderInterstitial call that finds it set clears it and returns
     * without loading, so a showing ad is not stacked. onEnd and onAdClose also clear it.
     */
    private boolean isRender = false;
    /**
     * Set by preload("f_splash") and consumed by the first later "f_main_tab" render, which is
     * relabeled as a splash show.
     */
    private boolean isSplash = false;
    /**
     * Keeps event 20037 from being posted twice for one show. It is reset at the start of each
     * renderInterstitial.
     */
    private boolean isClose = false;
    /**
     * True while a caller is waiting for the interstitial outcome. Whichever path finishes first
     * posts 20026 and clears it.
     */
    private boolean mIsShow = false;
    private boolean mIsPreloadSuccess = false;
    private int position = 3;
    /**
     * Default scene 2. A special scene (for example 38) is meant for one load, and
     * doInterstitialAd puts 2 back for business scenes.
     */
    private int scene = 2;

    /**
     * 处理插屏广告
     */
    private void doInterstitialAd(int load_way, OnAggregationListener listener) {
        // Main-tab throttle. With tab_ad_interval 60 and a stored time of 1000, now=1030 gives 30
        // < 60 and returns; now=1070 stores 1070 and loads.
        if (from.equals("f_main_tab")) {
            RewardCtrInfo rewardCtrInfo = RewardCtrInfoManager.getInstance().getRewardCtrInfo();
            long nowTime = System.currentTimeMillis() / 1000;
            long preTime = MMKVUtil.get(LAST_INTERSTITIAL_AD_TIME, 0L);
            if (nowTime - preTime < rewardCtrInfo.tab_ad_interval) {
                return;
            }
            // The time is stored before loading, so a load that later fails still starts the
            // interval.
            MMKVUtil.set(LAST_INTERSTITIAL_AD_TIME, nowTime);
        }

        Parameters parameters = new Parameters(AdCommonUtils.getTopActivity(), position);
        parameters.scenes = scene;
        parameters.setLoadWay(load_way);
        parameters.setOnAggregationListener(listener);
        AdBusinessPlus adBusinessPlus = AdBusinessPlus.getInstance();
        boolean isBusinessAd = adBusinessPlus.isAdBusinessInterstitial(scene);
        if (isBusinessAd) {
            // Business scenes may be refused for this position. In that case the scene falls back
            // to 2 and nothing is loaded.
            boolean isCan = AdBusinessPlus.getInstance().isSceneCanRender(position, scene);
            long delayTime = adBusinessPlus.getDelayTime(scene);
            if (!isCan) {
                scene = 2;
                return;
            }
            // The load runs on CommonUtils.mHandler after the scene's delay. Parameters already
            // copied the scene, so resetting scene below does not affect this pending load.
            CommonUtils.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    BaseAdAssistant.getInstance().loadAd(parameters);
                }
            }, delayTime);
        } else {
            BaseAdAssistant.getInstance().loadAd(parameters);
        }
        if (isBusinessAd) {
            scene = 2;
        }
    }


    private void doPreloadRender(Activity activity, String triggerFrom) {
        if (activity != null) {
            boolean isCachePosition = BazPreLoadHelper.isCachePosition(position);
            // The ad renders only if some activity is on top, the given activity is not finishing,
            // and the position has a cached ad.
            boolean isTopActivity = (BaseCommonUtil.getTopActivity() != null && !activity.isFinishing()) ? true : false;
            if (isTopActivity && isCachePosition) {
                renderInterstitial(triggerFrom);
            }else {
                // Nothing can be shown here, so a waiting caller is released with event 20026.
                if(mIsShow){
                    EventBusUtils.post(new EventMessage<>(20026));
                    mIsShow = false;
                }
            }
        }else {
            if(mIsShow){
                EventBusUtils.post(new EventMessage<>(20026));
                mIsShow = false;
            }
        }
    }


    /**
     * Holder idiom: the instance is created when getInstance first touches Holder.
     */
    public static class Holder {
        public static InterstitialManager INSTANCE = new InterstitialManager();

        private Holder() {
        }
    }

    public static InterstitialManager getInstance() {
        return Holder.INSTANCE;
    }

    private InterstitialManager() {
    }


    /**
     * 预加载逻辑
     *
     * @param triggerFrom
     */
    private void preloadInterstitial(String triggerFrom, Activity activity) {
        from = triggerFrom;
        // Cleared on every call so the 5-second watchdog below judges only this load.
        mIsPreloadSuccess = false;
        // If an ad is already ready, rendering is attempted at once instead of loading again.
        if (BazPreLoadHelper.isAdReady(position)) {
            doPreloadRender(activity, triggerFrom);
            return;
        }
        doInterstitialAd(100, new OnAggregationListener() {
            @Override
            public void onComplete(Parameters parameters, AdData adData) {
                doPreloadRender(activity, triggerFrom);
                // Set after the render attempt, so the watchdog treats the load as done only once
                // doPreloadRender has run.
                mIsPreloadSuccess = true;
            }
        });
        // Watchdog: if a caller is waiting and the load has not completed within 5000 ms, event
        // 20026 is posted so the caller is not stuck.
        if(mIsShow){
            CommonUtils.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(!mIsPreloadSuccess){
                        if(mIsShow){
                            EventBusUtils.post(new EventMessage<>(20026));
                            mIsShow = false;
                        }
                    }
                }
            },5000);
        }
    }

    /**
     * 预加载逻辑
     *
     * @param triggerFrom
     */
    public void preload(String triggerFrom) {
        from = triggerFrom;
        if (triggerFrom.equals("f_splash")) {
            // Marks that the next main-tab render should count as a splash show.
            isSplash = true;
        }
        // With a null activity, doPreloadRender never renders. This call therefore only fills the
        // cache, and posts 20026 if a show is still waiting.
        preloadInterstitial(triggerFrom, null);
    }

    public void render(String triggerFrom, Activity activity, boolean isSplashShow) {
        this.from = triggerFrom;
        // isSplashShow makes the caller wait for event 20026 when the show ends or fails.
        this.mIsShow = isSplashShow;

        // A cached ad renders after 500 ms on the main handler. Otherwise preloading with this
        // activity renders when the load completes.
        if (BazPreLoadHelper.isCachePosition(position)) {
            CommonUtils.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    renderInterstitial(triggerFrom);
                }
            }, 500);
        } else {
            preloadInterstitial(triggerFrom, activity);
        }
    }

    /**
     * 展示逻辑
     *
     * @param triggerFrom
     */
    public void renderInterstitial(String triggerFrom, int scene) {
        this.from = triggerFrom;
        // The scene is consumed by the next doInterstitialAd call.
        this.scene = scene;
        renderInterstitial(triggerFrom);
    }
    /**
     * 展示逻辑
     *
     * @param triggerFrom
     */
    public void renderInterstitial(String triggerFrom) {
        // This trigger always uses scene 38, overriding any scene set by the caller.
        if (triggerFrom.equals("f_gold_receive_dismiss")) {
            this.scene = 38;
        }
        if (isSplash && triggerFrom.equals("f_main_tab")) {
            isSplash = false;
            //启动页面加载，首页展示插屏广告要修改场景
            triggerFrom = "f_splash";
        }

        this.from = triggerFrom;
        if (isRender) {
            isRender = false;
            return;
        }
        final String finalTriggerFrom = triggerFrom;

        isClose = false;
        doInterstitialAd(101, new OnAggregationListener() {
            @Override
            public void onAdNotShow(Parameters parameters, NetAdInfo netAdInfo) {
            }

            @Override
            public void onRendering(Integer adType, Parameters parameters, AdData adData) {
                isRender = true;
            }

            @Override
            public void onEnd(Integer aggregationType, Integer adType) {
                // A finished show releases a waiting caller exactly once.
                if(mIsShow){
                    mIsShow = false;
                    EventBusUtils.post(new EventMessage<>(20026));

                }
                isRender = false;
            }

            @Override
            public void onAdClose(Integer aggregationType, Integer adType) {
                isRender = false;
                if (isClose) {
                    return;
                }
                // Only gold-receive dismiss shows report their close, via event 20037.
                if (finalTriggerFrom.equals("f_gold_receive_dismiss")) {
                    isClose = true;
                    EventBusUtils.post(new EventMessage<>(20037));
                }
            }
        });
    }

    /**
     * Same flow as the three-argument render, but mIsShow keeps whatever value an earlier call
     * left.
     */
    public void render(String triggerFrom, Activity activity) {
        this.from = triggerFrom;

        if (BazPreLoadHelper.isCachePosition(position)) {
            CommonUtils.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    renderInterstitial(triggerFrom);
                }
            }, 500);
        } else {
            preloadInterstitial(triggerFrom, activity);
        }
    }
}
