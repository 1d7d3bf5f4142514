package answer.king.dr.common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Local-time helpers. currentSysTime is the day key of the stores that count per day, so it
 * changes at local midnight.
 */
public class TimeUtils {

    public static long getLongCurrentTime() {
        return System.currentTimeMillis();
    }

    public static long getLongSecondCurrentTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Today's date as yyyy-MM-dd.
     */
    public static String currentSysTime() {
        return dayKey(getLongCurrentTime());
    }

    /**
     * The local day of a moment as yyyy-MM-dd: 23:59:59.999 and the next 00:00 fall on two days.
     */
    static String dayKey(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Milliseconds as HH:mm of that day.
     */
    public static String longHhMm(long time) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
    }

    /**
     * Milliseconds as yyyy-MM-dd HH:mm:ss.
     */
    public static String longToStr(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }

    /**
     * A duration in milliseconds as mm:ss, e.g. 600000 gives "10:00"; negative counts as 0.
     */
    public static String covertTimeStr3(long ms) {
        long seconds = Math.max(0, ms / 1000);
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
