/*
 * A delayed task posted for event code 12 that shows a RewardSuccessDialog for the prepared
 * RewardResult. The dialog is built over the activity on top when the task runs, which is 300 ms
 * after posting. The binder and gold are held alongside the result.
 */
package answer.king.dr.app.launcher;

import answer.king.dr.base.bean.RewardResult;
import answer.king.dr.base.dialog.RewardSuccessDialog;
import answer.king.dr.common.model.ReceiveGold;

import com.xlhd.basecommon.utils.BaseCommonUtil;

public class RewardSuccessRunnable implements Runnable {
    public final LauncherEventBinder binder;
    public final RewardResult result;
    public final ReceiveGold gold;

    public RewardSuccessRunnable(LauncherEventBinder binder, RewardResult result, ReceiveGold gold) {
        this.binder = binder;
        this.result = result;
        this.gold = gold;
    }

    @Override
    public void run() {
        // If no activity is on top at run time, the dialog is built with whatever getTopActivity
        // returns.
        RewardSuccessDialog rewardSuccessDialog = new RewardSuccessDialog(BaseCommonUtil.getTopActivity(), result);
        String msg = "position:" + gold.ad_position + ",from:" + gold.from + ",type:" + gold.type;
        rewardSuccessDialog.show();
    }
}
