package answer.king.dr.utils;

import android.content.Context;
import android.util.Log;

import com.xlhd.basecommon.track.CommonTracking;

import java.util.Map;

/**
 * Logs an event and sends it to the analytics bridge.
 */
public class CommonEvent {
    private static final String TAG = "CommonEvent";

    public static void print(Context context, String eventId, Map<String, Object> map) {
        Log.d(TAG, eventId + " " + map);
        CommonTracking.onUmEventObject(context, eventId, map);
    }
}
