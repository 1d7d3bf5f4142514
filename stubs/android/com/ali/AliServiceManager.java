/*
 * Stand-in for the maker's encryption service android.com.ali.AliServiceManager (not published),
 * which encrypts the WeChat profile fields before user/wx/bind. A plain stand-in: encrypt gives
 * Base64 (NO_WRAP) of the UTF-8 text, which the server replacement reads back.
 */
package android.com.ali;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class AliServiceManager {

    private static final AliServiceManager INSTANCE = new AliServiceManager();

    public static AliServiceManager getInstance() {
        return INSTANCE;
    }

    public String encrypt(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
