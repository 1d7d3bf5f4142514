package answer.king.dr.common.utils;

import java.util.Random;

public class NumberUtils {
    private static final Random RANDOM = new Random();

    /**
     * A random number in [min, max); min itself when the range is empty.
     */
    public static int randomNum(int min, int max) {
        if (max <= min) {
            return min;
        }
        return min + RANDOM.nextInt(max - min);
    }
}
