package answer.king.dr.common.tracking;

import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.Parameters;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Coded events of the answer app: ad request limits (10 none, 11 interval, 12 count, 13 new-install
 * protection, 14 network timeout) and own events such as 19 active duration. Each goes to the
 * analytics as "AsEvent" with its code and fields.
 */
public class AsTracking {

    public static void setAdEvent(Parameters parameters, AdData adData, int code, JSONObject object) {
        Map<String, Object> map = toMap(object);
        if (parameters != null) {
            map.put("ad_scenes", String.valueOf(parameters.scenes));
        }
        if (adData != null) {
            map.put("ad_sid", String.valueOf(adData.sid));
        }
        SysCommonTracking.send("AsEvent", code, map);
    }

    public static void setMyEvent(int code, JSONObject object) {
        SysCommonTracking.send("AsEvent", code, toMap(object));
    }

    private static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        if (object != null) {
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, String.valueOf(object.opt(key)));
            }
        }
        return map;
    }
}
