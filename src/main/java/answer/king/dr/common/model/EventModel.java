/*
 * Plain mutable carrier of event data, with public fields and no behaviour of its own.
 */
package answer.king.dr.common.model;

public class EventModel {

    public int type;
    public String reward_num;  //奖励金币
    public double money; //提现金额
    public String from;
    public int position;
    public int lottery_count;//抽奖次数
    public int scene;//使用场景


}
