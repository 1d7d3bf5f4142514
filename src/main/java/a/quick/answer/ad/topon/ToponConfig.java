/*
 * Shared static state and helpers for TopOn ads: network-id constants, concurrent maps from a
 * string key to splash, interstitial, reward-video and native ad objects, and price conversion.
 * refreshAdData copies a shown ad's network, placement, show id and eCPM into AdData, mapping the
 * network id through covertPid, and then passes the updated AdData to ErvsAdCache.refreshEcpm.
 */
package a.quick.answer.ad.topon;

import a.quick.answer.ad.cache.ErvsAdCache;
import a.quick.answer.ad.download.optimize.WaAdDownloadPolling;
import a.quick.answer.ad.model.AdData;

import com.anythink.core.api.ATAdInfo;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.nativead.api.ATNative;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.splashad.api.ATSplashAd;

import java.util.concurrent.ConcurrentHashMap;

public class ToponConfig {
    public static String def_config_splash = "";

    public static final int TO_CSJ = 15;
    public static final int TO_CSJ2 = 50;
    public static final int TO_GDT = 8;
    public static final int TO_BAIDU = 22;
    public static final int TO_KUAISHOU = 28;
    public static ConcurrentHashMap<String , ATSplashAd> mapSplashAD = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String , ATInterstitial> mapATInterstitial = new ConcurrentHashMap<>();
    public static ConcurrentHashMap<String , ATRewardVideoAd> mapATRewardVideoAd = new ConcurrentHashMap<>();

    public static ConcurrentHashMap<String, ATNative> mapATNative = new ConcurrentHashMap<>();

    /**
     * Multiplies the price by usd_roe from the current download rate and narrows to float; e.g. a
     * rate of 7.0 and a price of 2.5 give 17.5.
     */
    public static float covertPrice(double price) {
        return (float) (WaAdDownloadPolling.getInstance().getDownloadRate().usd_roe * price);
    }


    /**
     * All fields are filled before ErvsAdCache.refreshEcpm so the cache sees the new bid; bid is
     * the eCPM cast to float.
     */
    public static void refreshAdData(AdData adData, ATAdInfo atAdInfo) {
        int networkFirmId = atAdInfo.getNetworkFirmId();
        String networkPlacementId = atAdInfo.getNetworkPlacementId();
        adData.ad_aggregate_pid = covertPid(networkFirmId);
        adData.ad_aggregate_sid = networkPlacementId;
        adData.showId = atAdInfo.getShowId();
        adData.networkFirmId = atAdInfo.getNetworkFirmId();
        adData.bid = (float) atAdInfo.getEcpm();
        String pidMsg = "ad_aggregate_pid:" + adData.pid + ",ad_aggregate_sid:" + networkPlacementId + ",bid:" + adData.bid;
        String infoMsg = atAdInfo.getEcpm() + "====atAdInfo:" + atAdInfo.toString();
        ErvsAdCache.refreshEcpm(adData);
    }

    /**
     * Maps TopOn network ids to internal platform ids; 15 and 50 both give 1, and any id not
     * listed comes back unchanged, so 99 gives 99.
     */
    public static int covertPid(int networkFirmId) {
        switch (networkFirmId) {
            case 8://广点通 -优量汇
                return 2;
            case 15:
            case 50://穿山甲 头条
                return 1;
            case 28://快手
                return 3;
            case 22://百度
                return 6;
            case 46:
                return 8;
            case 29:
                return 10;
            case 6:
                return 11;
        }
        return networkFirmId;
    }

    /**
     * True for exactly the TO_CSJ and TO_CSJ2 values, 15 and 50.
     */
    public static boolean isCsj(int networkFirmId){
        if(networkFirmId == 15 ||networkFirmId == 50)
            return true;
        return false;
    }
}
