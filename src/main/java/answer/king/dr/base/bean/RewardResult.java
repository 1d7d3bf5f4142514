/*
 * setData copies the totals from the stored HomeStepInfo, so it must run before the getters; until
 * then they give zeros and a reward of "0". Coin progress is measured against withdrawal_amount at
 * 10000 coins a yuan, and cash progress against flag_balance. Both go through progress, which
 * keeps the result inside 0..100. The desc and label methods turn the same numbers into display
 * text.
 */
package answer.king.dr.base.bean;

import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import answer.king.dr.base.R;
import answer.king.dr.base.utils.FormatUtils;
import answer.king.dr.common.utils.CommonUtils;

import com.xlhd.basecommon.utils.BaseCommonUtil;

/**
 * What a reward dialog shows: the reward just given and the user's coin and cash totals with
 * their progress towards withdrawal. rewardSource picks the button (21 WeChat login, 22 double
 * coins, 23 continue, 25 cash back, 26 plain result).
 */
public class RewardResult {
    public int rewardSource;
    public int from;
    public int integral;
    public double balance;
    public double withdrawal_amount;
    /**
     * Cash at which the money is paid out automatically.
     */
    public double flag_balance = 300;

    /**
     * Keeps the caller's own string once it parses as a float, so "1.5" stays "1.5" and is not
     * reformatted.
     */
    private String rewardNum = "0";
    private double rewardBonus;

    public RewardResult(int rewardSource) {
        this.rewardSource = rewardSource;
    }

    /**
     * Takes the reward and the current local totals; a reward number that is not a number counts
     * as 0.
     */
    public void setData(String rewardNum, float rewardBonus) {
        try {
            // The parsed value is thrown away; the call only checks the string. A null string also
            // throws here and ends up as "0".
            Float.parseFloat(rewardNum);
            this.rewardNum = rewardNum;
        } catch (Exception e) {
            this.rewardNum = "0";
        }
        this.rewardBonus = rewardBonus;
        // A snapshot taken at call time; later writes to the stored record do not change this
        // object.
        HomeStepInfo info = new HomeStepInfo().getData();
        integral = info.integral;
        balance = info.balance;
        withdrawal_amount = info.withdrawal_amount;
    }

    public String getRewardNum() {
        return rewardNum;
    }

    public double getRewardBonus() {
        return rewardBonus;
    }

    public int getIntegral() {
        return integral;
    }

    public double getBalance() {
        return balance;
    }

    public String getRewardNumDesc() {
        return rewardNum + "金币";
    }

    public String getRewardBonusDesc() {
        return FormatUtils.getInstance().formatDouble(rewardBonus) + "元";
    }

    public boolean isNotLoginStepConversion() {
        return rewardSource == 21 && !CommonUtils.isLogin();
    }

    public boolean isCoinDouble() {
        return rewardSource == 22;
    }

    public String getBtnText() {
        switch (rewardSource) {
            case 21:
                // Source 21 shows the WeChat login text only while the user is not logged in.
                return isNotLoginStepConversion() ? "微信登录领取" : "继续领取";
            case 22:
                return "金币翻倍";
            case 25:
                return BaseCommonUtil.getApp().getString(R.string.reward_success_btn4);
            default:
                return "继续赚钱";
        }
    }

    /**
     * Without coins (or cash) yet, the counters start from 0 and the bars stay empty.
     */
    public boolean isTempCoin() {
        return integral <= 0;
    }

    public boolean isTempMoney() {
        return balance <= 0;
    }

    public int getCoinProgress() {
        return progress(integral, withdrawal_amount * 10000);
    }

    public int getMoneyProgress() {
        return progress(balance, flag_balance);
    }

    /**
     * Example: 5000 coins with withdrawal_amount 1.0 gives a target of 10000 and a result of 50. A
     * target of 0 gives 0 rather than dividing by zero.
     */
    private static int progress(double value, double target) {
        if (target <= 0 || value <= 0) {
            return 0;
        }
        // The cast truncates, so 9999 of 10000 coins gives 99, not 100.
        return (int) Math.min(100, value * 100 / target);
    }

    public Spanned getCoinTitle() {
        return Html.fromHtml("我的金币");
    }

    public SpannableString getMoneyTitle() {
        return new SpannableString("我的现金");
    }

    public SpannableStringBuilder getIntegralDesc() {
        return covertProgressSize(integral + "", "金币", 8);
    }

    public SpannableStringBuilder getBalanceDesc() {
        return covertProgressSize(CommonUtils.formatDoubleDown(balance), "元", 8);
    }

    public CharSequence getCoinLabel() {
        // Rounding keeps the target whole when the product lands just below it, for example 0.3 *
        // 10000 giving 2999.9999.
        return getCoinLabel(integral, (int) Math.round(withdrawal_amount * 10000.0));
    }

    public CharSequence getCoinLabel(int coins, int target) {
        // Example: a target of 3000 with 1200 coins gives "还差1800金币可提现"; at or past the target the
        // text is "可以提现啦".
        int less = target - coins;
        return less <= 0 ? "可以提现啦" : "还差" + less + "金币可提现";
    }

    public CharSequence getMoneyLabel() {
        return getMoneyLabel(balance, flag_balance);
    }

    public CharSequence getMoneyLabel(double money, double flag) {
        // max keeps the missing amount at 0 once the balance passes the payout level.
        String less = CommonUtils.formatDoubleDown(Math.max(0, flag - money)) + "元";
        String target = FormatUtils.getInstance().formatDouble(flag) + "元";
        return String.format(BaseCommonUtil.getApp().getString(R.string.reward_success_money_label), less, target);
    }

    /**
     * num followed by unit, the unit drawn at unitSize dp.
     */
    public SpannableStringBuilder covertProgressSize(String num, String unit, int unitSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder(num);
        // start marks the end of num, so the span covers exactly the unit; true makes unitSize a
        // dp value.
        int start = builder.length();
        builder.append(unit);
        builder.setSpan(new AbsoluteSizeSpan(unitSize, true), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
