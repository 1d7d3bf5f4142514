package answer.king.dr.wd.model;

/**
 * One withdrawal option of the wallet page.
 */
public class WdMainInfo {
    public double money;// 提现金额（元）
}
