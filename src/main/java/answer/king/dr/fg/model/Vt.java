/*
 * Walks a comma-separated list of guide ids and picks the first whose condition is met, then opens
 * FunctionGuiderActivity with this object. checkQualifed and doNext call each other, one slot per
 * step, so at most idsLen slots are checked per start. The walk begins right after the slot stored
 * in GuiderPrefs and wraps around the list. Each check stores its slot, so the next start moves on
 * even when nothing triggered. Use the string constructor: the empty one leaves the id array
 * unset.
 */
package answer.king.dr.fg.model;

import android.text.TextUtils;

import answer.king.dr.base.utils.CommonStepUtils;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.manager.StartInfoManager;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.common.utils.CommonFgUtils;
import answer.king.dr.fg.config.VtConfig;
import answer.king.dr.fg.prefs.GuiderPrefs;
import answer.king.dr.fg.guider.FunctionGuiderActivity;

import com.xlhd.basecommon.track.CommonTracking;

/**
 * 功能引导
 */
public class Vt {

    /**
     * 新人广告引导
     */
    public static final int FUNCTION_GUIDER_NEWCOMER = 1;
    /**
     * 每日打卡
     */
    public static final int FUNCTION_GUIDER_DAILY_PUNCH = 2;

    /**
     * 步数
     */
    public static final int FUNCTION_GUIDER_STEP_COUNT = 3;

    /**
     * 幸运翻翻乐
     */
    public static final int FUNCTION_GUIDER_LUCKY = 4;

    /**
     * 提现引导
     */
    public static final int FUNCTION_GUIDER_WITHDRAW = 5;
    /**
     * 好友拼手气
     */
    public static final int FUNCTION_GUIDER_GROUP = 6;
    /**
     * 转盘
     */
    public static final int FUNCTION_GUIDER_TURNTABLE = 7;

    public static final int FUNCTION_GUIDER_AQG1 = 8;

    public static final int FUNCTION_GUIDER_AQG2 = 9;



    /**
     * 穿山甲广告
     */
    public static final int FUNCTION_CSJ_VIDEO = 10;

    public static final int FUNCTION_IDIOM = 11;



    /**
     * Default order used when the constructor gets a null or empty config; every entry must parse
     * as an int.
     */
    private String ids_config = "1,2,4,8,7,9,6";

    private String[] idsConfigArrays;
    private int index;

    public int position;

    /**
     * 来源
     */
    public String from_source;

    private int idsLen;

    /**
     * Base slot read at the first check of a walk and reused for later checks, so each offset
     * counts from the same starting point.
     */
    private int resumeFrom;

    public Vt() {
    }

    /**
     * Starts from slot 0, but checkQualifed resumes after the stored slot. It returns false when
     * no slot triggers.
     */
    public boolean start(){

        index = 0;
        Vt item = checkQualifed(index);
        if (null == item){
            return false;
        }
        FunctionGuiderActivity.start(item);
        return true;
    }

    /**
     * A parsing failure is only printed, leaving idsConfigArrays and idsLen unset.
     */
    public Vt(String net_ids_config) {
        try {
            if (!TextUtils.isEmpty(net_ids_config)) {
                ids_config = net_ids_config;
            }
            idsConfigArrays = ids_config.split(",");
            idsLen = idsConfigArrays.length;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On a trigger, returns this with position already set by checkQualifed. Otherwise it moves
     * index forward and checks the next slot.
     */
    private Vt doNext(boolean isTrigger) {
        if (isTrigger) {
            return Vt.this;
        } else {
            // After the last step the walk stops and returns null.
            if (index >= idsLen -1){
                index = -1;
                return null;
            }
            ++index;
            return checkQualifed(index);
        }
    }

    /**
     * Turns walk step i into a real slot, tests that slot's id and records it. For the default
     * list (idsLen 7) with stored slot 3, step 0 checks slot 4 (id 7), step 1 slot 5, and step 6
     * wraps to slot 3, so every slot is tried once.
     */
    private Vt checkQualifed(int i) {
        boolean isTrigger = false;
        int lastIndex = i == 0 ? GuiderPrefs.get("key_function_guider_index",-1) : resumeFrom;
        // A stored last slot (6 of 7) resets to -1, so the next walk restarts at slot 0 instead of
        // wrapping.
        lastIndex = lastIndex < idsLen - 1 ? lastIndex : -1;
        resumeFrom = lastIndex;
        // resume right after the last stored index
        if (lastIndex >= 0) {
            i = (lastIndex + 1 + i) % idsLen;
        }
        if (i <0){
            i = 0;
        }
        // A non-numeric entry throws NumberFormatException here.
        position = Integer.parseInt(idsConfigArrays[i]);
        CommonTracking.onUmEvent("offer4_check");
        SysCommonTracking.extEvent(10118);//offer4_check检测中
        // Ids 3 and 5, and any id not listed, leave isTrigger false, so the walk skips them.
        switch (position) {
            case FUNCTION_GUIDER_NEWCOMER:
                isTrigger = CommonStepUtils.Companion.getInstance().getIsGetNewRedPacketGuide();
                isTrigger = !isTrigger;
                break;
            case FUNCTION_GUIDER_DAILY_PUNCH:
                isTrigger = CommonStepUtils.Companion.getInstance().getIsSignSuccess();
                isTrigger = !isTrigger;
                break;
            case FUNCTION_GUIDER_STEP_COUNT:
                break;
            case FUNCTION_GUIDER_LUCKY:
                isTrigger = true;
                if (VtConfig.isReceiveLimit()) {
                    isTrigger = false;
                }
                break;
            case FUNCTION_GUIDER_WITHDRAW:
                break;
            case FUNCTION_GUIDER_GROUP:
                isTrigger = CommonConfig.isOppoRedPacketClose();
                isTrigger = !isTrigger;
                break;
            case FUNCTION_GUIDER_TURNTABLE:
                isTrigger = CommonFgUtils.isCanTurntableGuider();
                break;
            case FUNCTION_GUIDER_AQG1:
            case FUNCTION_GUIDER_AQG2:
            isTrigger = CommonStepUtils.Companion.getInstance().isLimitGetReward();
            isTrigger = !isTrigger;
                break;
            case FUNCTION_CSJ_VIDEO:
                isTrigger = StartInfoManager.getInstance().getStartInfo().isCsjVideo();
                break;
            case FUNCTION_IDIOM:
                isTrigger = StartInfoManager.getInstance().getStartInfo().isStartIdiomHtmlModule();
                break;
        }
        // Stored whether or not the slot triggered, so the next start resumes after it.
        GuiderPrefs.set("key_function_guider_index",i);
        if (isTrigger){
            CommonTracking.onUmEvent("offer4_isTrigger");
            SysCommonTracking.extEvent(10121);
        }

        return doNext(isTrigger);
    }
}
