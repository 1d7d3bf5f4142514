/*
 * Checks TimeUtils' day keys and clock and count-down texts against instants built in
 * Asia/Shanghai (UTC+8). The default time zone is set to that zone before each test and restored
 * after, so the local-midnight checks hold on any machine.
 */
package answer.king.dr.common.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The per-day keys of the stores (daily counters, once-a-day flags) change at local midnight.
 */
public class TimeUtilsTest {
    private TimeZone savedZone;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    /**
     * Builds an instant from calendar fields; month is 1-based here and converted to Calendar's
     * 0-based month, and clear() zeroes any field not set.
     */
    private static long at(int year, int month, int day, int hour, int minute, int second, int ms) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"), Locale.US);
        c.clear();
        c.set(year, month - 1, day, hour, minute, second);
        c.set(Calendar.MILLISECOND, ms);
        return c.getTimeInMillis();
    }

    @Test
    public void dayKeyChangesAtLocalMidnightOnly() {
        // 2024 is a leap year, so the day after 28 Feb is 29 Feb.
        long lastMoment = at(2024, 2, 28, 23, 59, 59, 999);
        long midnight = at(2024, 2, 29, 0, 0, 0, 0);
        assertEquals("2024-02-28", TimeUtils.dayKey(lastMoment));
        assertEquals("2024-02-29", TimeUtils.dayKey(midnight));
        assertNotEquals(TimeUtils.dayKey(lastMoment), TimeUtils.dayKey(midnight));
        // The whole local day shares one key, even where UTC has already changed the date.
        assertEquals("2024-02-29", TimeUtils.dayKey(at(2024, 2, 29, 7, 59, 0, 0)));
        // 08:00 in Shanghai is 00:00 UTC, and the key still stays on the local date.
        assertEquals("2024-02-29", TimeUtils.dayKey(at(2024, 2, 29, 8, 0, 0, 0)));
        // One millisecond past the last moment of 2024 rolls the key over to the new year.
        assertEquals("2025-01-01", TimeUtils.dayKey(at(2024, 12, 31, 23, 59, 59, 999) + 1));
        assertEquals(TimeUtils.dayKey(System.currentTimeMillis()), TimeUtils.currentSysTime());
    }

    @Test
    public void clockAndCountDownTexts() {
        assertEquals("00:00", TimeUtils.longHhMm(at(2024, 3, 1, 0, 0, 0, 0)));
        // Seconds are dropped, not rounded up, so 23:59:59 shows as "23:59".
        assertEquals("23:59", TimeUtils.longHhMm(at(2024, 3, 1, 23, 59, 59, 0)));
        assertEquals("2024-03-01 09:05:07", TimeUtils.longToStr(at(2024, 3, 1, 9, 5, 7, 0)));
        // The question count-down: 600 s show as 10:00, part seconds are dropped, below 0 is 00:00.
        assertEquals("10:00", TimeUtils.covertTimeStr3(600 * 1000L));
        // 179,999 ms is 179.999 s; cut to 179 s, that is 2 min 59 s.
        assertEquals("02:59", TimeUtils.covertTimeStr3(179_999L));
        assertEquals("00:00", TimeUtils.covertTimeStr3(-5000L));
    }
}
