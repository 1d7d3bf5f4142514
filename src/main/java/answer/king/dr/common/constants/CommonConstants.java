/*
 * Gathers values used across the app: string keys grouped by feature, production and test base
 * addresses, and integer codes for events, tabs, guides, levels, withdrawal results and sources.
 * It also holds one mutable flag, isStopScan, that any code can read or reset. Most members are
 * compile-time constants. PATH_DIR and PATH_DIR_APP_DOWNLOAD are instead computed when the class
 * initializes, and reading either of them or isStopScan triggers that step. Event codes here share
 * one number space with CommonEvConstants, so a new code must be checked against both classes.
 */
package answer.king.dr.common.constants;

import com.xlhd.basecommon.utils.BaseCommonUtil;

/**
 * Desc：全局通用静态值
 */
public class CommonConstants {

    /**
     * 是否停止扫描
     */
    public static boolean isStopScan = false;

    /**
     * 广告预加载最长时间
     */
    public static final long AD_PRELOAD_MAX_TIME = 8000L;

    /*------------------   添加快捷方式 start   ----------------------*/
    /*添加快捷方式*/
    public static final String KEY_APP_WIDGET_TWO_ADD = "key_appwidget_two_add";
    /**
     * The two-cell and four-cell widget keys differ only in their middle word. Each must keep a
     * distinct value, because the string, not the constant name, identifies the stored entry.
     */
    public static final String KEY_APP_WIDGET_FOUR_ADD = "key_appwidget_four_add";
    /*------------------   添加快捷方式 end   ----------------------*/



    /*------------------   环境变量 start   ----------------------*/
	/*生产环境*/
    public static final String URL = "https://api.quizapp.example";
    /**
     * URL and URL2 form the production pair, and TEST_URL and TEST_URL2 form the matching test
     * pair. Moving the app to the other environment means swapping both members of the pair, not
     * just one.
     */
    public static final String URL2 = "http://e.quizstat.example";
 
    /*通用模块*/
    public final static String M_CON = "module/v1/config";

    public static final String URL_FANYAN = "http://bigwheel.wheelhost.example";

    /**
     * 测试
     */
    public static final String TEST_URL = "http://dev.api.quizapp.example";
    public static final String TEST_URL2 = "http://dev.e.quizstat.example";


    /*------------------   环境变量 end   ----------------------*/



    /*------------------   Eventbus code start   ----------------------*/

    /**
     * 切换Tab事件Code
     * 备注：部分code放在CommonEvConstants类内
     */
    public final static int EVENT_CODE_CHANGE_TAB = 1000;

    /**
     * 垃圾清理成功
     */
    public final static int EVENT_CODE_CLEAN_SUCCESS = 1001;
    /**
     * 未使用图片大小code->清理动画进度规则
     */
    public final static int EVENT_CODE_UN_USE_PIC_SUCCESS = 1002;
    /**
     * 外部图片删除成功
     */
    public final static int EVENT_PIC_DELETE_SUCCESS = 1003;
    /**
     * apk删除成功
     */
    public final static int EVENT_APK_DELETE_SUCCESS = 1004;
    /**
     * 切换tab引导页消失
     */
    public final static int EVENT_TAB_GUIDE_GONE = 1005;

    /*------------------   Eventbus code end   ----------------------*/



    /*------------------   基础 start   ----------------------*/

    public final static String KEY_VERSION_INFO = "key_version_info";
    /**
     * Changing any key's string value leaves behind data already written under the old text.
     * Renaming only the Java constant changes nothing at runtime.
     */
    public final static String KEY_VERSION_FORCE = "key_version_force";
    public final static String KEY_OUTSIDE_OPEN = "key_outside_open";

    /**
     * 激励视频CTR信息
     */
    public final static String KEY_REWARD_CTR_INFO = "key_reward_ctr_info";

    /**
     * 打开app进动画判断
     */
    public final static String KEY_IS_FIRST_START_APP = "key_first";
    /*视频Tab是否点击过*/
    public final static String KEY_VIDEO_TAB_IS_CLICK = "key_video_tab_is_click";

    /**
     * 是否同意协议及权限
     */
    public final static String KEY_IS_AGREE_AGREEMENT_AND_PERMISSIONS = "key_is_agree_agreement_and_permissions";
    /**
     * 用户是否勾选协议
     */
    public final static String KEY_IS_AGREE_AGREEMENT = "key_is_agree_agreement";
    /**
     * 上次提示时间
     */
    public final static String KEY_WARN_LAST_TIME = "key_warn_last_time";



    /*------------------   基础 end   ----------------------*/


    /*------------------   广告 start   ----------------------*/

    /**
     * 通知栏打开展示开屏广告
     */
    public final static String KEY_NOTI_SHOW_OPEN_AD = "key_noti_show_open_ad";
    /**
     * 穿山甲Banner广告次数
     */
    public final static String KEY_CSJ_AD_BANNER_COUNT = "key_csj_ad_banner_count";
    /**
     * 穿山甲Banner广告失败次数
     */
    public final static String KEY_CSJ_AD_BANNER_FAIL_COUNT = "key_csj_ad_banner_fail_count";
    /**
     * 穿山甲Banner广告冷却时间
     */
    public final static String KEY_CSJ_AD_COOLING_TIME = "key_csj_ad_cooling_time";

    /** 穿山甲通知栏广告 */
    public final static String KEY_CSJ_AD_NOTIFICATION_COUNT = "key_csj_ad_notification_count";
    /**
     * These are the notification counterparts of the banner count, fail-count and cooling-time
     * keys above, plus an allow flag. Every value is unique, so the two ad kinds keep separate
     * records.
     */
    public final static String KEY_CSJ_AD_NOTIFICATION_FAIL_COUNT = "key_csj_ad_notification_fail_count";
    public final static String KEY_CSJ_AD_NOTIFICATION_COOLING_TIME = "key_csj_ad_notification_cooling_time";
    public final static String KEY_CSJ_AD_NOTIFICATION_IS_ALLOW = "key_csj_ad_notification_is_allow";





    /**
     * 通知引导、通知活动展示间隔
     */
    public final static String KEY_NOTI_GUIDE_SHOW_INTERVAL = "key_noti_guide_show_interval";
    public final static String KEY_NOTI_ACTIVITY_SHOW_INTERVAL = "key_noti_activity_show_interval";

    /**
     * 开屏广告code
     */
    public final static String KEY_AD_CODE_SPLASH = "ad_code_splash";
    /**
     * Unlike most keys here, this pair has no key_ prefix. Keep the text exactly as written,
     * because lookups match the string and not the constant name.
     */
    public final static String KEY_AD_BANNER_CODE_SPLASH_TIME = "ad_banner_code_id_splash_time";


    /*--------------------   广告 end   ----------------------*/







    /*------------------   充电锁屏  start  ----------------------*/
    /**
     * 充电锁屏开关
     */
    public final static String KEY_CHARGE_SWITCH = "key_charge_switch";
    /**
     * 充电锁屏界面类型
     */
    public final static String KEY_LOCK_VIEW_TYPE = "key_lock_view_type";
    /**
     * 充电锁屏屏幕点亮时间
     */
    public final static String KEY_CHARGE_KEEP_TIME = "key_charge_keep_time";
    /**
     * 充电锁屏屏幕跳下一页
     */
    public final static String KEY_CHARGE_LOCK_GO_NEXT = "key_charge_lock_go_next";
    /*------------------   充电锁屏 end   ----------------------*/






    /*------------------   更新相关 start   ----------------------*/
    /**
     * 下次更新
     */
    public final static String KEY_NEXT_UPDATE = "key_next_update";
    /**
     * 下次更新版本号
     */
    public final static String KEY_NEXT_UPDATE_CODE_ID = "key_next_update_version_code";
    /**友盟设备token*/
    public final static String KEY_UMENG_DEVICE_TOKEN = "key_umeng_device_token";
    
    /*------------------   常用目录 start   ----------------------*/
    /**
     * 目录结构
     */
    public final static String PATH_DIR = BaseCommonUtil.getApp().getExternalFilesDir("").getPath();

    /**
     * 下载目录
     */
    public final static String PATH_DIR_APP_DOWNLOAD = PATH_DIR + "/Download";



    /*------------------   首页 start   ----------------------*/
    /**
     * 是否第一次启动
     */
    public final static String KEY_IS_FIRST_HOME_START_UP = "key_home_first_start_up";
    /**
     * 是否已提示过垃圾卡顿
     */
    public final static String KEY_WARN_FIRST = "key_warn_first";
    /**
     * 首页最近应用
     */
    public final static String KEY_HOME_RECENT_APPS = "KEY_HOME_RECENT_APPS";

    /**
     * 记录是否已某些视图展示过 key
     */
    public final static String KEY_HOME_GUIDE_VIRUS_GONE = "key_home_guide_virus_visible_gone";
    /**
     * The stored values end in _visible_gone while the constant names end in _GONE. Code goes by
     * the string, so a name can be shortened freely but each value must stay as it is.
     */
    public final static String KEY_GUIDE_CPU_GONE = "key_guide_cpu_visible_gone";
    public final static String KEY_GUIDE_MEMORY_GONE = "key_guide_memory_visible_gone";
    public final static String KEY_HOME_WARN_DIALOG_GONE = "key_home_warn_dialog_visible_gone";
    public final static String KEY_HOME_GUIDE_GONE = "key_home_guide_visible_gone";
    public final static String KEY_MAIN_TAB_BAIDU  = "key_main_tab_baidu";

    /*------------------   首页 end   ----------------------*/


    /*------------------   壁纸 start   ----------------------*/
    /**
     * 设置壁纸
     */
    public final static String KEY_SET_WALL = "key_set_wall";
    public final static String KEY_WALL_PAPER = "key_wall_paper";


    /*------------------   壁纸 end   ----------------------*/


    /*------------------   评论、听书收藏 start   ----------------------*/
    /**
     * 内容展示页面直接获取数据使用标识
     */
    public final static String KEY_START_INFO = "key_start_info";
    public final static String KEY_POSITION = "key_position";

    /*评论、听书*/
    public final static String KEY_SCENES = "key_scenes";
    public final static String KEY_VISCERA = "key_viscera";

    /*------------------   评论、听书收藏 end   ----------------------*/



    /*------------------   启动页信息推送回调 start   ----------------------*/
    public final static String KEY_NOTIFY = "notify_click";
    
    /*------------------   启动页信息推送回调 end   ---------------------*/
    
    /*------------------   步数奖励 start   ---------------------*/
    public final static String KEY_STEP_COIN_DOUBLE = "key_step_coin_double";
    
    /*------------------   步数奖励 end   ---------------------*/

    /**
     * 引导提现标识
     */
    public final static String KEY_BEAN = "key_bean";

    /**
     * vip到期时间
     */
    public final static String KEY_VIP_TIME_END = "key_vip_end_time";


    /*------------------   主Tab红点 start   ----------------------*/
    /*每日必做*/
    public static final String KEY_TAB_DO_RED_AQ = "do_tab_aq";
    /*游戏*/
    public final static String KEY_TAB_DO_RED_GROUP = "do_tab_red_group";
    /*------------------   主Tab红点 end   ----------------------*/





    /*------------------   引导Tab显示 start   ----------------------*/
    public final static int GUIDE_NEW_PERSONAL = 1;
    /**
     * Guide ids are compared as plain ints, so each must stay distinct. The value 4 is not used
     * among them, so a new id could take it without a clash.
     */
    public final static int GUIDE_STEP_CHANGE = 2;
    public final static int GUIDE_WE_CHAT_LOGIN = 3;
    public final static int GUIDE_BEST_LUCKY = 5;
    public final static int GUIDE_RED_SELECT = 6;
    public final static int GUIDE_RED_SELECT_DOUBLE = 7;

    /*------------------   引导Tab显示 end   ----------------------*/


    /*------------------   Webview配置 start   ----------------------*/
    public static final String WEB_RULE_TITLEBAR_TITLE_NONE = "#titlebar#title#none#";
    /**
     * Neither rule string contains the other, so a substring test for one never matches the other.
     * "#titlebar#none#" does not occur inside "#titlebar#title#none#", because there "#titlebar#"
     * is followed by "title".
     */
    public static final String WEB_RULE_TITLEBAR_NONE = "#titlebar#none#";
    /*------------------   Webview配置 end   ----------------------*/


    /*------------------   提现相关 start   ----------------------*/

    /**
     * 提现结果code
     */
    public final static int CODE_WD_MONEY_NOT = 62009;
    /**
     * Result codes are matched by value. WAIT is 62015 and SUCCESS is 62014, so the declaration
     * order does not follow numeric order.
     */
    public final static int CODE_WD_WAIT = 62015;
    public final static int CODE_WD_SUCCESS = 62014;


    /*------------------   提现相关 end   ----------------------*/

    /*------------------   微信相关 start   ----------------------*/
    /**
     * 剪切板键
     */
    public final static String CLIP_TEXT = "clip_text";


    /*------------------   微信相关 end   ----------------------*/
    /*------------------   首页Tab start   ----------------------*/
    public static final int TAB_HOME = 0;
    /**
     * Tab indices run from 0 to 4 without gaps, in declaration order. Each can therefore double as
     * a zero-based position among five tabs, and a sixth tab would take 5.
     */
    public static final int TAB_COMPLETE = 1;
    public static final int TAB_TOUTIAO  = 2;
    public static final int TAB_MEDITATION = 3;
    public static final int TAB_MINE = 4;


    /*------------------   首页Tab end   ----------------------*/





    /*------------------   等级区间 start   ----------------------*/
    public static final int AS_LV_INTERVAL_1 = 6;
    /**
     * The fourteen level bounds rise strictly from 6 to 999999. Keep that ascending order when
     * editing them; for example, a new bound of 40 would belong between AS_LV_INTERVAL_4 (35) and
     * AS_LV_INTERVAL_5 (50).
     */
    public static final int AS_LV_INTERVAL_2 = 10;
    public static final int AS_LV_INTERVAL_3 = 20;
    public static final int AS_LV_INTERVAL_4 = 35;
    public static final int AS_LV_INTERVAL_5 = 50;
    public static final int AS_LV_INTERVAL_6 = 70;
    public static final int AS_LV_INTERVAL_7 = 95;
    public static final int AS_LV_INTERVAL_8 = 125;
    public static final int AS_LV_INTERVAL_9 = 160;
    public static final int AS_LV_INTERVAL_10 = 200;
    public static final int AS_LV_INTERVAL_11 = 300;
    public static final int AS_LV_INTERVAL_12 = 450;
    public static final int AS_LV_INTERVAL_13 = 600;
    public static final int AS_LV_INTERVAL_14 = 999999;


    /*------------------- 等级区间 end ---------------------*/


    /**
     * 音效开关
     */
    public static final String KEY_ON_OFF_SOUND_EFFEXTS = "key_on_ff_sound_effects";



    /**
     * 引流来源
     */
    public final static int SOURCE_FROM_GUIDER = 10010;
    /**
     * Source ids run consecutively from 10010 to 10014. They stay below the 10100 block in
     * CommonEvConstants, so the two sets of numbers do not overlap.
     */
    public final static int SOURCE_FROM_WITHDRAW = 10011;
    public final static int SOURCE_FROM_NORMAL = 10012;
    public final static int SOURCE_FROM_WD_PRIVILEGE = 10013;
    public final static int SOURCE_FROM_WD_GUIDE2 = 10014;

    /**
     * 来源
     */
    public final static String FROM_SOURCE = "from_source";


    /*------------------  Eventbus Code start   ----------------------*/

    // 首页弹框消失
    public final static int EVENT_CODE_HOME_BUS_DIALOG_DISMISS = 1102;

    /*------------------  Eventbus Code end   ----------------------*/


}
