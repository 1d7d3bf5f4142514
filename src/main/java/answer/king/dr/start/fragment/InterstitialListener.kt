/*
 * An ad aggregation listener whose onComplete ignores both the parameters and the ad data.
 */
package answer.king.dr.start.fragment

import a.quick.answer.ad.listener.OnAggregationListener
import a.quick.answer.ad.model.AdData
import a.quick.answer.ad.model.Parameters

class InterstitialListener: OnAggregationListener() {
    override fun onComplete(parameters: Parameters?, adData: AdData?) {
    }
}
