// Stands in for the ad SDK's (a.quick.answer.ad) WaFissionLeader: the apps it promotes ("fission").
// None here.
package a.quick.answer.ad.download.optimize;

import java.util.ArrayList;
import java.util.List;

public class WaFissionLeader {
    private static final WaFissionLeader INSTANCE = new WaFissionLeader();

    public static WaFissionLeader getInstance() {
        return INSTANCE;
    }

    public List<String> queryFissionApkList() {
        return new ArrayList<>();
    }
}
