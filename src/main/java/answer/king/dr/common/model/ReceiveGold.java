/*
 * Plain carrier for one gold-reward claim, with public fields and no behaviour.
 */
package answer.king.dr.common.model;

public class ReceiveGold {

    public int type;
    public String reward_num;  //奖励金币
    public float reward_bonus;//提现金额
    public String from;
    public int ad_position;
    public int receive_count;//第几次领取
    public int scene;//使用场景
}
