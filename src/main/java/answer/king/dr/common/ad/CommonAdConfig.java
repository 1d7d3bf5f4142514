package answer.king.dr.common.ad;

/**
 * Shared ad state and the readable names of ad types and ids used in tracking.
 */
public class CommonAdConfig {
    /**
     * The user left through the home key while an ad was up; cleared when an app page or an ad
     * shows again.
     */
    private static boolean isClickHome = false;

    public static boolean isClickHome() {
        return isClickHome;
    }

    public static void setClickHome(boolean clickHome) {
        isClickHome = clickHome;
    }

    /**
     * The name of an ad type of the SDK (1 rewarded video, 2 interstitial, 3 splash, 4 feed).
     */
    public static String covertAdTyoe(int adType) {
        switch (adType) {
            case 1:
                return "激励视频";
            case 2:
                return "插屏";
            case 3:
                return "开屏";
            case 4:
                return "信息流";
            default:
                return "其他(" + adType + ")";
        }
    }

    /**
     * The name of an ad network id.
     */
    public static String covertStr(int pid) {
        switch (pid) {
            case 1:
                return "穿山甲";
            case 2:
                return "广点通";
            case 3:
                return "百度";
            case 4:
                return "快手";
            case 5:
                return "TopOn";
            default:
                return "pid" + pid;
        }
    }
}
