package answer.king.dr.wd.model;

/**
 * Data of a withdrawal reply: coins given on top, the risk label for tracking and whether the
 * user counts as low worth.
 */
public class WdResult {
    public int give_gold;// 额外赠送金币
    public String risk_label;
    public Boolean low_worth;
}
