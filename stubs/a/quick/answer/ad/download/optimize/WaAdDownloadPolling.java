// Stands in for the ad SDK's (a.quick.answer.ad) WaAdDownloadPolling: the download settings it polls,
// here only the exchange rate used to turn ad prices into yuan.
package a.quick.answer.ad.download.optimize;

import android.app.Application;

public class WaAdDownloadPolling {

    public static class DownloadRate {
        /** Yuan per US dollar. */
        public double usd_roe = 7.0;
    }

    private static final WaAdDownloadPolling INSTANCE = new WaAdDownloadPolling();
    private final DownloadRate downloadRate = new DownloadRate();

    public static WaAdDownloadPolling getInstance() {
        return INSTANCE;
    }

    public DownloadRate getDownloadRate() {
        return downloadRate;
    }

    /** No remote settings to poll here. */
    public void updateConfig(Application app) {
    }
}
