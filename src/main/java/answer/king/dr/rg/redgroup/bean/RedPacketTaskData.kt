package answer.king.dr.rg.redgroup.bean

import androidx.annotation.Keep

/**
 * The chat data of v1/gold/group/message: today's claim counts, the members and the scripted
 * conversations (each a list of messages, used in order).
 */
@Keep
data class RedPacketTaskData(
    val group_receive_count: Int? = null,
    val group_free_receive_count: Int? = null,
    val user_list: MutableList<RedPacketFakeUser>? = null,
    val message: List<List<String>>? = null,
)
