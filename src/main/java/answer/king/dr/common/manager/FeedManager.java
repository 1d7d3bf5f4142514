/*
 * Loads a feed ad at position 4 for a scene. When position 4 has no cache, or AdBusinessPlus
 * refuses the scene, the listener gets onComplete(null, null) at once. Otherwise two tasks are
 * posted on the pending view: a 300 ms upward slide of 30dp, starting 200 ms before the scene's
 * delay, and then the ad load at that delay. The delay is read from the map that isSceneCanRender
 * has just filled, so the gate check must come first.
 */
package answer.king.dr.common.manager;

import a.quick.answer.ad.common.BazPreLoadHelper;
import a.quick.answer.ad.listener.OnAggregationListener;
import a.quick.answer.ad.model.Parameters;
import a.quick.answer.ad.utils.AdCommonUtils;

import android.animation.ObjectAnimator;
import android.view.View;

import answer.king.dr.common.base.BaseAdAssistant;
import answer.king.dr.common.utils.DensityUtils;

/**
 * desc   : 信息流展示管理工具
 */
public class FeedManager {
    public static final String TAG = "step_app_ad_business_plus";

    public static FeedManager getInstance() {
        return Holder.INSTANCE;
    }

    public void loadFeed(View pendRootView, int scenes, int layoutId, View rootView, OnAggregationListener onFeedAggregationListener) throws Exception {

        // With no cached ad for position 4, the listener completes at once with nulls and nothing
        // is scheduled.
        if (!BazPreLoadHelper.isCachePosition(4)) {
            onFeedAggregationListener.onComplete(null, null);
            return;
        }

        AdBusinessPlus adBusinessPlus = AdBusinessPlus.getInstance();

        // 判断当前场景是否可以展示广告
        boolean canShow = adBusinessPlus.isSceneCanRender(4, scenes);
        if (!canShow) {
            String debugStr = "is scene " + scenes + " can render feed ? " + canShow;
            // As with no cached ad, the listener completes at once with nulls.
            onFeedAggregationListener.onComplete(null, null);
            return;
        }

        // 当前场景延时时间
        long delayTime = adBusinessPlus.getDelayTime(scenes);
        String debugStr = "Feed scene " + scenes + " can! delay time:";

        // 广告加载前将布局上移
        pendRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator animator = ObjectAnimator.ofFloat(pendRootView, "translationY",
                        pendRootView.getTranslationY() - DensityUtils.dp2px(30.0f));
                animator.setDuration(300);
                animator.start();
            }
        }, delayTime - 200);

        pendRootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 加载新的广告
                Parameters parameters = new Parameters(
                        AdCommonUtils.getTopActivity(),
                        4,
                        rootView);

                parameters.nativeRes = layoutId;
                parameters.setLoadWay(101);
                parameters.scenes = scenes;
                // 设置广告点击事件
                parameters.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            parameters.parentView.removeAllViews();
                            parameters.parentView.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

                // On this path the caller's listener is handed to the ad load and is reached
                // through it.
                parameters.setOnAggregationListener(onFeedAggregationListener);
                BaseAdAssistant.getInstance().loadAd(parameters);
            }
        }, delayTime);

    }

    public static class Holder {
        public static FeedManager INSTANCE = new FeedManager();

        private Holder() {
        }
    }
}
