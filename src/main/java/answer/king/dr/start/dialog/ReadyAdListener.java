/*
 * Completion listener for the load made when a cached feed ad was ready. Its onComplete has an
 * empty body, so that path does nothing once the load completes.
 */
package answer.king.dr.start.dialog;

import a.quick.answer.ad.listener.OnAggregationListener;
import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.Parameters;

public class ReadyAdListener extends OnAggregationListener {
    public final ResultShowTask task;

    public void onComplete(Parameters parameters, AdData adData) {


    }

    public ReadyAdListener(ResultShowTask resultShowTask) {
        this.task = resultShowTask;
    }
}
