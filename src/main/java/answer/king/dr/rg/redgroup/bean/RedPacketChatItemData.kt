package answer.king.dr.rg.redgroup.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One row of the red-packet chat: a text message or a red packet. state of a red packet:
 * "1" can be opened, "0" claimed, "2" expired, "3" taken by others.
 */
class RedPacketChatItemData(
    val msg: String,
    val user: RedPacketFakeUser?,
    itemType: Int,
    var state: String?
) : MultiItemEntity {
    private val type: Int = itemType

    override fun getItemType(): Int {
        return type
    }

    companion object {
        const val TEXT_TYPE = 1
        const val RED_PACK_TYPE = 2
    }
}
