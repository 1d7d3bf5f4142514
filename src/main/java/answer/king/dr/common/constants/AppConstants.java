package answer.king.dr.common.constants;

/**
 * Desc：全局静态值
 */
public class AppConstants {

    /**
     * 卸载广播计时
     */
    public static long uninstallReceiverTimer = 0;
    /**
     * 是否从广播打开应用
     */
    public static boolean isFromReceiver = false;
    /**
     * 垃圾总数 （用于加速增长动画展示)
     */
    public static int garbageAmount = 0;

    /**
     * 后台启动方式
     */
    public static String KEY_STAT_BACKGROUND_USE_METHOD = "start_background_use_method";

    /**
     * 打开应用，踢出动画->从后台跳入应用, 回到主页
     */
    public static final int STATUS_KICK_OUT = 1;
    /**
     * 静止状态
     */
    public static final int STATUS_NORMAL = 2;
    /**
     * 强制中断
     */
    public static final int STATUS_FORCE_KILLED = -1;

    /**
     * 广告播放中
     */
    public static final int STATUS_ADV_PLAY_ING = 1;
    /**
     * 广告未播放
     */
    public static final int STATUS_ADV_PLAY_NONE = -1;

    /**
     * HOME_KEY
     */
    public static final String KEY_HOME_ACTION = "key_home_action";
    /**
     * 回到主页
     */
    public static final int ACTION_BACK_TO_HOME = 6;


    /**
     * 重启应用
     */
    public static final int ACTION_RESTART_APP = 9;
    /**
     * 退出app
     */
    public static final int ACTION_KICK_OUT = 10;



}
