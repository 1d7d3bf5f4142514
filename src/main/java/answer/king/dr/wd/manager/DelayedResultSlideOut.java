/*
 * Runs three seconds after the result panel has slid in. It slides the panel up by twice its
 * height, and ResetAtmFlagListener then clears the ATM flag.
 */
package answer.king.dr.wd.manager;

import answer.king.dr.common.CommonConfig;

public class DelayedResultSlideOut implements Runnable {

    public final ResultSlideListener listener;

    public DelayedResultSlideOut(ResultSlideListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (listener.activity.isFinishing()){
            CommonConfig.isATM = false;
            return;
        }
        if (listener.result !=null){
            WithdrawManager.slideViewOf(this.listener.manager, listener.result,0, -2f, new ResetAtmFlagListener(this));
        }
    }
}
