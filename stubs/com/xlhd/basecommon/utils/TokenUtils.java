/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.utils.TokenUtils,
 * the signed-in user's token and user id, one pair per tag ("" when no tag is given; the app also
 * uses "step_app_ad"). Kept in MMKVUtil. The app's sign-in and register code stores them with
 * save and saveUserID; the pair is signed in as one, so clearing a tag's token clears its user id.
 */
package com.xlhd.basecommon.utils;

public class TokenUtils {

    private static final String KEY_TOKEN = "key_token_";
    private static final String KEY_USER_ID = "key_user_id_";

    public static String get() {
        return get("");
    }

    public static String get(String tag) {
        return MMKVUtil.get(KEY_TOKEN + tag, "");
    }

    public static void save(String token) {
        save("", token);
    }

    public static void save(String tag, String token) {
        MMKVUtil.set(KEY_TOKEN + tag, token == null ? "" : token);
        if (token == null || token.isEmpty()) {
            saveUserID(tag, 0);
        }
    }

    public static int getUserID() {
        return getUserID("");
    }

    public static int getUserID(String tag) {
        return MMKVUtil.get(KEY_USER_ID + tag, 0);
    }

    public static void saveUserID(int userId) {
        saveUserID("", userId);
    }

    public static void saveUserID(String tag, int userId) {
        MMKVUtil.set(KEY_USER_ID + tag, userId);
    }
}
