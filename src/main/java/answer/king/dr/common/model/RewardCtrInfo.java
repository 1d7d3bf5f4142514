/*
 * Decides whether a video-guide prompt may show. It checks, in order, a remote switch, a first-run
 * flag stored through MMKVUtil, a click check in RewardCtrInfoManager, an install protection
 * window, a random wait threshold and a count of consecutive unclaimed prompts. The threshold and
 * the intercept flag persist across isCan calls until resetCurrentWaitTime clears both.
 */
package answer.king.dr.common.model;

import answer.king.dr.common.manager.RewardCtrInfoManager;
import answer.king.dr.common.utils.NumberUtils;

import com.xlhd.basecommon.utils.MMKVUtil;

public class RewardCtrInfo {


    public static final String[] DEF_WAIT_THRESHOLD = new String[]{"3", "8"};


    public static final String CLICK_DONE_COUNT = "click_done_count";
    public static final String TAG = "step_app_ctr";
    public int v_guide_switch = 0;//看视频引导开关 0 关闭
    public float v_guide_protect_time = 20;//引导启动保护时间
    public String v_guide_timing = "3,8";//引导启动时机
    public int tab_ad_interval = 10; //tab切入广告播放时间间隔
    public int continuous_no_click_count_next_open = 1;//连续上一次没领取，则不再弹出
    private int currentWaitTime = -1;
    private boolean isClickEventIntercept = false;

    public static final int CLICK_EVENT_NONE = 1;
    public static final int CLICK_EVENT_DONE = 2;
    public static final int CLICK_EVENT_INTERCEPT = 3;

    public void close() {
        MMKVUtil.set("first_rend_video",false);
    }

    public boolean isCan(long render_time) {

        if (v_guide_switch == 0) //是否关闭视频引导开关关闭
            return false;

        // The key defaults to true, so isCan keeps returning false until close has stored false
        // under it.
        if (MMKVUtil.get("first_rend_video",true))
            return false;

        // While the manager reports a click, only the first such call in a cycle reports
        // CLICK_EVENT_INTERCEPT. Later calls return false without reporting until
        // resetCurrentWaitTime runs.
        if (RewardCtrInfoManager.getInstance().isClick()) { //拦截点击

            if (isClickEventIntercept) {
                return false;
            }

            isClickEventIntercept = true;
            RewardCtrInfoManager.getInstance().doRewardClick(CLICK_EVENT_INTERCEPT);

            return false;
        }

        //是否在安装保护时间,单位分钟
        long first_install_time = MMKVUtil.get("first_install_time",0L);

        // The stored value is read as seconds, so 1,700,000,000 becomes 1.7e12 ms. With no stored
        // value (0), the difference is the whole epoch time and the window counts as passed.
        long first_install_time_ms = first_install_time * 1000;
        long dif_time = System.currentTimeMillis() - first_install_time_ms;
        float dif_time_mim = dif_time / 1000f / 60f;

        if (dif_time_mim <= v_guide_protect_time)
            return false;


        //启动时机
        if (currentWaitTime == -1) {

            String[] v_timing_array;
            try {
                v_timing_array = v_guide_timing.split(",");
                if (v_timing_array.length != 2) {
                    v_timing_array = DEF_WAIT_THRESHOLD;
                }
            } catch (Exception e) {

                v_timing_array = DEF_WAIT_THRESHOLD;
            }

            int v_timing_range_0 = Integer.parseInt(v_timing_array[0]);
            int v_timing_range_1 = Integer.parseInt(v_timing_array[1]);

            // A reversed pair such as "9,2" falls back to 3 and 8. The random wait is drawn once
            // per cycle and reused until reset.
            if (v_timing_range_0 > v_timing_range_1) {
                v_timing_range_0 = 3;
                v_timing_range_1 = 8;
            }

            currentWaitTime = NumberUtils.randomNum(v_timing_range_0, v_timing_range_1);
        }


        if (render_time < currentWaitTime) {
            return false;
        }


        //是否领取红包
        //是否满足连续未领取再弹出状态，连续未领取则不再弹出
        int continuous_no_click_count = MMKVUtil.get(CLICK_DONE_COUNT, 0);


        // With the default threshold of 1, a single stored unclaimed prompt already blocks further
        // prompts.
        boolean res = continuous_no_click_count >= continuous_no_click_count_next_open;
        if (res) {
            return false;
        }

        return true;
    }


    /**
     * 重置等待时机为 -1
     */
    public void resetCurrentWaitTime() {

        currentWaitTime = -1;

        isClickEventIntercept = false;
    }
}
