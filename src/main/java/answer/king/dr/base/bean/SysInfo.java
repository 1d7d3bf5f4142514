package answer.king.dr.base.bean;

/**
 * App switches and daily limits from the server, kept locally together with today's red-group
 * counts.
 */
public class SysInfo {
    private static final String KEY = "local_sys_info";

    public int start_b_version;// 1: B 版本（金币按现金显示）
    public int withdrawal_gold_max;// 每日可领提现金币次数
    public int group_receive_max;// 每日看视频抢红包次数
    public int group_free_receive_max;// 每日免费抢红包次数
    public int group_receive_count;
    public int group_free_receive_count;
    public String group_gold_type_weight = "50,45,5";// 小额,大额,空

    public SysInfo getData() {
        return BeanStore.read(KEY, SysInfo.class);
    }

    public void addData() {
        BeanStore.write(KEY, this);
    }

    public boolean isStartBVersion() {
        return start_b_version == 1;
    }

    public int getWithdrawal_gold_max() {
        return withdrawal_gold_max;
    }

    public boolean isGetRedGroupPacket() {
        return group_receive_count < group_receive_max;
    }

    public boolean isGetRedGourpFreePacket() {
        return group_free_receive_count < group_free_receive_max;
    }

    /**
     * Some red packet, free or after a video, can still be grabbed today.
     */
    public boolean isRedGroupReward() {
        return isGetRedGroupPacket() || isGetRedGourpFreePacket();
    }
}
