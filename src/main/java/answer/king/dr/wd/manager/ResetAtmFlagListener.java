package answer.king.dr.wd.manager;

import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.listener.OnActionSuccessListener;

/**
 * Last step of the chain: clears the isATM flag set by applyAtmMode (an earlier step clears it
 * when the activity finishes first).
 */
public class ResetAtmFlagListener implements OnActionSuccessListener {

    public final DelayedResultSlideOut delayedSlideOut;

    public ResetAtmFlagListener(DelayedResultSlideOut delayedSlideOut) {
        this.delayedSlideOut = delayedSlideOut;
    }

    @Override
    public void success() {
        CommonConfig.isATM = false;
    }
}
