/*
 * Called when the result panel has finished sliding into place. It schedules DelayedResultSlideOut
 * through the panel's postDelayed three seconds later and carries the manager, activity and panel
 * that step needs.
 */
package answer.king.dr.wd.manager;

import android.app.Activity;

import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.listener.OnActionSuccessListener;
import answer.king.dr.common.view.shape.ShapeLinearLayoutView;

public class ResultSlideListener implements OnActionSuccessListener {

    public final WithdrawManager manager;
    public final Activity activity;
    public final ShapeLinearLayoutView result;

    public ResultSlideListener(WithdrawManager manager, Activity activity, ShapeLinearLayoutView view) {
        this.manager = manager;
        this.activity = activity;
        this.result = view;
    }

    @Override
    public void success() {
        if(this.activity.isFinishing()){
            CommonConfig.isATM = false;
            return;
        }

        // With no panel nothing is posted, so no later step runs to clear the ATM flag.
        if (result != null){
            this.result.postDelayed(new DelayedResultSlideOut(this), 3 * 1000);
        }

    }

}
