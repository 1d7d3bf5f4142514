/*
 * Reports screen and interaction state from Android's PowerManager inside a singleton. The
 * PowerManager comes from the application context and is cached in a static field. It is fetched
 * lazily by getInstance or by either query, so every query works even if getInstance was bypassed.
 */
package answer.king.dr.common.manager;

import android.content.Context;
import android.os.PowerManager;

import com.xlhd.basecommon.utils.BaseCommonUtil;

public class MyPowerManager   {
    private boolean isSystemLockOpen = true;// 默认的情况下屏幕是被点亮的
    private static PowerManager powerManager = null;

    public static MyPowerManager getInstance() {
        if (powerManager == null) {
            powerManager = (PowerManager) BaseCommonUtil.getApp().getSystemService(Context.POWER_SERVICE);
        }
        return Holder.Instance;
    }

    public boolean isScreenOn() {
        if (powerManager == null)
            powerManager = (PowerManager) BaseCommonUtil.getApp().getSystemService(Context.POWER_SERVICE);
        return powerManager.isScreenOn();
    }

    /**
     * Answers from PowerManager.isInteractive, not from the isSystemLockOpen field.
     */
    public boolean isSystemLockOpen() {
        if (powerManager == null)
            powerManager = (PowerManager) BaseCommonUtil.getApp().getSystemService(Context.POWER_SERVICE);
        return powerManager.isInteractive();

    }

    /**
     * Passing false records a locked state only when the screen is already off. Passing true
     * always marks the lock as open.
     */
    public synchronized void setSystemLockOpen(boolean b) {
        if (b == false) {// 锁屏
            if (this.isScreenOn() == false) {// 屏幕关闭的时候就是锁屏
                isSystemLockOpen = false;
            }
        } else {
            isSystemLockOpen = true;
        }
    }

    /**
     * 创建单例对象
     */
    private MyPowerManager() {
    }

    /**
     * 静态内部类于创建单例对象(线程安全)
     */
    public static class Holder {
        /**
         * Created when Holder is first loaded, which the JVM does once under class-initialization
         * locking.
         */
        public static final MyPowerManager Instance = new MyPowerManager();
    }
}
