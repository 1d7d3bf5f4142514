/*
 * Computes the MD5 digest of a string's UTF-8 bytes and returns it as 32 uppercase hexadecimal
 * characters, two per digest byte.
 */
package answer.king.dr.app.launcher.utils;

import android.annotation.SuppressLint;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5Util {

    @SuppressLint("DefaultLocale")
    public static String getUpperMD5Str(String str) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.reset();
            messageDigest.update(str.getBytes(StandardCharsets.UTF_8));

        } catch (Exception exception) {
            // If the digest cannot be set up, the input string is returned unhashed instead of a
            // hex string.
            return str;
        }
        byte[] byteArray = messageDigest.digest();
        StringBuilder md5StrBuff = new StringBuilder();
        for (byte b : byteArray) {
            // Masking with 0xFF turns the signed byte into 0–255, so -1 becomes ff. A value such
            // as 0x0A prints as the single digit "a", so a leading zero is added, giving "0A"
            // after upper-casing.
            if (Integer.toHexString(0xFF & b).length() == 1) {
                md5StrBuff.append("0").append(Integer.toHexString(0xFF & b));
            } else {
                md5StrBuff.append(Integer.toHexString(0xFF & b));
            }
        }
        return md5StrBuff.toString().toUpperCase();
    }
}
