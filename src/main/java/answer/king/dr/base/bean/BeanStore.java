package answer.king.dr.base.bean;

import com.google.gson.Gson;
import com.xlhd.basecommon.utils.MMKVUtil;

/**
 * Keeps one local record per bean class as JSON in MMKV: the getData()/addData() pair of the
 * local beans reads and writes through here.
 */
final class BeanStore {
    private static final Gson GSON = new Gson();

    private BeanStore() {
    }

    /**
     * The stored record, or a new instance when none is stored or it can't be read.
     */
    static <T> T read(String key, Class<T> clazz) {
        try {
            String json = MMKVUtil.get(key, "");
            if (json != null && !json.isEmpty()) {
                T t = GSON.fromJson(json, clazz);
                if (t != null) {
                    return t;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            return clazz.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void write(String key, Object bean) {
        try {
            MMKVUtil.set(key, GSON.toJson(bean));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
