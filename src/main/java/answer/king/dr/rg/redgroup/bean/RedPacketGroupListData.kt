package answer.king.dr.rg.redgroup.bean

import androidx.annotation.Keep

/**
 * The red-packet group list handed from RedPacketViewModel to the list page.
 */
@Keep
class RedPacketGroupListData(val list: MutableList<RedPacketItem>)
