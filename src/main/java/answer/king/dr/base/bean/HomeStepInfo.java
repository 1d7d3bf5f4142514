package answer.king.dr.base.bean;

import answer.king.dr.base.utils.FormatUtils;

/**
 * The user's coins and cash as last known on this device: filled from the server by
 * StepCoinInfo.addData() and raised locally by the reward dialogs.
 */
public class HomeStepInfo {
    private static final String KEY = "local_home_step_info";

    public int integral;// 金币
    public double balance;// 现金（元）
    public double withdrawal_amount;// 提现额度（元）
    public String avatar;
    /**
     * The coin total of the last server answer; -1 until the server has answered once.
     */
    public int net_integral = -1;

    public HomeStepInfo getData() {
        return BeanStore.read(KEY, HomeStepInfo.class);
    }

    public void addData() {
        BeanStore.write(KEY, this);
    }

    public int getIntegral() {
        return integral;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getWithdrawal_amount() {
        return withdrawal_amount;
    }

    public int getNetIntegral() {
        return net_integral;
    }

    /**
     * Withdrawable once the coins reach the withdrawal amount at 10000 coins a yuan.
     */
    public boolean isCanWithdrawal() {
        return integral >= (int) Math.round(withdrawal_amount * 10000.0);
    }

    public String getBalancePrice() {
        if (new SysInfo().getData().isStartBVersion()) {
            return FormatUtils.getInstance().getBalancePrice(balance);
        }
        return balance + "";
    }

    public String getIntegralMsg() {
        if (new SysInfo().getData().isStartBVersion()) {
            return FormatUtils.getInstance().getIntegralMsg(integral);
        }
        return integral + "";
    }

    /**
     * "进度N%" of the coins towards the withdrawal amount, kept inside 1..99 until it is reached.
     */
    public String getWithDrawProgress() {
        double progress = withdrawal_amount == 0 ? 0 : integral / (withdrawal_amount * 10000);
        if (progress >= 1) {
            return "进度100%";
        } else if (progress <= 0) {
            return "进度0%";
        } else if (progress < 0.01) {
            return "进度1%";
        } else if (progress > 0.99) {
            return "进度99%";
        }
        return "进度" + FormatUtils.getInstance().formatDouble(progress * 100) + "%";
    }
}
