/*
 * Handles completion of the feed-ad load that ResultShowTask starts when BazPreLoadHelper reports
 * nothing ready for 4. On the first completion per dialog, it sets the shown flag and, if a ready
 * ad now exists, starts a second load with way 101 through a RetryAdListener.
 */
package answer.king.dr.start.dialog;

import a.quick.answer.ad.common.BazPreLoadHelper;
import a.quick.answer.ad.listener.OnAggregationListener;
import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.Parameters;

public class FallbackAdListener extends OnAggregationListener {
    public final ResultShowTask task;

    public void onComplete(Parameters parameters, AdData adData) {
        // ResultShowTask reset the flag to false before this load, so only the first completion
        // gets past this check.
        if (AnswerGameResultDig.isFeedAdShown(this.task.dialog)) return;
        AnswerGameResultDig.setFeedAdShown(this.task.dialog, true);
        if (BazPreLoadHelper.isAdReady(4)) {
            AnswerGameResultDig.requestFeedAd(this.task.dialog, 101, new RetryAdListener(this));
        }


    }

    public FallbackAdListener(ResultShowTask resultShowTask) {
        this.task = resultShowTask;
    }
}
