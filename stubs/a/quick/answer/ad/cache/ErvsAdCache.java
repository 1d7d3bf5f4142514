// Stands in for the ad SDK's (a.quick.answer.ad) ErvsAdCache: ad prices and which positions may show.
// No position is closed in this stand-in.
package a.quick.answer.ad.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import a.quick.answer.ad.model.AdData;

public class ErvsAdCache {
    private static final Map<String, Float> ecpm = new ConcurrentHashMap<>();

    /** Keeps the latest price of the ad's placement. */
    public static void refreshEcpm(AdData adData) {
        if (adData != null && adData.ad_aggregate_sid != null) {
            ecpm.put(adData.ad_aggregate_sid, adData.bid);
        }
    }

    public static boolean isCanShow(int position) {
        return !isClosePosition(position);
    }

    public static boolean isClosePosition(int position) {
        return false;
    }
}
