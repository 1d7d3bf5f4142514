package answer.king.dr.base.bean;

/**
 * The user's wallet as the server reports it, with the app switches when the answer carries them.
 */
public class StepCoinInfo {
    public int integral;
    public double balance;
    public double withdrawal_amount;
    public String avatar;
    public String nick_name;
    public Integer start_b_version;
    public Integer withdrawal_gold_max;
    public Integer group_receive_max;
    public Integer group_free_receive_max;

    /**
     * Stores the wallet as the local HomeStepInfo (the switches that came along in SysInfo, the
     * profile in StepUserInfo) and returns it.
     */
    public HomeStepInfo addData() {
        HomeStepInfo info = new HomeStepInfo().getData();
        info.integral = integral;
        info.net_integral = integral;
        info.balance = balance;
        info.withdrawal_amount = withdrawal_amount;
        if (avatar != null) {
            info.avatar = avatar;
        }
        info.addData();

        SysInfo sysInfo = new SysInfo().getData();
        if (start_b_version != null) {
            sysInfo.start_b_version = start_b_version;
        }
        if (withdrawal_gold_max != null) {
            sysInfo.withdrawal_gold_max = withdrawal_gold_max;
        }
        if (group_receive_max != null) {
            sysInfo.group_receive_max = group_receive_max;
        }
        if (group_free_receive_max != null) {
            sysInfo.group_free_receive_max = group_free_receive_max;
        }
        sysInfo.addData();

        if (avatar != null || nick_name != null) {
            StepUserInfo userInfo = new StepUserInfo().getData();
            if (avatar != null) {
                userInfo.avatar = avatar;
            }
            if (nick_name != null) {
                userInfo.nick_name = nick_name;
            }
            userInfo.addData();
        }
        return info;
    }
}
