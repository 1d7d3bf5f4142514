// Stands in for the ad SDK's (a.quick.answer.ad) LuBanLog3: hands the SDK's log lines to an observer.
package a.quick.answer.ad.utils;

import a.quick.answer.ad.listener.OnLoadActiveEventChangeListener;

public class LuBanLog3 {
    private static OnLoadActiveEventChangeListener listener;

    public static void registerOnLoadActiveEventChangeListener(OnLoadActiveEventChangeListener l) {
        listener = l;
    }
}
