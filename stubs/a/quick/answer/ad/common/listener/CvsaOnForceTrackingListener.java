// Stands in for the ad SDK's (a.quick.answer.ad) CvsaOnForceTrackingListener: the observer of forced
// tracking events.
package a.quick.answer.ad.common.listener;

import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.Aggregation;
import a.quick.answer.ad.model.Parameters;

public interface CvsaOnForceTrackingListener {
    void onForceTrackingListener(Parameters param, Aggregation agg, AdData adData, String how);
}
