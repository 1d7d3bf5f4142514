/*
 * Builds a request signature. Parameters are sorted by key and joined as key=value pairs with no
 * separators, and a secret chosen by whether the URL is an ad endpoint is appended. Spaces become
 * '+', then the string is SHA-1 hashed and Base64 encoded.
 */
package answer.king.dr.base.http;

import android.util.Base64;

import answer.king.dr.common.utils.CommonUtils;

import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class NetSign {
    private String url;

    private NetSign() {
    }

    public NetSign(String url) {
        this.url = url;
    }

    //base64+sha1
    private String sha1Base64(String data) {
        byte[] bytes;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(data.getBytes());
            bytes = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            bytes = null;
        }
        // NO_WRAP keeps the encoded hash on one line with no trailing newline.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * A URL counts as an ad API when it contains the string returned by CommonUtils.getUrl2().
     */
    public static boolean isAdApi(String url) {
        return url.contains(CommonUtils.getUrl2());
    }

    public String getNetSign(String data) {
        // Gson parses the JSON object into a TreeMap, so keys iterate in sorted order; numbers
        // come back as Double in such untyped maps.
        TreeMap treeMap = new Gson().fromJson(data, TreeMap.class);
        return getNetSign(treeMap);
    }

    public String getNetSign(TreeMap map) {
        StringBuilder sb = new StringBuilder();
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Float) {
                float value1 = (float) value;
                // Whole floats drop the decimal part, so 3.0 is written as "3" while 2.5 stays
                // "2.5".
                value = (Math.round(value1) - value1 == 0) ? String.valueOf((int) value1) : String.valueOf(value1);
                sb.append(key + "=" + value);

            } else if (value instanceof Double) {
                double value1 = (double) value;
                // Example: {"b":2.0,"a":"x"} becomes "a=xb=2" before the key is appended.
                value = (Math.round(value1) - value1 == 0) ? String.valueOf((long) value1) : String.valueOf(value1);
                sb.append(key + "=" + value);
            } else {
                sb.append(key + "=" + value);
            }
        }
        String encryptKey;
        if (isAdApi(url)) {
            encryptKey = "YOUR_AD_API_SIGN_KEY";
        } else {
            encryptKey = "YOUR_API_SIGN_KEY";
        }
        String content = sb.toString().concat(encryptKey);
        // Spaces are turned into '+' before hashing, so a value with spaces signs the same as its
        // '+' form.
        return sha1Base64(content.replaceAll(" ", "+"));
    }
}
