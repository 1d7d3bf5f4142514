// Stands in for the ad SDK's (a.quick.answer.ad) entry point LuBanAdSDK. A plain stand-in: it asks no
// ad network and shows nothing but the feeds drawn through the TopOn adapter (below). Every request
// completes at once (on the main looper) as if the ad had been fetched, shown and closed, and a
// rewarded video as if watched to the end, so the app's flows after an ad go on.
//
// Requests (what the app's ad helpers call):
//  - loadAd(Parameters): by Parameters.getLoadWay(), LOAD_WAY_PRELOAD (100) -> preload, else render.
//  - preload(Parameters): fills the position's cache; the listener gets onComplete(p, ad), onEnd.
//  - render(Parameters): the listener gets onRendering, onRenderingSuccess, (rewarded video:
//    onShowVerify), onAdClose, onComplete, onEnd, in this order (onEnd: the request is over);
//    the app-wide observers registered here see posAdRequest/adRequest, adFill/posAdFill,
//    adRendering, adRenderingSuccess/posAdShowSuccess, adUIRenderingSuccess, (adVideoComplete),
//    adClose.
// The listener is the one set on the Parameters (setOnAggregationListener).
// As the SDK hosts the project's TopOn adapter (a.quick.answer.ad.topon), the first request of a
// position hands TopOn's init to ToponAdManagerHolder, and once that init succeeded a feed request
// with nativeRes and a parentView is drawn through NativeFeedRender with a blank TopOn ad, the view
// going into parentView (between onRendering and onRenderingSuccess).
package a.quick.answer.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import a.quick.answer.ad.common.LubanCommonLbSdk;
import a.quick.answer.ad.listener.OnAdErrorListener;
import a.quick.answer.ad.listener.OnAggregationListener;
import a.quick.answer.ad.listener.OnEventAdRequestListener;
import a.quick.answer.ad.listener.OnEventChangeListener;
import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.Aggregation;
import a.quick.answer.ad.model.CacheAdInfoChild;
import a.quick.answer.ad.model.NetAdInfo;
import a.quick.answer.ad.model.Parameters;
import a.quick.answer.ad.topon.NativeFeedRender;
import a.quick.answer.ad.topon.ToponAdManagerHolder;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;

public class LuBanAdSDK {
    public static final int AD_TYPE_REWARD_VIDEO = 1;
    public static final int AD_TYPE_INTERSTITIAL = 2;
    public static final int AD_TYPE_SPLASH = 3;
    public static final int AD_TYPE_FEED = 4;

    /** Observer of app downloads started from ads (none here: nothing is downloaded). */
    public interface OnLuBanDownloadListener {
        void onDownload(String packageName, int status);
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static OnEventChangeListener eventListener;
    private static OnAdErrorListener errorListener;
    private static OnEventAdRequestListener adRequestListener;
    private static OnLuBanDownloadListener downloadListener;
    /** The cached ad of each position, filled by preload (and at once again after a show). */
    private static final Map<Integer, CacheAdInfoChild> cache = new ConcurrentHashMap<>();
    /** Positions whose last shown rewarded video was watched to the end. */
    private static final Map<Integer, Boolean> rewarded = new ConcurrentHashMap<>();
    /** Positions whose listener callbacks are held back for now (LubanCommonLbAdConfig.setInterceptCallback). */
    private static final Map<Integer, Boolean> intercepted = new ConcurrentHashMap<>();
    /** Positions whose TopOn init was asked for; true once it reported success. */
    private static final Map<Integer, Boolean> toponReady = new ConcurrentHashMap<>();
    private static int showCount = 0;

    public static void registerEventObsver(OnEventChangeListener listener) {
        eventListener = listener;
    }

    public static void registerErrorObsver(OnAdErrorListener listener) {
        errorListener = listener;
    }

    public static void registerEventAdRequestObsver(OnEventAdRequestListener listener) {
        adRequestListener = listener;
    }

    public static void registerLuBanDownloadListener(OnLuBanDownloadListener listener) {
        downloadListener = listener;
    }

    /** Preloads or renders, as the request's load way says. */
    public static void loadAd(Parameters p) {
        if (p.getLoadWay() == Parameters.LOAD_WAY_PRELOAD) {
            preload(p);
        } else {
            render(p);
        }
    }

    /** Fills the cache of p.position; the listener gets onComplete, then onEnd. */
    public static void preload(Parameters p) {
        MAIN.post(() -> {
            initTopOn(p.position);
            AdData ad = newAdData(p);
            int adType = ad.type;
            event(e -> e.posAdRequest(adType, p, ad));
            event(e -> e.adRequest(adType, p, 0, ad));
            fill(p, ad);
            OnAggregationListener l = listener(p);
            if (l != null) {
                l.onComplete(p, ad);
                l.onEnd(0, adType);
            }
        });
    }

    /** Shows the ad of p.position (filling the cache first when empty) and closes it at once. */
    public static void render(Parameters p) {
        MAIN.post(() -> {
            initTopOn(p.position);
            AdData ad = newAdData(p);
            int adType = ad.type;
            Aggregation agg = new Aggregation();
            OnEventAdRequestListener requests = adRequestListener;
            if (requests != null) {
                requests.pageShow(p);
            }
            if (!cache.containsKey(p.position)) {
                event(e -> e.posAdRequest(adType, p, ad));
                event(e -> e.adRequest(adType, p, 0, ad));
                fill(p, ad);
            }
            cache.remove(p.position);
            rewarded.remove(p.position);
            OnAggregationListener l = listener(p);
            if (l != null) {
                l.onRendering(adType, p, ad);
            }
            if (adType == AD_TYPE_FEED && p.nativeRes != 0 && p.parentView != null
                    && Boolean.TRUE.equals(toponReady.get(p.position))) {
                renderFeed(p);
            }
            event(e -> e.adRendering(adType, p, ad));
            event(e -> e.adRenderingSuccess(adType, p, ad));
            event(e -> e.posAdShowSuccess(adType, p));
            event(e -> e.adUIRenderingSuccess(agg, p, ad, 0L));
            l = listener(p);
            if (l != null) {
                l.onRenderingSuccess(adType, p, ad);
            }
            if (adType == AD_TYPE_REWARD_VIDEO) {
                rewarded.put(p.position, true);
                l = listener(p);
                if (l != null) {
                    l.onShowVerify(p, agg, ad, 1);
                }
                event(e -> e.adVideoComplete(p, ad));
            }
            event(e -> e.adClose(adType, p, ad));
            // The next ad of the position is there again at once.
            cache.put(p.position, newCache(p.position, ad));
            l = listener(p);
            if (l != null) {
                l.onAdClose(agg.style_type, adType);
                l.onComplete(p, ad);
                l.onEnd(agg.style_type, adType);
            }
        });
    }

    /** The cached ad of a position; an empty cache is filled at once. */
    public static CacheAdInfoChild cached(int position) {
        CacheAdInfoChild child = cache.get(position);
        if (child == null) {
            Parameters p = new Parameters();
            p.position = position;
            child = newCache(position, newAdData(p));
            cache.put(position, child);
        }
        return child;
    }

    public static boolean isRewarded(int position) {
        return Boolean.TRUE.equals(rewarded.get(position));
    }

    public static void setIntercepted(int position, boolean intercept) {
        if (intercept) {
            intercepted.put(position, true);
        } else {
            intercepted.remove(position);
        }
    }

    public static NetAdInfo netAdInfo(int position) {
        CacheAdInfoChild child = cached(position);
        NetAdInfo info = new NetAdInfo();
        info.position = position;
        info.sid = child.sid;
        info.rid = "rid_" + child.sid;
        return info;
    }

    /** The ad type a position serves: 5 splash, 3 interstitial, 4 feed, the others rewarded video. */
    public static int adTypeOf(int position) {
        switch (position) {
            case 5:
                return AD_TYPE_SPLASH;
            case 3:
                return AD_TYPE_INTERSTITIAL;
            case 4:
                return AD_TYPE_FEED;
            default:
                return AD_TYPE_REWARD_VIDEO;
        }
    }

    /** The first request of a position hands TopOn's init to the adapter. */
    private static void initTopOn(int position) {
        if (toponReady.putIfAbsent(position, false) != null) {
            return;
        }
        ToponAdManagerHolder.getInstance().init(String.valueOf(position), new LubanCommonLbSdk.OnInitListener() {
            @Override
            public void success() {
                toponReady.put(position, true);
            }

            @Override
            public void error(int code, String msg) {
            }
        });
    }

    /** Draws the feed through the adapter into p.parentView, with a blank ad of no network. */
    private static void renderFeed(Parameters p) {
        Context context = p.parentView.getContext();
        p.parentView.removeAllViews();
        NativeFeedRender render = new NativeFeedRender(context, p);
        View view = render.createView(context, 0);
        render.renderAdView(view, new CustomNativeAd());
        p.parentView.addView(view);
    }

    private static void fill(Parameters p, AdData ad) {
        cache.put(p.position, newCache(p.position, ad));
        event(e -> e.adFill(ad.type, p, 0, ad));
        event(e -> e.posAdFill(ad.type, p, ad));
    }

    private static OnAggregationListener listener(Parameters p) {
        if (Boolean.TRUE.equals(intercepted.get(p.position))) {
            return null;
        }
        return p.getOnAggregationListener();
    }

    private static synchronized AdData newAdData(Parameters p) {
        AdData ad = new AdData();
        ad.type = adTypeOf(p.position);
        ad.sid = "local_" + p.position + "_" + (++showCount);
        ad.pid = 0;
        ad.rid = ad.sid;
        return ad;
    }

    private static CacheAdInfoChild newCache(int position, AdData ad) {
        CacheAdInfoChild child = new CacheAdInfoChild();
        child.position = position;
        child.type = ad.type;
        child.sid = ad.sid;
        child.pid = ad.pid;
        child.ecpm = ad.bid;
        return child;
    }

    private interface EventCall {
        void call(OnEventChangeListener listener);
    }

    /** Tells the app-wide observer; a fault in the observer does not stop the ad's flow. */
    private static void event(EventCall call) {
        OnEventChangeListener listener = eventListener;
        if (listener == null) {
            return;
        }
        try {
            call.call(listener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
