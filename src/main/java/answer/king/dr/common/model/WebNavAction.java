/*
 * Serializable navigation request for a web detail page. pageType picks one of the PAGE_TYPE_
 * codes, and title and url carry the page to show.
 */
package answer.king.dr.common.model;

import java.io.Serializable;

/**
 * @description: 详情页
 */
public class WebNavAction implements Serializable {
    /**
     * 用户协议
     */
    public static final int PAGE_TYPE_USER_AGREEMENT = 100;

    /**
     * 用户隐私
     */
    public static final int PAGE_TYPE_USER_PRIVICY = 101;

    //活动规则
    public static final int PAGE_TYPE_ACTIVE = 113;

    //首页玩法
    public static final int PAGE_TYPE_HOME_HOW_TO_PLAY = 110;
    //首页攻略
    public static final int PAGE_TYPE_HOME_STRATEGY = 111;
    //玩法说明
    public static final int PAGE_TYPE_PLAY_WAY = 112;
    //关于我们
    public static final int PAGE_TYPE_ABOUNT_US = 121;
    //帮助中心
    public static final int PAGE_TYPE_HELPER_CENTER = 120;

    /**
     * 合同保存
     */
    public static final int PAGE_TYPE_CONTRACT_SAVE = 123;
    /**
     * 热点资讯
     */
    public static final int PAGE_TYPE_NEWS = 122;

    /**
     * 随机一下 系统通知
     */
    public static final int PAGE_TYPE_RANDOM_DOOR_SYS_NOITCE = 200;
    /**
     * 随机一下 日常开发
     */
    public static final int PAGE_TYPE_RANDOM_DOOR_DEV = 201;

    /**
     * 天气页面
     */
    public static final int PAGE_TYPE_WEATHER = 300;

    /**
     * The codes above are distinct ints from 100 to 300. The field itself accepts any int, so a
     * receiver must map the value back to one of them.
     */
    public int pageType;
    public String title;
    public String url;
}
