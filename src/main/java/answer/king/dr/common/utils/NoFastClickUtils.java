package answer.king.dr.common.utils;

/**
 * Guards against double taps: a click within MIN_CLICK_DELAY_TIME of the last accepted one is fast.
 */
public class NoFastClickUtils {
    private static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = 0;

    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
