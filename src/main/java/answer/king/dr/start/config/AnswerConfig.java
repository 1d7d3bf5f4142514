/*
 * Stores a persisted first-entry flag with MMKVUtil: isFirst reads it and returns true when
 * nothing is stored yet, and enterClick stores false.
 */
package answer.king.dr.start.config;

import com.xlhd.basecommon.utils.MMKVUtil;

public class AnswerConfig {
    /**
     * 是否首次进入且尚未点击
     */
    public static boolean isFirst() {
        boolean ans = MMKVUtil.get("answer_first_enter_no_click", Boolean.TRUE).booleanValue();
        return ans;
    }

    /**
     * 记录已点击，不再视为首次进入
     */
    public static void enterClick() {
        MMKVUtil.set("answer_first_enter_no_click", Boolean.FALSE);
    }

}
