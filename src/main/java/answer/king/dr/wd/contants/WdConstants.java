/*
 * Relative request paths for the withdrawal module's server calls, covering phone binding,
 * withdrawal, identity certification, SMS codes and gold reward claims.
 */
package answer.king.dr.wd.contants;

public class WdConstants {
    // 绑定手机号
    public static final String USER_BIND_PHONE = "user/bind/phone";
    // 提现
    public static final String USER_WITHDRAWAL = "user/v1/withdrawal";
    // 提现信息
    public static final String USER_WITHDRAWAL_INFO = "user/withdrawal/info";
    public static final String USER_CASH = "user/cash";
    // 绑定实名认证信息
    public static final String USER_BIND_AUTH = "user/certify";
    // 发送验证码
    public static final String USER_SMS_CODE = "user/sms/code";
    // 领取提现收益
    public static final String GOLD_WD_RECEIVE = "gold/withdrawal/receive";
    // 领取提现返利
    public static final String GOLD_WD_REBATE_RECEIVE = "gold/rebate/receive";
    // 领取特殊奖励
    public static final String GOLD_SPE_RECEIVE = "gold/special/receive";
}
