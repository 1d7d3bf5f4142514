// Stands in for the ad SDK's (a.quick.answer.ad) OnEventChangeListener: the app-wide observer of each
// step of an ad (request, fill, render, close).
package a.quick.answer.ad.listener;

import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.Aggregation;
import a.quick.answer.ad.model.Parameters;

public interface OnEventChangeListener {
    void posAdShowSuccess(int adType, Parameters p);

    void posFillFail(int adType, Parameters p);

    void posAdFill(int adType, Parameters p, AdData ad);

    void forcePosFill(int adType, Parameters p, AdData ad);

    void posAdRequest(int adType, Parameters p, AdData ad);

    void posShowFail(int adType, Parameters p);

    void adClose(int adType, Parameters p, AdData adData);

    void adVideoComplete(Parameters p, AdData adData);

    boolean renderForceIntercept(int adType, Parameters p, AdData adData);

    void adFill(int adType, Parameters p, int i, AdData ad);

    void adFillFail(int adType, Parameters p, AdData ad, int errCode, String errMsg);

    void adRendering(int adType, Parameters p, AdData ad);

    void adRequest(int adType, Parameters p, int i, AdData ad);

    void adRenderFail(int adType, Parameters p, AdData ad, String errMsg);

    void adRenderingSuccess(int adType, Parameters p, AdData ad);

    void adUIRenderingSuccess(Aggregation aggregation, Parameters p, AdData ad, long loaded);

    void click(int adType, Parameters p, AdData ad);
}
