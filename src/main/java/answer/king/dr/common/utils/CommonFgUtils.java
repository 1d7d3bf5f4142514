package answer.king.dr.common.utils;

import answer.king.dr.common.CommonConfig;

/**
 * Rules of the function guide shared with the common layer.
 */
public class CommonFgUtils {

    /**
     * The turntable guide leads to withdrawals, so natural users never get it; the others only once
     * the agreement allows the app to act.
     */
    public static boolean isCanTurntableGuider() {
        return !CommonConfig.isNature() && CommonUtils.canDoSomething();
    }
}
