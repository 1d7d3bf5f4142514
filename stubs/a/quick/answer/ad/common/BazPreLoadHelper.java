// Stands in for the ad SDK's (a.quick.answer.ad) BazPreLoadHelper: the cache of preloaded ads per
// position. In this stand-in an ad is always at hand (an empty cache fills at once), and a position's
// reward is earned once its rewarded video has been shown to the end.
package a.quick.answer.ad.common;

import a.quick.answer.ad.LuBanAdSDK;
import a.quick.answer.ad.listener.OnAggregationListener;
import a.quick.answer.ad.model.CacheAdInfoChild;
import a.quick.answer.ad.model.NetAdInfo;
import a.quick.answer.ad.model.Parameters;

public class BazPreLoadHelper {

    public static boolean isCachePosition(int position) {
        return findNewPreload(position) != null;
    }

    public static boolean isAdReady(int position) {
        return isCachePosition(position);
    }

    public static CacheAdInfoChild findNewPreload(int position) {
        return LuBanAdSDK.cached(position);
    }

    public static NetAdInfo getCacheNetAdInfo(int position) {
        return LuBanAdSDK.netAdInfo(position);
    }

    /** True when the last rewarded video shown at the position was watched to the end. */
    public static boolean isReward(int position) {
        return LuBanAdSDK.isRewarded(position);
    }

    /** Preloads a new rewarded video for p.position; a non-null listener replaces the request's. */
    public static void refreshReward(Parameters p, OnAggregationListener listener, boolean force) {
        if (listener != null) {
            p.setOnAggregationListener(listener);
        }
        LuBanAdSDK.preload(p);
    }
}
