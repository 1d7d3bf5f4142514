package answer.king.dr.base.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The sign-in list of GET task/sign/index, also kept locally as the cache of that list.
 */
public class SignInfo {
    private static final String KEY = "local_sign_info";

    public int sign_days;// 已连续签到天数
    public int today_signed;// 1: 今日已签到
    public List<Object> items = new ArrayList<>();

    public SignInfo getData() {
        SignInfo info = BeanStore.read(KEY, SignInfo.class);
        if (info.items == null) {
            info.items = new ArrayList<>();
        }
        return info;
    }

    public void addData() {
        BeanStore.write(KEY, this);
    }

    public int getCount() {
        return sign_days;
    }
}
