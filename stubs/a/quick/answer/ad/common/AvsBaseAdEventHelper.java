// Stands in for the ad SDK's (a.quick.answer.ad) AvsBaseAdEventHelper: holds the forced-tracking
// observer (this stand-in forces no tracking, so it is never called).
package a.quick.answer.ad.common;

import a.quick.answer.ad.common.listener.CvsaOnForceTrackingListener;

public class AvsBaseAdEventHelper {
    private static CvsaOnForceTrackingListener forceTrackingListener;

    public static void registerOnForceTrackingListener(CvsaOnForceTrackingListener listener) {
        forceTrackingListener = listener;
    }
}
