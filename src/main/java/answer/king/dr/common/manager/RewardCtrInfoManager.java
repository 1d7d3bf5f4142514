/*
 * Keeps the reward-video control config, fetched from the server as getMc type 18, in memory and
 * as JSON in MMKV, along with a click status stored in MMKV. getRewardCtrInfo falls back from
 * memory to the saved JSON and then to a default instance. refreshRewardCtrInfo throttles network
 * requests, and the response listener stores qualified data and stamps the refresh time.
 */
package answer.king.dr.common.manager;

import android.text.TextUtils;

import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.helper.ResHelper;
import answer.king.dr.common.model.RewardCtrInfo;
import answer.king.dr.common.net.SysReq;

import com.google.gson.Gson;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.TokenUtils;
import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.model.BaseResponse;

public class RewardCtrInfoManager {
    public static final String TAG = "step_app_ctr";
    /**
     * Stored click status: 1 by default, 2 or 3 count as clicked, and 3 is the waiting state
     * cleared by resetCtrClick.
     */
    private final static String CLICK_STATUS = "step_app_ctr_reward_click";
    private RewardCtrInfo rewardCtrInfo;
    private long lastRequestRefreshTime;
    private long lastNetRefreshTime;


    public static class Holder {
        public static RewardCtrInfoManager INSTANCE = new RewardCtrInfoManager();

        private Holder() {
        }
    }

    public static RewardCtrInfoManager getInstance() {
        return RewardCtrInfoManager.Holder.INSTANCE;
    }

    public void close() {
        MMKVUtil.set("first_rend_video", false);
    }

    public void doRewardClick(int is) {
        // Status 2 also restarts click_done_count at 0.
        if (is == 2) {
            MMKVUtil.set("click_done_count", 0);
        }
        MMKVUtil.set(CLICK_STATUS, is);
        RewardVideoManager.getInstance().doRewardClick();
    }

    public RewardCtrInfo getRewardCtrInfo() {
        if (rewardCtrInfo == null) {
            try {
                // A parse failure is caught and leaves the field null, so the default instance
                // below is used.
                String readLocaJson = MMKVUtil.get("key_reward_ctr_info", "");
                if (!TextUtils.isEmpty(readLocaJson)) {
                    rewardCtrInfo = new Gson().fromJson(readLocaJson, RewardCtrInfo.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // This fallback makes the result never null, so callers such as isCan can dereference it.
        if (rewardCtrInfo == null) {
            rewardCtrInfo = new RewardCtrInfo();
        }
        return rewardCtrInfo;
    }

    public boolean isCan(int times) {
        getRewardCtrInfo();
        return rewardCtrInfo.isCan(times);
    }

    public boolean isClick() {
        int status = MMKVUtil.get(CLICK_STATUS, 1);
        return status == 2 || status == 3;
    }

    /**
     * 获取视频广告配置信息
     */
    public void refreshRewardCtrInfo() {
        int userID = TokenUtils.getUserID("step_app_ad");
        // Without a logged-in user ID, no request is made.
        if (userID <= 0) {
            //没有登录，不需要展示
            return;
        }

        final boolean isColdStart = CommonConfig.isColdStart();
        long nowTime = System.currentTimeMillis() / 1000;
        // On a warm start both timestamps are zeroed, so both checks below pass and a request is
        // always sent.
        if (!isColdStart) {
            //热启动每次都刷新新数据
            lastNetRefreshTime = 0;
            lastRequestRefreshTime = 0;
        }
        long refreshIntervals = (nowTime - lastNetRefreshTime);
        // With the last response at 1000, now=1600 gives 600 and skips; now=2900 gives 1900 and
        // requests. A zero or negative gap does not block.
        if (refreshIntervals > 0 && refreshIntervals < 1800) {
            return;
        }
        // Requests within 5 s of the previous one are dropped, because lastRequestRefreshTime is
        // stamped before the response arrives.
        if (nowTime - lastRequestRefreshTime < 5) {
            //短时间（5s以内）重复去请求只会请求一次
            return;
        }
        lastRequestRefreshTime = nowTime;
        SysReq.getInstance().getMc(BaseCommonUtil.getApp(), 0, 18, onServerResponseListener);
    }


    private OnServerResponseListener<RewardCtrInfo> onServerResponseListener = new OnServerResponseListener<RewardCtrInfo>() {
        @Override
        public void success(int mothed, BaseResponse<RewardCtrInfo> result) {
            result.getCode();
            // Only qualified data replaces the config. The refresh time is stamped even when the
            // data is not qualified, so the next cold-start refresh waits 30 minutes either way.
            if (ResHelper.isQualifedData(result)) {
                rewardCtrInfo = result.getData();
                String json = new Gson().toJson(rewardCtrInfo);
                MMKVUtil.set("key_reward_ctr_info", json);
            }
            long nowTime = System.currentTimeMillis() / 1000;
            lastNetRefreshTime = nowTime;
        }

        @Override
        public void error(int mothed, BaseResponse result) {

        }
    };

    /**
     * 重置等待时间
     */
    public void resetCtrClick() {
        // Only an already loaded config has its wait time reset.
        if (rewardCtrInfo != null) {
            rewardCtrInfo.resetCurrentWaitTime();
        }
        int click = MMKVUtil.get(CLICK_STATUS, 1);
        if (click == 3) {
            //等待状态
            MMKVUtil.set(CLICK_STATUS, 1);
        }
    }
}
