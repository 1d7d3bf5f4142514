/*
 * Holds the string keys under which the app's persisted flags, counters, times and configuration
 * are stored, grouped by feature. The groups include sign-in rewards, the home coin ball, step
 * syncing and uploads, the answer game, courses, ad handling, guides and daily coin totals. Each
 * key is a read-only String property on a singleton object, so code that reads a value and code
 * that writes it can share one constant.
 */
package answer.king.dr.common.constants

/**
 * Every value here is a storage key, so two constants must never share a string, or writes through
 * one would overwrite the value read through the other. Changing a string, even only its spelling
 * or letter case, leaves any data already saved under the old string unread after an update.
 */
object BaseMMKVConstants {
    /**
     * 用户是否是新用户标签
     */
    val MMKV_USER_IS_NEW_SIGN_REWARD = "mmkv_user_is_new_sign_reward"

    /**
     * 用户签到引导变量
     */
    val MMKV_USER_IS_NEW_SIGN_REWARD_GUIDE = "mmkv_user_is_new_sign_reward_guide"

    /**
     * 红包奖励次数
     */
    val MMKV_USER_RED_PACKET_REWARD_NUM = "mmkv_user_red_packet_reward_num"

    /**
     * 悬浮球隐藏开始时间
     */
    val MMKV_HOME_COIN_HIDE_TIME = "mmkv_home_coin_hide_time"

    /**
     * 悬浮球隐藏位置
     */
    val MMKV_HOME_COIN_HIDE_POSITION = "mmkv_home_coin_hide_position"

    /**
     * 首页创建记录
     */
    val MMKV_HOME_CREATE_MAX_NUM = "mmkv_home_create_max_num"

    /**
     * 刷步数记录的时间
     */
    val MMKV_HOME_STEP_TIME = "mmkv_home_step_time"

    /**
     * 刷图标得到提现的倒计时时间
     */
    val MMKV_HOME_STEP_GET_REWARD_INTERVAL = "mmkv_home_step_get_reward_interval"

    /**
     * 刷图标设置广告内的开关
     */
    val MMKV_HOME_STEP_SETTING_AD_SWITCH = "mmkv_home_step_setting_ad_switch"

    /**
     * 刷图标模块，提现成功
     */
    val MMKV_HOME_STEP_WITH_DRAW_SUCCESS = "mmkv_home_step_with_draw_success"

    /**
     * 步步领‘金币任务’游戏金币排队显示次数
     */
    val MMKV_STEP_ANSWER_GAME_ADD_REWARD = "mmkv_step_answer_game_add_reward"

    /**
     * 步步领‘金币任务’游戏金币排队是否是弹出奖励dialog
     */
    val MMKV_STEP_ANSWER_GAME_IS_GET_REWARD_DIALOG =
        "mmkv_step_answer_game_is_get_reward_dialog"

    /**
     * 游戏答题等级
     */
    val MMKV_STEP_ANSWER_GAME_USER_LEVEL = "mmkv_step_answer_game_user_level"

    /**
     * 当前用户是否升级变量
     */
    val MMKV_STEP_ANSWER_GAME_USER_IS_UPGRADE_REWARD =
        "mmkv_step_answer_game_user_is_upgrade_reward"

    /**
     * 游戏本地第几道题
     */
    val MMKV_STEP_ANSWER_GAME_TOPIC_NUM = "mmkv_step_answer_game_topic_num"

    /**
     * 是否关闭背景音乐
     */
    val MMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC = "mmkv_step_answer_game_is_close_music"

    /**
     * 是否关闭弹幕
     */
    val MMKV_STEP_ANSWER_GAME_IS_CLOSE_DANMU = "mmkv_step_answer_game_is_close_danmu"

    /**
     * 游戏本地用户做对了几道题
     */
    val MMKV_STEP_ANSWER_GAME_TOPIC_NUM_TRUE = "mmkv_step_answer_game_topic_num_true"

    /**
     * 用户刷步刚开启APP的时候，是否init 第一次拉步
     */
    val MMKV_STEP_IS_INIT_NUM = "mmkv_step_is_init_num"

    /**
     * 用户每次刷步时记录的同步上传时间
     */
    val MMKV_STEP_IS_TIME_RECORD = "mmkv_step_is_time_record"

    /**
     * 是否到达效应值上传
     */
    val MMKV_STEP_IS_INTERVAL_MAX_NUM_UPLAOD = "mmkv_step_is_interval_max_num_uplaod"

    /**
     * 时间上传
     */
    val MMKV_STEP_IS_INTERVAL_NORMAL_NUM_UPLAOD = "mmkv_step_is_interval_normal_num_uplaod"

    /**
     * bugly异常日志标记
     */
    val MMKV_STEP_IS_BUGLY_UPLOAD = "mmkv_step_is_bugly_upload"

    /**
     * 当前日期
     */
    val MMKV_STEP_IS_CURRENT_COIN_DATE = "mmkv_step_is_current_coin_date"

    /**
     * 课程当天第一次弹框，以后均不弹框
     */
    val MMKV_STEP_COURSE_IS_SHOW_DIALOG = "mmkv_step_course_is_show_dialog"

    /**
     * 课程时间记录，存储时间
     */
    val MMKV_STEP_COURSE_TIME_RECORD = "mmkv_step_course_time_record"

    /**
     * 课程步数目标（值类型）
     */
    val MMKV_STEP_COURSE_STEP_TARGET = "mmkv_step_course_step_target"

    /**
     * 课程目标（数值）
     */
    val MMKV_STEP_COURSE_STEP_TARGET_VALUE = "mmkv_step_course_step_target_value"

    /**
     * 课程Id存储，以及运动方式存储
     */
    val MMKV_STEP_COURSE_ID = "MMKV_STEP_COURSE_ID"
    /**
     * Like the constant above it, its stored string repeats the constant name in capitals, unlike
     * most keys here, which use the lower-case form. Keep the string exactly as is, because it
     * alone identifies the stored entry.
     */
    val MMKV_STEP_COURSE_ID_SJ = "MMKV_STEP_COURSE_ID_SJ"

    /**
     * 课程完成时间
     */
    val MMKV_STEP_COURSE_FINISH_TIME="mmkv_step_course_finish_time"
    /**
     * 课程模块存储步值
     */
    val MMKV_COURSE_MMKV_SAVE="mmkv_course_mmkv_save"
    /**
     * 完成课程当天步数
     */
    val MMKV_COURSE_DAY_STEP="mmkv_course_day_step"
    /**
     * Its string differs from the one in MMKV_COURSE_DAY_STEP only by the added suffix, so the two
     * constants address separate stored entries.
     */
    val MMKV_COURSE_DAY_STEP_DATE="mmkv_course_day_step_date"
    /**
     * 步数引导轮次 分享级别存储
     */
    val MMKV_STEP_LEVEL_RECORD_FX = "mmkv_step_level_record_fx"
    /**
     * 新用户引导金币
     */
    val MMKV_STEP_NEW_USER_GUIDE = "mmkv_step_new_user_guide"

    /************************************************CSJ广告管理模块***************************************/
    val MMKV_STEP_IS_PROXY = "mmkv_step_is_proxy"

    /**
     * csj视频接口，mmkv_step_csj_video_dm
     */
    val MMKV_STEP_CSJ_VIDEO_DM = "mmkv_step_csj_video_dm"
    /**
     * The value type stored under this key is not fixed by this object; readers and writers must
     * agree on storing a boolean for the note beside it to hold.
     */
    val MMKV_IS_UPGRADE_USER = "mmkv_is_upgrade_user"//是否更新用户Id，true 已更新，false 没更新。

    /**************************************************任务引导常量************************************************/
    /**
     * 是否是第几版引导
     */
    val MMKV_GUIDE_VERSION = "mmkv_guide_version"

    /******************************************金币问题验证*******************************************************/
    /**
     * 金币配置
     */
    val MMKV_GUIDE_CONFIG = "mmkv_guide_config"

    /**
     * 今天是否奖励过
     */
    val MMKV_TODAY_IS_REWAED = "mmkv_today_is_rewaed"

    /**
     * 今天累计增加的硬币
     */
    val MMKV_TODAY_ADD_COIN = "mmkv_today_add_coin"
    /**
     * 累计日期
     */
    val MMKV_TODAY_ADD_COIN_DATA = "mmkv_today_add_coin_data"
}
