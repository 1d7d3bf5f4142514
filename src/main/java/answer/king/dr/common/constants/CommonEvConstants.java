/*
 * Defines integer event codes used across the app, grouped in numeric blocks starting at 1053,
 * 10100, 11000, 20000, 40000, 50000, 300001, 310000 and 310100. Every value in this file is
 * distinct. None collides with the event codes in CommonConstants (1000–1005 and 1102), and since
 * events are told apart only by number, a new code must be checked against both classes.
 * Declaration order has no meaning: several blocks list their values out of numeric order.
 */
package answer.king.dr.common.constants;

/**
 * Desc：公用事件code
 */
public class CommonEvConstants {


    // 轮询信息推送事件code  --- 1
    public final static int EVENT_CODE_USER_NEWS_READ = 1053;
    /**
     * These two read codes are the only values here below 10000. They sit between the 1000–1005
     * block and the 1102 code in CommonConstants, so any new low code must avoid all three.
     */
    public final static int EVENT_CODE_USER_NEWS_ALL_READ = 1054;



    // 课程较早提示
    public final static int EVENT_COURSE_IS_EARLY_FAIL = 310108;
    // 成语接龙->返回键触发
    public final static int EVENT_IDIOM_OUT = 310110;
    // 穿山甲激励视频返回键触发
    public final static int EVENT_CSJ_VIDEO_OUT = 310109;

    // 红包群点击切换点击
    public final static int EVENT_RED_GROUP_HOME_FG = 310101;
    // 退出时签到点击
    public final static int EVENT_SIGN_HOME_FG = 310100;

    // dialog消失
    public final static int EVENT_DIALOG_DISMISS = 310000;

    // 防沉迷取消广告展示
    public static final int EVENT_CANCEL_GUIDER = 50000;
    // 内容原生广告获取成功
    public static final int EVENT_ORIGINAL = 40000;

    // 提现提交
    public final static int EVENT_WD_SUBMIT = 11000;




    // 领取课程
    public final static int EVENT_COURSE_IS_EARLY = 310107;
    // 领取成功
    public final static int EVENT_WD_SUCCESS = 300002;
    // 领取课程
    public final static int EVENT_WD_DIALOG = 300003;
    // 领取成功刷新
    public final static int EVENT_WD_SUCCESS_REFRESH_MAIN = 300004;
    // 领取金币推送
    public final static int EVENT_LT_RECEIVE_GOLD = 300001;


    // 广告回调时调用
    public final static int EVENT_GUIDE_INVOKE = 20053;
    // 广告回调时调用
    public final static int EVENT_GUIDE_INVOKE_DATA = 20054;
    // 切换好刷新
    public final static int EVENT_GUIDE_REFRESH = 20055;
    // 游戏领取刷新
    public final static int EVENT_GUIDE_NEW_REDPACK = 20056;
    // 答题提前点击
    public final static int EVENT_ANSWER_DONEXT = 20057;
    // 视频问答提前点击
    public final static int EVENT_ANSWER_VIDEO_NEXT = 20058;
    // 刷新通知栏
    public final static int EVENT_REFRESH_NOTIFY = 20059;



    // 文件列表数据改变
    public final static int EVENT_CODE_SCAN_GARBAGE_CHANGE = 10100;
    // 扫描结束消息
    public final static int EVENT_CODE_SCAN_GARBAGE_END = 10101;
    // 删除文件成功
    public final static int EVENT_CODE_SCAN_GARBAGE_CHANGE_FILE = 10102;
    // 垃圾数据返回
    public final static int EVENT_CODE_SCAN_GARBAGE_CHANGE_FILELIST = 10103;
    // 首页退出三方app
    public final static int EVENT_CODE_EXIT_DIALOG_BTN_RIGHT = 10104;
    //在主页返回，进入退出页
    public final static int EVENT_CODE_MAIN_PAGE_TO_BACK = 10105;
    //在出口页返回,消失退出页
    public final static int EVENT_CODE_OUT_PAGE_TO_BACK = 10106;
    //在充电锁屏页返回,关闭充电锁屏页
    public final static int EVENT_CODE_LOCK_ONSCREEN_OFF = 10107;
    // 首页提示消失
    public final static int EVENT_CODE_HOME_WARN_DISMISS = 10109;
    //首页引导点击(包含浮窗点击，清理按钮，各种引导)
    public final static int EVENT_CODE_WARN_DIALOG_CLICK = 10110;
    //首页引导显示
    public final static int EVENT_CODE_HOME_GUIDE_SHOW = 10111;
    // home点击
    public final static int EVENT_CODE_HOME_CLICK = 10112;
    //关闭微信文字提示
    public final static int EVENT_CODE_CLOSE_NOTI_GUIDE = 10113;
    // 首页动画完毕回调
    public final static int EVENT_HOME_GAME_CHANGE_GONE = 10114;
    // 微信清理
    public final static int EVENT_WE_CHAT_CLEAN = 10115;

    //打开内涵段子
    public static final int EVENT_VITRO_HK = 10116;
    // 关闭内涵段子
    public static final int EVENT_VITRO_CLOSE = 10117;
    //出现壁纸更新
    public static final int EVENT_WALL_PAPER_SHOW = 10118;
    // 内部内存更新
    public static final int EVENT_RAM_REFRESH = 10119;
    // 当前网络内容列表被销毁了，解决
    public static final int EVENT_RFFRESH_INIT_DATA = 10120;
    // umeng开屏展示广告成功
    public static final int EVENT_UM_AD_SHOW_SUCCESS = 10121;
    // umeng开屏展示广告失败
    public static final int EVENT_UM_AD_SHOW_FAIL = 10122;


    /**
     * 单时间事件， 用于获取步数
     */
    public final static int EVENT_TIMER_SECOND = 20000;
    /**
     * 第一次拿到步数
     */
    public final static int EVENT_STEP_HOME_COIN_HIDE = 20001;
    /**
     * 计数倒计时红包领取点击
     */
    public final static int EVENT_STEP_REFRESH_HOME_COUNT_DOWN_RED_PACKET = 20002;

    /**
     * 计数倒计时红包领取点击
     */
    public final static int EVENT_STEP_HOME_GET_REWARD = 20003;
    /***
     * 登录成功
     *
     */
    public final static int EVENT_STEP_LOGIN_SUCCESS = 20004;

    /**
     * 刷新倒计时红包
     */
    public final static int EVENT_STEP_HOME_REFRESH = 20005;
    /**
     * 红包群领取成功，更换红包群红包状态类型
     */
    public final static int EVENT_STEP_RED_GROUP_REWARD_SUCCESS = 20006;
    /**
     * 步数翻倍领取成功, 刷新
     */
    public final static int EVENT_STEP_COIN_DOUBLE_SUCCESS = 20007;
    /**
     * 签到未领取
     */
    public final static int EVENT_STEP_NO_GET_SIGN = 20008;
    /**
     * 签到已领取
     */
    public final static int EVENT_STEP_NO_GET_REWARD = 20009;
    /**
     * 刷新页面--> 签到领取
     */
    public final static int EVENT_STEP_GET_SIGN = 20011;

    /**
     * 刷新页面--> 知识领取领取
     */
    public final static int EVENT_STEP_GET_REWARD = 20010;

    /**
     * 签到领取领取弹窗
     */
    public final static int EVENT_STEP_FINISH_DIALOG = 20012;

    /**
     * 退出
     */
    public final static int EVENT_STEP_ANSWER_GAME_OVER = 20013;

    /**
     * 退出弹窗
     */
    public final static int EVENT_STEP_ANSWER_GAME_OVER_DIALOG = 20014;

    /**
     * 答题的游戏重新拿到生命点
     */
    public final static int EVENT_STEP_ANSWER_GAME_OVER_TO_LIFE_SUCCESS = 20015;

    /**
     * 游戏正常退出奖励, 需要停掉音乐
     */
    public final static int EVENT_STEP_ANSWER_GAME_GET_REWARD = 20016;

    /**
     * 游戏中提示奖励弹窗
     */
    public final static int EVENT_STEP_ANSWER_GAME_GET_REWARD_DIALOG = 20017;

    /**
     * 升级提示框
     */
    public final static int EVENT_STEP_ANSWER_GAME_PERSONAL_UPGRADE = 20018;

    /**
     * The 20000 block covers every number from 20000 to 20059 with no gaps. 20010 and 20011 are
     * declared in swapped order, which has no effect because codes match by value. The next free
     * number in this block is 20060.
     */
    public final static int EVENT_STEP_ANSWER_GAME_PERSONAL_UPGRADE_DIALOG = 20019;


    /**
     * 游戏页切换中英文题库
     */
    public final static int EVENT_STEP_ANSWER_GAME_LOAD_NEXT_TOPIC = 20020;

    /**
     * 关闭声音
     */
    public final static int EVENT_STEP_ANSWER_GAME_CLOSE_MUSIC = 20021;

    /**
     * 打开声音
     */
    public final static int EVENT_STEP_ANSWER_GAME_OPEN_MUSIC = 20022;

    /**
     * 打开声音和滚动题目
     */
    public final static int EVENT_STEP_ANSWER_GAME_OPEN_MUSIC_AND_TOPIC = 20023;

    /**
     * 切换PO对象，发送给列表刷新UI
     */
    public final static int EVENT_STEP_HOME_SELECT_PO = 20024;

    /**
     * 顶部通知栏来了新通知
     */
    public final static int EVENT_STEP_NOTIFICATION_UPDATE = 20025;

    /**
     * 触发更新动画
     */
    public final static int EVENT_STEP_UPDATE_ANIM = 20026;

    /**
     * 触发cp延时广告展示
     */
    public final static int EVENT_STEP_RENDER_CP_AD = 20027;
    /**
     * 触发cp延时广告收起
     */
    public final static int EVENT_STEP_RENDER_ANSWER_CLOSE = 20028;

    /**
     * 触发cp延时积分领取展示
     */
    public final static int EVENT_STEP_RENDER_SIGN_DIALOG = 20029;

    /**
     * 触发课程视频倒计时显示
     */
    public final static int EVENT_STEP_COURSE_VIDEO = 20030;

    /**
     * 触发课程顶部通知显示
     */
    public final static int EVENT_STEP_COURSE_NOTIFI = 20031;

    /**
     * 触发课程结束
     */
    public final static int EVENT_STEP_COURSE_FINISH = 20032;

    /**
     * 触发课程结束返回提示
     */
    public final static int EVENT_STEP_COURSE_FINISH_BACK = 20033;

    /**
     * 触发直接弹出退出课程 弹窗
     */
    public final static int EVENT_STEP_COURSE_FINISH_SHOW_DIALOG = 20034;

    /**
     * 触发直接弹出退出课程提现 弹窗
     */
    public final static int EVENT_STEP_COURSE_FINISH_SHOW_DIALOG_2 = 20035;

    /**
     * 登出
     */
    public final static int EVENT_STEP_LOGOUT = 20036;

    /**
     * 提现介绍二期
     */
    public final static int EVENT_STEP_WITHDRAWAL_DIALOG = 20037;


    /**
     * 激励广告领取钱包成功
     */
    public final static int EVENT_STEP_CSJ_VIDEO_GET_RED_PACKET_SUCCESS = 20038;

    /**
     * 激励广告领取钱包失败
     */
    public final static int EVENT_STEP_CSJ_VIDEO_GET_RED_FAIL_BACK = 20039;


    /**
     * 激励广告行为回调答题行为展示
     */
    public final static int EVENT_STEP_CSJ_VIDEO_ANSWER_GAME = 20040;


    /**
     * 激励广告行为回调红包群点击
     */
    public final static int EVENT_STEP_CSJ_VIDEO_RED_GROUP = 20041;

    /**
     * 激励广告拿到gdt返回的context, 判断退出
     */
    public final static int EVENT_STEP_CSJ_VIDEO_INIT_SUCCESS = 20042;


    /**
     * 成语激励视频点击的位置, 0 1 2 3 4
     */
    public final static int EVENT_STEP_CSJ_VIDEO_SELECT = 20043;


    /**
     * 浮动红包点击
     */
    public final static int EVENT_STEP_HOME_FLOAT_RED_PACKET_CLICK = 20044;

    /**
     * 注销发奖事件
     */
    public final static int EVENT_STEP_SEND_REWARD = 20045;

    /**
     * 初始化看广告的结果
     */
    public final static int EVENT_STEP_IDIOM_LOOK_AD_RESULT = 20046;

    /**
     * 用户选择了第一个, 记录一下
     */
    public final static int EVENT_STEP_IDIOM_SELECT = 20047;

    /**
     * 视频展示完, 不管成功失败, 都让视频退出
     */
    public final static int EVENT_STEP_CSJ_VIDEO_SHOW_SUCCESS = 20048;

    /**
     * 确认金额回调结果
     */
    public final static int EVENT_STEP_CONFIRM_MONEY_INFO = 20049;


    /**
     * 微信登录回调结果
     */
    public final static int EVENT_WE_CHAT_LOGIN_STATUS = 20050;

    /**
     * 优化下新手引导, 必须点击 + 引导
     */
    public final static int EVENT_STEP_GUIDE_SELECT = 20051;

    /**
     * 首页新手引导
     */
    public final static int EVENT_SUPER_LUCKY = 20052;


    /**
     * 点击小游戏主任务事件
     */
    public final static int FUNCTION_GUIDER_NEWCOMER = 310104;
    /**
     * 幸运抽奖点击事件
     */
    public final static int FUNCTION_GUIDER_LUCKY = 310102;
    /**
     * 点击转盘事件
     */
    public final static int FUNCTION_GUIDER_TURNTABLE = 310103;
    /*升级弹窗优化第一次弹窗*/
    public final static int FUNCTION_GUIDER_AQ1 = 310105;
    /*升级弹窗优化第2次弹窗*/
    public final static int FUNCTION_GUIDER_AQ2 = 310106;


}
