/*
 * Holds the player's index data and turns it into display text. Balance and points are formatted
 * by FormatUtils when the SysInfo B-version switch is on, and otherwise shown as plain numbers.
 * Withdrawal progress compares points against the withdrawal amount times 10000.
 */
package answer.king.dr.base.bean;

import answer.king.dr.base.utils.FormatUtils;

public class AnswerGameIndex {
    public String avatar;
    public float balance;
    public String nick_name;
    public AnswerGameInfo question;

    public double withdrawal_amount;// 提现额度（元）
    public int integral = -1;// 积分（金币）

    public String getBalancePrice() {
        // 根据 B 版本开关决定显示格式
        boolean isOpen = new SysInfo().getData().isStartBVersion();
        if (isOpen) {
            return FormatUtils.getInstance().getBalancePrice(balance);
        } else {
            return balance + "";
        }
    }

    public String getIntegralMsg() {
        // 根据 B 版本开关决定显示格式
        boolean isOpen = new SysInfo().getData().isStartBVersion();
        if (isOpen) {
            return FormatUtils.getInstance().getIntegralMsg(integral);
        } else {
            return integral + "";
        }
    }

    /**
     * Example: integral 5000 with withdrawal_amount 1 gives 0.5, so 50 is passed to formatDouble.
     * Ratios between 0 and 0.1 show 1%, and ratios between 0.9 and 1 show 99%. The int is promoted
     * to double, so an amount of 0 gives Infinity or NaN instead of an exception, and the explicit
     * zero check supplies 0%.
     */
    public String getWithDrawProgress() {
        try {
            double progress = integral / (withdrawal_amount * 10000);
            if (withdrawal_amount == 0) {
                return "进度" + "0%";
            } else if (progress >= 1) {
                return "进度" + "100%";
            } else if (progress > 0 && progress < 0.1f) {
                return "进度" + "1%";
            } else if (progress > 0.9 && progress < 1) {
                return "进度" + "99%";
            } else {
                Object l = progress == 0 ? (Object) 0 : FormatUtils.getInstance().formatDouble(progress * 100);
                return "进度" + l + "%";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "进度" + "0%";
    }


}
