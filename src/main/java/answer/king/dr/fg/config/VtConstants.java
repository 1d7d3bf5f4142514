/*
 * Key names for VtConfig's MMKV storage, most of them built on one shared prefix.
 */
package answer.king.dr.fg.config;

public class VtConstants {

    private static final String KEY_PREFIX = "key_step_app_vtr_fg";

    public static final String FG_MAID_VTR = KEY_PREFIX + "_map";

    public static final String FG_TEXT_TIME_RENDER = KEY_PREFIX + "_time_render";

    public static final String FG_COUNT_RENDER = KEY_PREFIX + "_count_render";

    /**
     * Unlike the other constants it carries no key prefix.
     */
    public final static String FG_LUCK_GOLD = "gold/luck/receive";

    /**
     * VtConfig adds currentSysTime to this value, giving one receive flag per day key.
     */
    public static final String FG_LUCK_RECEIVE_COUNT = KEY_PREFIX + "_luck_receive_count";


}
