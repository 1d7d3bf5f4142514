/*
 * Forwards TopOn ad-show events to one static OnSnsReportListener and does nothing while that
 * listener is null.
 */
package a.quick.answer.ad.topon;

import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.Parameters;

import com.anythink.core.api.ATAdInfo;

public class ToponConvert {
    /**
     * Callbacks for ad-show reporting and for getting the real ad id from an ATAdInfo.
     */
    public interface OnSnsReportListener {
        String getTopOnRealAdId(ATAdInfo info);

        void onTopOnAdShow(Parameters param, AdData adData, ATAdInfo info);
    }


    private static OnSnsReportListener mOnSnsReportListener;

    public static void onTopOnAdShow(Parameters param, AdData adData, ATAdInfo info) {
        if (mOnSnsReportListener != null) {
            mOnSnsReportListener.onTopOnAdShow(param, adData, info);
        }
    }

}
