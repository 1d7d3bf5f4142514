// Stands in for the ad SDK's (a.quick.answer.ad) OnAggregationListener: what one ad request reports
// to its caller. A class with empty bodies, so callers override only what they need (Kotlin passes
// boxed Int? for the Integer parameters).
package a.quick.answer.ad.listener;

import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.Aggregation;
import a.quick.answer.ad.model.NetAdInfo;
import a.quick.answer.ad.model.Parameters;

public class OnAggregationListener {

    /** A preload has filled the cache, or a shown ad was closed. */
    public void onComplete(Parameters parameters, AdData adData) {
    }

    /** The ad starts to show. */
    public void onRendering(Integer adType, Parameters parameters, AdData adData) {
    }

    /** The ad is on screen. */
    public void onRenderingSuccess(Integer adType, Parameters parameters, AdData adData) {
    }

    public void onAdClick(Integer position, Parameters parameters, AdData adData) {
    }

    /** A rewarded video was watched long enough for its reward. */
    public void onShowVerify(Parameters parameters, Aggregation aggregation, AdData adData, int stepNum) {
    }

    public void onAdClose(Integer aggregationType, Integer rendType) {
    }

    /** The request is over (the last call of every request, after onComplete). */
    public void onEnd(Integer aggregationType, Integer rendType) {
    }

    /** No ad could be shown for the request. */
    public void onAdNotShow(Parameters parameters, NetAdInfo netAdInfo) {
    }
}
