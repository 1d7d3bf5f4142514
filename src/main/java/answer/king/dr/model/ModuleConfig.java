package answer.king.dr.model;

/**
 * One module's switches from module/v1/config; which fields are filled depends on the requested id.
 */
public class ModuleConfig {
    // 1 表示打开充电功能
    public int charge_switch;
    public int charge_keep_time;
    public int key_noti_activity_show_interval;
    public int key_noti_guide_show_interval;
    // 1 表示通知栏打开时展示广告
    public int key_noti_show_open_ad;
}
