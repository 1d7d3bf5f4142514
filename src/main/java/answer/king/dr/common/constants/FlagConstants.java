/*
 * Defines string tags. Most are plain literals, but TAG_OUT_COUNT_DOWN and the last four are built
 * by appending to TAG_CONSTANTS.
 */
package answer.king.dr.common.constants;

/**
 * Desc：TAG静态值
 */
public class FlagConstants {

    /**
     * TAG前缀
     */
    public static final String TAG_CONSTANTS = "tag_constants";
    /**
     * 总共步数倒计时
     */
    public static final String TAG_OUT_COUNT_DOWN = TAG_CONSTANTS + "tag_out_count_down";
	/**
	 * 倒计时领取红包
	 */
    public static final String TAG_STEP_COUNT_DOWN_RED_PACKET = "tag_step_count_down_red_packet";
    /**
     * 拆浮动红包
     */
    public static final String TAG_STEP_RED_PACKET = "tag_step_red_packet";
    /**
     * 阶段任务上传
     */
    public static final String TAG_STEP_UPLOAD = "tag_step_upload";

    /**
     * 开屏
     */
    public static final String TAG_STEP_SPLASH = "tag_step_splash";


    /**
     * 首页新手引导
     */
    public static final String TAG_NEW_GUIDE = "tag_new_guide";

    /**
     * 首页新手引导倒计时
     */
    public static final String TAG_NEW_GUIDE_COUNT_DOWN = "tag_new_guide_count_down";

    /**
     * 应用初始化
     */
    public static final String TAG_APP_INIT = "tag_app_init";
    /**
     * 自动跳转
     */
    public static final String TAG_AUTO_JUMP_RESULT = "auto_jump_result";
    /**
     * 通用跳转
     */
    public static final String TAG_AWAKE_URL_SCHEME = "awake_url_scheme";

    /**
     * 课程实时
     */
    public static final String TAG_COURSE = "tag_course";

    /**
     * The prefix is joined with no separator, so this value is "tag_constantstag_battery_unplug".
     * Because both parts are constants, the joined result is still a compile-time constant.
     */
    public static final String TAG_BATTERY_UNPLUG = TAG_CONSTANTS + "tag_battery_unplug";

    public static final String TAG_INSTALL_APP = TAG_CONSTANTS + "tag_install_app";

    public static final String TAG_PHONE_CALL_END = TAG_CONSTANTS + "tag_phone_call_end";

    public static final String TAG_WIFI_CHANGE = TAG_CONSTANTS + "tag_wifi_change";

}
