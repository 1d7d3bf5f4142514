package answer.king.dr.model;

/**
 * Lock screen settings from module/v1/lock. The defaults are used until a response arrives.
 */
public class LockConfig {
    // 1 表示后台启动走新方式
    public int start_background_use_method;
    public int lock_more_package_type;
    // 0 关闭锁屏，其他值为锁屏类型
    public int lock_screen;
    // 保护时长（小时），安装后这段时间内不锁屏；存取都按 long
    public long protect_duration;
    public int lock_view_type;
    public int charge_lock_go_next;
}
