/*
 * Holds remotely configurable start-up settings with built-in defaults. Many are switches compared
 * against 1, and several are packed as comma- or #-separated strings. The constructor turns most
 * ad and promotion switches off when CommonUtils.isStandard() is true, and turns uninstall off for
 * one channel; values assigned afterwards replace these. The accessors reduce switches to
 * booleans, parse two withdrawal amounts out of homepage_note_setting, and match ad_splash_open
 * against the device's brand and manufacturer.
 */
package answer.king.dr.common.model;

import android.os.Build;
import android.text.TextUtils;

import answer.king.dr.common.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class StartInfo {
    /**
     * Filled lazily by isAdSplashOpen with four brand names. An ad_splash_open entry that is not
     * in this list is ignored.
     */
    private List<String> listBrand = new ArrayList<>();
    /**
     * 是否启动开屏广告：为空或0时开启；否则为英文逗号拼接的品牌名，列出的品牌不开启
     */
    public String ad_splash_open = "xiaomi,oppo";
    public int first_splash_open = 0;  //首次安装是否开启开屏广告 0 关闭   1 开启
    public int csj_video = 1;//是否开启穿山甲视频流开关
    public int wall_paper_open = 0;//锁屏开关
    public int outside_open = 0;//手机外屏
    public int outside_open_ad = 0;//外屏的sdk
    public int outside_open_standard = 1;//手机外屏模式
    public int main_tab_baidu = 1;//首页百度
    public int viscera = 1; //是否开启狗皮膏药开屏页内脏
    public int open_launch_count = 2;  //app每日启动次数
    public int open_launch_interval = 43200; //启动间隔时间
    public int cache_interval = 3600; //缓存时间
    public int time_interval = 2200; //间隔时间
    public String time_moudle_id = "1"; //锁屏广告时间配置模板
    public int key_is_nature = 1; //自然用户不开关每日活跃按钮广告
    public String viscera_close_natural_ad_array = "1,3"; //点击部位
    public long splash_max_loading_time = 11; //广告加载时间
    public long splash_max_loading_time_cold = 15; //广告加载时间
    public int uninstall = 1; //是否开启活跃卸载意图识别 0 关闭   1 开启
    public long skip_time = 5000;//开屏广告时间配置
    public int upush_switch = 0; //开关  1 通知栏推送广告包 2 锁屏banner 3 通知栏+锁屏   0 关闭
    public int upush_banner_time = 600;//锁屏banner 展示间隔
    public int upush_notify_time = 600;//通知栏推送间隔
    public int upush_frequency = 5;//【upush主动推送广告频次】
    public String upush_notifi_ad_is_close = "huawei,vivo";//【通知栏推送广告剔除机型】
    public int upush_ad_fail_count = 3;//【upush主动推送广告失败几次的话剔除】
    public int upush_ad_close_time = 8;//banner关闭时间
    public String function_style = "2,2,2,2,2";//首页主功能区样式
    public String homepage_note_setting = "";//用逗号分割，第一项为第一次提现数值，第二项为第二次提现数值
    /**
     * Comma-separated entries, each with three #-separated parts, so "4#5#5300" reads as 4, 5 and
     * 5300 in the order the comment gives.
     */
    public String ids_config = "1#2#3600,2#2#7200,4#5#5300,8#2#7200,7#2#9600,9#2#9000,6#10#60"; //值的意思为功能+广告位#功能+广告位使用的次数[0不受设置次数限制]功能2+广告#该功能后暂时不变的时间
    public String new_ids_config = "8,9,6,8,9,6,C8,6,9,6,8,6,9,8,6,9";
    /**
     * The default segments cover hours 0 to 24 with no gaps; for example, 10#12#1200 gives an
     * interval of 1200 between hours 10 and 12.
     */
    public String new_time_interval = "0#6#3600,6#10#1800,10#12#1200,12#19#1800,19#21#1200,21#24#1800";//【横幅间隔时间设置】格式为 开始小时#结束小时#间隔，多段用逗号分隔
    public String app_notice_push = "3#6#23#10800#5";//【本地消息通知】
    public int fg_protect_time = 1200;//【打开广告界面保护期】
    public String new_guide_count_down_config = "1#1,2#1,3#1,4#1,5#1,6#1,7#1,8#1,9#1";//新手引导激励视频，参数依次是第一关激励广告倒计时几秒，第二关激励广告倒计时几秒，第三关激励广告倒计时几秒以此类推
    public int new_guide_sure_money_info_is_show = 0;//新手引导通关弹窗文字是否显示 0关闭 1打开
    /**
     * Private and read only through isAutoEnterNewRedPacketRedPacket, which tests it against 1.
     * The default of 0 already makes that accessor false.
     */
    private int new_user_red_packet_is_auto_enter_video = 0; //是否支持新人红包开关
    public int oppo_red_packet = 0;//是否支持OPPO小红包
    public int calendar_open = 1;//黄历开关：1 打开
    public int clockin_video_open = 1;//每日签到看视频秒到  1 打开, 其他 则需要看视频
    public int newuser_redpacket_video_open = 1;//新人红包广告视频秒到  1 打开, 其他 则需要看视频
    public String newuser_redpacket_Amount = "";//新人红包金额
    public int can_update_umeng = 1;//云控配置是否可以注册友盟 0 不可以注册,1 可以注册
    public int video_packet_tab = 0;//首页导航栏视频红包tab 1 开启
    /**
     * Private and read only through isStartIdiomHtmlModule.
     */
    private int idiom_packet_tab = 1;//是否开启成语H5模块 1 开启
    public int video_play_icon_show = 1;//是否展示信息流广告播放，0-是关闭  1是打开
    public int login_confirm = 1;

    /**
     * 是否开启召回，1开启，其余关闭
     */
    public int recall_open = 0;
    /**
     * 召回等级音标还是文字标签  1是音标   2或其他是文字标签
     */
    public int recall_label_open = 1;

    //召回值关闭档位时长控制
    public String recall_bs_time ="40,50,60,70,80";
    public int step_guide_is_show_six_seven = 1; //微信用户是否显示6,7道题 0不显示，其他显示
    public int step_guide_reward_num = 0;
    public int continuous_click_pack_open = 0;//连点挂在按钮广告是否打开 1打开 !（1）关闭

    /**
     * 广告的顺序
     */
    public String ad_show_scheme = "36#0#1000#30,37#1#1500#0,38#1#1000#30";

    /**
     *是否打开首次启动动画，默认为1打开 0关闭
     */
    public int animation_switch=1;

    public String new_user_video_time = "3#1";//激励视频的时间, 用#拆分


    public int sdk_cpm_improve = 0;//是否开启sdk cpm提高权重  1打开 0关闭

    public int as_right_style = 1;//答对文字样式


    public StartInfo() {

        // Standard mode switches these features off at construction. Fields not listed keep their
        // defaults, and viscera_close_natural_ad_array becomes the single entry "0".
        if (CommonUtils.isStandard()) {
            //视频流
            csj_video = 0;
            //手机外屏
            outside_open = 0;
            //百度首页
            main_tab_baidu = 0;
            //每日签到视频解锁
            clockin_video_open = 0;
            //狗皮膏药
            open_launch_count = 0;
            open_launch_interval = 0;
            //外屏模式
            outside_open_standard = 0;
            //外屏sdk
            outside_open_ad = 0;
            //新人红包视频解锁
            new_user_red_packet_is_auto_enter_video = 0;

            //通知栏暂停
            upush_switch = 0;
            //自然用户暂停
            viscera_close_natural_ad_array = "0";
            viscera = 0;
            newuser_redpacket_video_open = 0;
        }

        // Checked independently of standard mode, so both blocks can apply to the same instance.
        if (CommonUtils.isOppoChannel()) {
            uninstall = 0;
        }
    }

    /**
     * Returns the first comma-separated entry of homepage_note_setting as an int; for example,
     * "500,1000" gives 500. A non-digit entry such as "-5" gives -1. An empty entry, including the
     * default "", passes isDigitsOnly but fails parseInt, and a digit string too long for an int
     * also fails parseInt. The catch turns both of these into -1.
     */
    public int getFirstWithDrawNum() {
        try {
            String[] homepage_note_settings = homepage_note_setting.split(",");
            if (homepage_note_settings.length >= 1) {
                String s = homepage_note_settings[0];
                if (TextUtils.isDigitsOnly(s)) {
                    return Integer.parseInt(s);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 是否展示 首页视频播放状态图标
     */
    public boolean getIsStartPlayVideoShow() {
        return video_play_icon_show == 1;
    }

    /**
     * Uses the same parsing on the second entry: "500,1000" gives 1000, while a single entry such
     * as "500" gives -1 because the length check fails.
     */
    public int getTwoWithDrawNum() {
        try {
            String[] homepage_note_settings = homepage_note_setting.split(",");
            if (homepage_note_settings.length >= 2) {
                String s = homepage_note_settings[1];
                if (TextUtils.isDigitsOnly(s)) {
                    return Integer.parseInt(s);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 直接获取提现的是否开启
     */
    public boolean isShowWithDraw() {
        // Both amounts must parse, so withdrawal shows only when homepage_note_setting holds at
        // least two numeric entries; the default empty string hides it.
        return getFirstWithDrawNum() != -1 && getTwoWithDrawNum() != -1;
    }

    /**
     * Returns false only when some entry of ad_splash_open is in listBrand and equals the device
     * brand or manufacturer, ignoring case. The list lookup is case-sensitive and space-sensitive,
     * so the entry "oppo" matches a device reporting OPPO, but "OPPO" or " oppo" is skipped.
     */
    public boolean isAdSplashOpen() {

        if (TextUtils.isEmpty(ad_splash_open)) {
            return true;
        }
        if (ad_splash_open.equals("0")) {
            return true;
        }
        // Runs only on the first call that gets past the two early returns, so the list stays at
        // four entries afterwards.
        if (listBrand.size() == 0) {
            listBrand.add("xiaomi");
            listBrand.add("oppo");
            listBrand.add("vivo");
            listBrand.add("huawei");
        }
        String[] listFinalAdSplashOpen = ad_splash_open.split(",");
        String savedBrand = Build.BRAND;
        // Holds the manufacturer, so an entry also closes the splash when only the manufacturer
        // matches it.
        String savedModel = Build.MANUFACTURER;
        boolean isAdSplashOpen = true;
        for (int i = 0; i < listFinalAdSplashOpen.length; i++) {
            if (listBrand.contains(listFinalAdSplashOpen[i])) {
                if (savedBrand.equalsIgnoreCase(listFinalAdSplashOpen[i])
                        || savedModel.equalsIgnoreCase(listFinalAdSplashOpen[i])) {
                    isAdSplashOpen = false;
                    break;
                }
            }
        }
        return isAdSplashOpen;
    }

    /**
     * Tests video_packet_tab, not csj_video; isShowCsjVideo is the accessor that reads csj_video.
     */
    public boolean isCsjVideo() {
        return video_packet_tab == 1;
    }


    public boolean isShowCsjVideo() {
        return csj_video == 1;
    }


    public boolean isAutoEnterNewRedPacketRedPacket() {

        return new_user_red_packet_is_auto_enter_video == 1;
    }

    public boolean isStartIdiomHtmlModule() {

        return idiom_packet_tab == 1;
    }

    /**
     * 是否开启锁屏banner广告
     */
    public boolean isStartBannerAd() {
        // upush_switch packs two flags: 2 and 3 enable the lock-screen banner, 1 and 3 enable the
        // notification push, and 0 enables neither.
        return upush_switch == 3 || upush_switch == 2;
    }

    /**
     * 通知栏可推
     */
    public boolean isStartNotificationBannerAd() {
        // Shares upush_switch with isStartBannerAd, so the value 3 enables both.
        return upush_switch == 3 || upush_switch == 1;
    }

    /**
     * 新人红包视频秒到是否开启
     */
    public Boolean isNewRedGroupLookVideo() {
        // Returns a boxed Boolean that is never null and is true only for the value 1; standard
        // mode's 0 makes it false.
        boolean newRedGroupLookVideo = newuser_redpacket_video_open == 1;
        if (newRedGroupLookVideo) {
            return true;
        }
        return false;
    }

    /**
     * Same pattern for clockin_video_open, which standard mode also sets to 0.
     */
    public Boolean isSignLookVideo() {
        boolean signLookVideo = clockin_video_open == 1;
        if (signLookVideo) {
            return true;
        }
        return false;
    }


    public boolean isSdkCpmImproveOpen() {

        return sdk_cpm_improve == 1;
    }

    @Override
    public String toString() {
        // Leaves out several fields, among them first_splash_open, app_notice_push,
        // fg_protect_time, ad_show_scheme and sdk_cpm_improve, so log output built from it does
        // not show them.
        return "StartInfo{" +
                "ad_splash_open=" + ad_splash_open +
                ", csj_video=" + csj_video +
                ", wall_paper_open=" + wall_paper_open +
                ", outside_open=" + outside_open +
                ", outside_open_ad=" + outside_open_ad +
                ", outside_open_standard=" + outside_open_standard +
                ", main_tab_baidu=" + main_tab_baidu +
                ", viscera=" + viscera +
                ", open_launch_count=" + open_launch_count +
                ", open_launch_interval=" + open_launch_interval +
                ", cache_interval=" + cache_interval +
                ", time_interval=" + time_interval +
                ", time_moudle_id='" + time_moudle_id + '\'' +
                ", key_is_nature=" + key_is_nature +
                ", viscera_close_natural_ad_array='" + viscera_close_natural_ad_array + '\'' +
                ", splash_max_loading_time=" + splash_max_loading_time +
                ", splash_max_loading_time_cold=" + splash_max_loading_time_cold +
                ", uninstall=" + uninstall +
                ", skip_time=" + skip_time +
                ", upush_switch=" + upush_switch +
                ", upush_banner_time=" + upush_banner_time +
                ", upush_notify_time=" + upush_notify_time +
                ", upush_frequency=" + upush_frequency +
                ", upush_notifi_ad_is_close='" + upush_notifi_ad_is_close + '\'' +
                ", upush_ad_fail_count=" + upush_ad_fail_count +
                ", upush_ad_close_time=" + upush_ad_close_time +
                ", function_style='" + function_style + '\'' +
                ", homepage_note_setting='" + homepage_note_setting + '\'' +
                ", ids_config='" + ids_config + '\'' +
                ", new_ids_config='" + new_ids_config + '\'' +
                ", new_time_interval='" + new_time_interval + '\'' +
                ", new_user_red_packet_is_auto_enter_video=" + new_user_red_packet_is_auto_enter_video +
                ", oppo_red_packet=" + oppo_red_packet +
                ", calendar_open=" + calendar_open +
                ", clockin_video_open=" + clockin_video_open +
                ", newuser_redpacket_video_open=" + newuser_redpacket_video_open +
                ", newuser_redpacket_Amount='" + newuser_redpacket_Amount + '\'' +
                ", can_update_umeng=" + can_update_umeng +
                ", video_packet_tab=" + video_packet_tab +
                ", idiom_packet_tab=" + idiom_packet_tab +
                ", video_play_icon_show=" + video_play_icon_show +
                ", login_confirm=" + login_confirm +
                ", recall_open=" + recall_open +
                ", recall_label_open=" + recall_label_open +
                ", recall_bs_time='" + recall_bs_time + '\'' +
                '}';
    }
}
