// Stands in for the ad SDK's (a.quick.answer.ad) AdMaterials: checks whether an app advertised earlier
// has been installed since. Nothing is advertised here, so nothing is found.
package a.quick.answer.ad.analysis;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class AdMaterials {
    private final Map<String, Object> installData = new HashMap<>();

    public boolean checkInstall(Context context) {
        return !installData.isEmpty();
    }

    /** What was found by checkInstall (package and ad), for the market data event. */
    public Map<String, Object> getInstallData() {
        return installData;
    }
}
