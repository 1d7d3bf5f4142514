package answer.king.dr.common.helper;

import com.xlhd.basecommon.utils.MMKVUtil;

/**
 * Keeps how the user read the agreement pages (user agreement 100, privacy 101): how often they
 * were opened and whether one was read to its end. A user who did either, or whom the app count
 * marked, is a careful reader, and the app then keeps its extra features off.
 */
public class CommonWebNav {
    public static final int PAGE_TYPE_USER_AGREEMENT = 100;
    public static final int PAGE_TYPE_USER_PRIVICY = 101;
    private static final String KEY_OPEN_COUNT = "key_web_nav_agreement_open_count";
    private static final String KEY_SLIDE_BOTTOM = "key_web_nav_agreement_slide_bottom";
    private static final String KEY_FORCE = "key_web_nav_watch_dog_force";

    private static boolean isAgreementPage(int pageType) {
        return pageType == PAGE_TYPE_USER_AGREEMENT || pageType == PAGE_TYPE_USER_PRIVICY;
    }

    /**
     * A web page of pageType was opened.
     */
    public static void updateStatus(int pageType) {
        if (isAgreementPage(pageType)) {
            MMKVUtil.set(KEY_OPEN_COUNT, MMKVUtil.get(KEY_OPEN_COUNT, 0) + 1);
        }
    }

    /**
     * The page of pageType was scrolled to its end.
     */
    public static void updateSlideBottom(int pageType) {
        if (isAgreementPage(pageType)) {
            MMKVUtil.set(KEY_SLIDE_BOTTOM, true);
        }
    }

    /**
     * The agreement pages were opened twice or more.
     */
    public static boolean isClickTwo() {
        return MMKVUtil.get(KEY_OPEN_COUNT, 0) >= 2;
    }

    public static boolean isWatchDog() {
        return MMKVUtil.get(KEY_SLIDE_BOTTOM, false) || MMKVUtil.get(KEY_FORCE, false);
    }

    /**
     * Marks the user from the app count (too many starts a day).
     */
    public static void forceWatchDogApp16() {
        MMKVUtil.set(KEY_FORCE, true);
    }
}
