package answer.king.dr.common;

import answer.king.dr.common.manager.StartInfoManager;
import answer.king.dr.common.utils.CommonUtils;

import com.xlhd.basecommon.utils.MMKVUtil;

/**
 * Process-wide state shared by the modules: the app id, the start kind, the running withdrawal and
 * the coin and cash totals before a reward animation.
 */
public class CommonConfig {
    /**
     * 应用ID, sent with every request as app_id and part of the agreement page urls
     */
    public static final int APPID = 1;

    /**
     * 是否显示logo (0 hides the launcher icon images of the bindings)
     */
    public static int vitro_open_logo = 1;

    /*------------------   提现 start   ----------------------*/
    /**
     * 当前选择的提现金额(元) and its kind
     */
    public static double money;
    public static int type;
    /**
     * 提现结果 code and message of the last withdrawal request
     */
    public static int wd_response_code;
    public static String wd_response_msg = "";
    /**
     * 提现赠送的金币
     */
    public static int wd_give_gold;
    /**
     * 今日已领取金币次数
     */
    public static int gold_receive_count;
    /**
     * A withdrawal started by the answer game's privilege flow is running
     */
    public static boolean isATM = false;

    /*------------------   奖励动画 start   ----------------------*/
    /**
     * Totals before the last reward, the start values of the counters that roll up
     */
    public static int oldIntegral;
    public static double oldBalance;
    public static int newIntegral;

    public static boolean isSignSendRewardDialogShow = false;

    private static boolean coldStart = true;
    private static final String KEY_USER_NEW = "key_user_new";

    /**
     * Cold start: the process was started by this launch (the splash sets it on each start).
     */
    public static boolean isColdStart() {
        return coldStart;
    }

    public static void setColdStart(boolean isColdStart) {
        coldStart = isColdStart;
    }

    /**
     * A natural user (not brought by an ad channel) gets the app without money features: the start
     * config's key_is_nature is 1.
     */
    public static boolean isNature() {
        return StartInfoManager.getInstance().getStartInfo().key_is_nature == 1;
    }

    /**
     * A user of the new kind, who is shown no nickname and no WeChat login; kept under
     * key_user_new, off unless set there.
     */
    public static boolean isNew() {
        return MMKVUtil.get(KEY_USER_NEW, false);
    }

    /**
     * On the OPPO channel the red packet group stays closed unless the start config opens it.
     */
    public static boolean isOppoRedPacketClose() {
        return CommonUtils.isOppoChannel() && StartInfoManager.getInstance().getStartInfo().oppo_red_packet != 1;
    }
}
