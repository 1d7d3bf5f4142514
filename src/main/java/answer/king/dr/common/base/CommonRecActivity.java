/*
 * Shows a brief recall screen tied to a reward-video ad slot. The static start posts work to the
 * shared handler, refreshes the reward preload for the given position and scene, and launches this
 * activity in a new task through BackEngine, with both values as extras. onCreate reads them back,
 * refreshes the preload again, records show events and asks RewardVideoManager to jump. Two
 * seconds later it either brings the manager's second activity forward or records a failure, and
 * it finishes in both cases.
 */
package answer.king.dr.common.base;

import a.quick.answer.ad.common.BazPreLoadHelper;
import a.quick.answer.ad.common.LubanCommonLbAdConfig;
import a.quick.answer.ad.model.Parameters;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import answer.king.dr.common.R;
import answer.king.dr.common.databinding.ViewRecallBinding;
import answer.king.dr.common.manager.RewardVideoManager;
import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.common.utils.CommonUtils;

import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.ThreadManager;
import com.xlhd.lock.manager.BackEngine;

import java.util.HashMap;
import java.util.Map;

public class CommonRecActivity extends DataBindingActivity<ViewRecallBinding> {
    /**
     * Ad position from the "key_position" extra. It fills the preload parameters and switches the
     * intercept callback on and then off around the relaunch.
     */
    private int adPosition;//广告位
    /**
     * Scene from the "key_scenes" extra. It is sent as a string under "Scene" in every tracking
     * map this class builds.
     */
    private int adScenes;


    /**
     * The preload and the launch are posted to CommonUtils.mHandler instead of running inline. The
     * extra keys used here must match the ones onCreate reads.
     */
    public static void start(final int position, final int ad_scenes) {
        CommonUtils.mHandler.post(new Runnable() {
            @Override
            public void run() {
                // 预加载新广告
                final Parameters parameters = new Parameters();
                parameters.position = position;
                parameters.scenes = ad_scenes;
                BazPreLoadHelper.refreshReward(parameters, null, true);
                Application app = BaseCommonUtil.getApp();
                Intent intent = new Intent(app, CommonRecActivity.class);
                // NEW_TASK is needed because the intent is started from the Application context,
                // not from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("key_position", position);
                intent.putExtra("key_scenes", ad_scenes);
                BackEngine.getInstance().startActivity(app, intent);
            }
        });
    }

    @Override
    public int initContentViewRes() {
        return R.layout.view_recall;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When an extra is missing, position and scene both default to 0.
        adPosition = getIntent().getIntExtra("key_position", 0);
        adScenes = getIntent().getIntExtra("key_scenes", 0);
        // 预加载新广告
        final Parameters parameters = new Parameters();
        parameters.position = adPosition;
        parameters.scenes = adScenes;
        // Load way 101 is set here and again in the delayed refresh. The preload in start() leaves
        // it unset.
        parameters.setLoadWay(101);
        BazPreLoadHelper.refreshReward(parameters, null, true);

        // Show tracking runs on a ThreadManager executor. An exception from the analytics call is
        // caught and printed, so it cannot abort onCreate.
        ThreadManager.getInstance().setExecutors(new Runnable() {
            @Override
            public void run() {
                SysCommonTracking.extEvent(10078);
                try {
                    Map map = new HashMap<>();
                    map.put("Scene", "" + adScenes);
                    CommonTracking.onUmEventObject(CommonRecActivity.this, "RewardVideoRecallShow", map);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        SysCommonTracking.extEvent(10133);
        SysCommonTracking.extEvent(10096);
        CommonTrackingCategory.onDesktopGuideEvent("DesktopGuidePopupShow", "Recall激励广告召回");

        // 跳转下级落地页
        RewardVideoManager.getInstance().doJump();

        // The check runs 2000 ms after creation, which gives doJump time to open the next screen.
        CommonUtils.mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The manager's second activity picks the branch. If it exists and is not
                // finishing, it is brought forward. If it is null or finishing, a recall failure
                // is recorded.
                Activity activity = RewardVideoManager.getInstance().getSecondActivity();
                if (activity != null && !activity.isFinishing()) {
                    // The intercept flag for adPosition stays on from here until the follow-up one
                    // second later turns it off.
                    LubanCommonLbAdConfig.setInterceptCallback(adPosition, true);
                    // A fresh intent targets the same class as the live activity and is marked
                    // with from_source "RewardVideoRecall" so the receiver can tell where it came
                    // from.
                    Intent intent = new Intent(CommonRecActivity.this, activity.getClass());
                    String message = "--热启动-------------" + activity.getClass().getSimpleName();
                    intent.putExtra("from_source", "RewardVideoRecall");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    try {
                        Map map = new HashMap<>();
                        map.put("Scene", "" + adScenes);
                        CommonTracking.onUmEventObject(CommonRecActivity.this, "RewardVideoRecallCode", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The follow-up runs about a second after this activity has already called
                    // finish(). It reuses the parameters object built in onCreate, so the refresh
                    // and the unregister apply to the same position and scene.
                    CommonUtils.mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 预加载新广告
                            parameters.setLoadWay(101);
                            LubanCommonLbAdConfig.setInterceptCallback(adPosition, false);
                            BazPreLoadHelper.refreshReward(parameters, null, true);

                            // 反注册的操作
                            LubanCommonLbAdConfig.unRegisterOnAggregationListener(parameters);
                        }
                    }, 1000);
                } else {
                    try {
                        Map map = new HashMap<>();
                        map.put("Scene", "" + adScenes);
                        CommonTracking.onUmEventObject(CommonRecActivity.this, "RewardVideoRecallFail", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // finish() runs on both branches, so the recall screen closes roughly two seconds
                // after it is created whatever the outcome.
                finish();
            }
        }, 2000);


    }
}
