package answer.king.dr.rg.redgroup.bean

import androidx.annotation.Keep

/**
 * One row of the red-packet group list (gold/group): a group chat (type 2) or a personal sender.
 */
@Keep
data class RedPacketItem(
    val avatar: String? = null,
    val nick_name: String? = null,
    //HTML
    val desc: String? = null,
    val type: Int = 0,
)
