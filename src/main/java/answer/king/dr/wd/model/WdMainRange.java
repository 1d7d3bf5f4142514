package answer.king.dr.wd.model;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

/**
 * The wallet page data: the withdrawal options, the rules, the cash balance (yuan), the coins
 * (10000 coins = 1 yuan), today's box claims and the identity state.
 */
public class WdMainRange {
    public List<WdMainInfo> range;
    public String remark;
    public double balance;
    public int integral;
    public int gold_receive_count;
    public int certify_status;

    /**
     * Coins as a percentage of the coins money yuan needs, 0..100: 1500 coins for 0.3 give 50.
     */
    public double getProgress(double money) {
        return percent(integral, money * 10000.0);
    }

    /**
     * Cash balance as a percentage of money yuan, 0..100.
     */
    public double getProgress2(double money) {
        return percent(balance, money);
    }

    private static double percent(double value, double target) {
        if (target <= 0) {
            return 100;
        }
        return Math.max(0, Math.min(100, value * 100.0 / target));
    }

    /** The cash balance with two decimals, e.g. "0.30". */
    public String getSrBalance() {
        return String.format(Locale.CHINA, "%.2f", balance);
    }

    /** The coins in yuan, cut to three decimals, e.g. 12345 coins give "1.234". */
    public String getCoinMoney3() {
        return BigDecimal.valueOf(integral).divide(BigDecimal.valueOf(10000), 3, RoundingMode.DOWN).toPlainString();
    }

    /** The coins, e.g. "12345金币". */
    public String getCoinLabel() {
        return integral + "金币";
    }
}
