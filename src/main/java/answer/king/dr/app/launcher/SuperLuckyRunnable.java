/*
 * A task posted one second after event 20052 that asks WithdrawManager to show the super-lucky
 * dialog with type 10010 over the top activity.
 */
package answer.king.dr.app.launcher;

import answer.king.dr.wd.manager.WithdrawManager;

import com.xlhd.basecommon.utils.BaseCommonUtil;

public class SuperLuckyRunnable implements Runnable {

    public final LauncherEventBinder binder;

    public SuperLuckyRunnable(LauncherEventBinder binder) {
        this.binder = binder;
    }

    @Override
    public void run() {
        WithdrawManager.getInstance().showSuperLuckyDialog(BaseCommonUtil.getTopActivity(), 10010);
    }
}
