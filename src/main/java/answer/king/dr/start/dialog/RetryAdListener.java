/*
 * Completion listener for the second load that FallbackAdListener starts. It keeps a reference to
 * that listener, and its onComplete has an empty body.
 */
package answer.king.dr.start.dialog;

import a.quick.answer.ad.listener.OnAggregationListener;
import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.Parameters;

public class RetryAdListener extends OnAggregationListener {
    public final FallbackAdListener parentListener;

    public void onComplete(Parameters parameters, AdData adData) {


    }

    public RetryAdListener(FallbackAdListener fallbackAdListener) {
        this.parentListener = fallbackAdListener;
    }
}
