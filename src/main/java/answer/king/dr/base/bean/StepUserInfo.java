/*
 * getData returns the record BeanStore keeps, or a blank one, and addData writes this instance
 * back. A change lasts only after addData runs. StepCoinInfo.addData updates avatar and nick_name
 * this way.
 */
package answer.king.dr.base.bean;

/**
 * The signed-in user's profile as kept on this device.
 */
public class StepUserInfo {
    private static final String KEY = "local_step_user_info";

    public String avatar;
    public String nick_name;
    public String userName;
    public int wx_bind;// 1: 已绑定微信
    public int message_unread_count;

    public StepUserInfo getData() {
        return BeanStore.read(KEY, StepUserInfo.class);
    }

    public void addData() {
        BeanStore.write(KEY, this);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public boolean weChatBindSuccess() {
        return wx_bind == 1;
    }
}
