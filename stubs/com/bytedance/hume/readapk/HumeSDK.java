// Stands in for ByteDance's Hume channel reader (com.bytedance.hume.readapk.HumeSDK): the APK carries
// no Hume channel, so both answers are empty.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {

    public static String getChannel(Context context) {
        return "";
    }

    public static String getVersion() {
        return "";
    }
}
