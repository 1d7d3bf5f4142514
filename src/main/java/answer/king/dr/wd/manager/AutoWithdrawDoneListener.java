/*
 * Runs once the privilege popup's loading bar has slid away. It swaps the loading bar for the
 * result panel and starts the panel's slide into place. If the activity is finishing, it only
 * clears the ATM flag, because no later step will run.
 */
package answer.king.dr.wd.manager;

import android.view.View;

import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.listener.OnActionSuccessListener;

public class AutoWithdrawDoneListener implements OnActionSuccessListener {

    public final AutoWithdrawUpdateListener updateListener;

    public AutoWithdrawDoneListener(AutoWithdrawUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    @Override
    public void success() {
        if (updateListener.activity.isFinishing()){
            CommonConfig.isATM = false;
            return;
        }
        updateListener.layout.llLoading.setVisibility(View.GONE);
        updateListener.layout.llResult.setVisibility(View.VISIBLE);
        WithdrawManager.slideResultOutOf(this.updateListener.manager,updateListener.layout.llResult, updateListener.activity);
    }
}
