package answer.king.dr.rg.redgroup.bean

import androidx.annotation.Keep

/**
 * A member of the red-packet chat (user_list of v1/gold/group/message).
 */
@Keep
data class RedPacketFakeUser(
    val avatar: String? = null,
    val nick_name: String? = null,
)
