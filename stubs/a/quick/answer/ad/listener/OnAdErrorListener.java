// Stands in for the ad SDK's (a.quick.answer.ad) OnAdErrorListener: the app-wide observer of ad errors.
package a.quick.answer.ad.listener;

import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.Parameters;

public interface OnAdErrorListener {
    void onAdError(int error_module, Integer adType, int error_code, Parameters p, AdData adData, String msg);
}
