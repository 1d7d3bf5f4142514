/*
 * Nullable reward count, 0 by default; @Keep preserves it through shrinking.
 */
package answer.king.dr.rg.newredp.bean

import androidx.annotation.Keep

@Keep
class NewRedPacketCoinNum {
    var reward_num: Int? = 0
}
