// Stands in for Shumei's anti-fraud SDK (com.ishumei.smantifraud.SmAntiFraud). A plain stand-in: it
// sends nothing; its device id is the device's Android id.
package com.ishumei.smantifraud;

import android.content.Context;
import android.provider.Settings;

public class SmAntiFraud {
    private static String deviceId = "";

    public static class SmOption {
        private String organization;
        private String appId;
        private String publicKey;
        private String ainfoKey;

        public void setOrganization(String organization) {
            this.organization = organization;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setAinfoKey(String ainfoKey) {
            this.ainfoKey = ainfoKey;
        }
    }

    public static void create(Context context, SmOption option) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        deviceId = id == null ? "" : id;
    }

    /** The id of this device, "" before create. */
    public static String getDeviceId() {
        return deviceId;
    }
}
