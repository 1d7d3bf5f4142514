/*
 * Holds the route path strings used with ARouter, each usually paired with a _DESC label. A path
 * must equal the one declared on the target activity's route, or navigation finds no destination.
 * ARouter takes the first segment of each path, such as "app", "r", "u" or "w", as the route
 * group.
 */
package answer.king.dr.base.router;

/**
 *  此文件用于保存APP控制所有的路由path及描述信息
 */

public class RouterPath {
    public static final String APP_LAUNCHER = "/app/welcome";
    public static final String APP_LAUNCHER_DESC = "欢迎页";

    public static final String APP_SPLASH = "/app/spla";
    public static final String APP_SPLASH_DESC = "闪屏页";

    public static final String APP_MAIN = "/app/more";
    public static final String APP_MAIN_DESC = "主页";

    /**
     * Has no _DESC partner, unlike the other app routes.
     */
    public static final String MAIN_HOME = "/main/h_page";

    /**
     * 红包群
     * 小红包群分组
     */
    public static final String APP_RED_GROUP = "/r/g";
    /**
     * The DESC strings are only descriptive labels and take no part in routing.
     */
    public static final String APP_RED_GROUP_DESC = "小红包";

    /**
     * 小红包群分组
     */
    public static final String APP_RED_CHAT = "/r/c";
    public static final String APP_RED_CHAT_DESC = "小红包聊天页面";


    /**
     * 我的类分组
     */
    public static final String USER_SETTING = "/use/set";
    public static final String USER_SETTING_DESC = "设置";
    public static final String USER_NEWS_LIST = "/u/newsmsglist";
    public static final String USER_NEWS_LIST_DESC = "msg";

    public static final String USER_NEWS_DETAIL = "/u/nesmsgdetail";
    public static final String USER_NEWS_DETAIL_DESC = "detal";
    /**
     * 提现组
     */
    public static final String APP_STEP_PAGE_WITH_DRAW = "/w/dlist";
    public static final String APP_STEP_PAGE_WITH_DRAW_DESC = "提现list";

    // 快速提现
    public static final String APP_STEP_PAGE_WITH_DRAW_FAST = "/w/dfast";
    public static final String APP_STEP_PAGE_WITH_DRAW_FAST_DESC = "lisfsat";

    public static final String APP_STEP_PAGE_WITH_DRAW_PERFECT = "/w/dper";
    public static final String APP_STEP_PAGE_WITH_DRAW_PERFECT_DESC = "listder";
}
