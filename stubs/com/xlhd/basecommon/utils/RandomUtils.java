/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.utils.RandomUtils.
 */
package com.xlhd.basecommon.utils;

import java.util.Random;

public class RandomUtils {

    private static final Random RANDOM = new Random();

    /** A random number from 0 to bound - 1. */
    public static int getRandomNum(int bound) {
        return bound <= 0 ? 0 : RANDOM.nextInt(bound);
    }
}
