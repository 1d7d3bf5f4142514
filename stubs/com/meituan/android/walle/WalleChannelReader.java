// Stands in for Walle's channel reader (com.meituan.android.walle.WalleChannelReader): this build's
// APK carries no Walle channel block, so there is no channel.
package com.meituan.android.walle;

import android.content.Context;

public class WalleChannelReader {

    public static String getChannel(Context context) {
        return null;
    }
}
