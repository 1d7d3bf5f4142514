/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.utils.MMKVUtil.
 * MMKV's native library only loads on Android, so the values are kept in SharedPreferences: one
 * file for the default store and one per mmapId. Like MMKV, a value is read back as the type of the
 * default it is asked with (an int written is read as a long, and so on).
 */
package com.xlhd.basecommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class MMKVUtil {

    private static final String DEFAULT_ID = "mmkv.default";

    private static Context sContext;

    public static void initMMKV(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    private static SharedPreferences prefs(String mmapId) {
        Context context = BaseCommonUtil.getApp() != null ? BaseCommonUtil.getApp() : sContext;
        if (context == null) {
            return null;
        }
        return context.getSharedPreferences("mmkv_" + mmapId, Context.MODE_PRIVATE);
    }

    public static <T> T get(String key, T defaultValue) {
        return get(DEFAULT_ID, key, defaultValue);
    }

    public static void set(String key, Object value) {
        set(DEFAULT_ID, key, value);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String mmapId, String key, T defaultValue) {
        SharedPreferences prefs = prefs(mmapId);
        if (prefs == null || key == null) {
            return defaultValue;
        }
        Map<String, ?> all = prefs.getAll();
        Object value = all.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (defaultValue == null) {
            return (T) value;
        }
        try {
            return (T) convert(value, defaultValue);
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static void set(String mmapId, String key, Object value) {
        SharedPreferences prefs = prefs(mmapId);
        if (prefs == null || key == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Doubles and anything else are kept as their text.
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /** The stored value as the type of the default. */
    private static Object convert(Object value, Object def) {
        if (def.getClass().isInstance(value)) {
            return value;
        }
        if (def instanceof String) {
            return String.valueOf(value);
        }
        if (def instanceof Boolean) {
            return value instanceof String ? Boolean.valueOf((String) value) : def;
        }
        Number number = value instanceof Number ? (Number) value : Double.valueOf(String.valueOf(value));
        if (def instanceof Integer) {
            return number.intValue();
        } else if (def instanceof Long) {
            return number.longValue();
        } else if (def instanceof Float) {
            return number.floatValue();
        } else if (def instanceof Double) {
            return number.doubleValue();
        } else if (def instanceof Short) {
            return number.shortValue();
        }
        return def;
    }
}
