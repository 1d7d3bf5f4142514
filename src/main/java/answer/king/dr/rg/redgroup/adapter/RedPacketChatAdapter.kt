/*
 * Binds a chat list of RedPacketChatItemData in two layouts, text messages and red-packet boxes,
 * picked by itemType from the pairs registered in init. For a box, item.state decides the
 * background, the state label and what a click does. Only state "1" passes clicks to
 * callback.onRedBoxClick; the other states show a toast. mIsOutEnter is set from outside and used
 * up by the first state-1 box that binds after it, which then clicks itself after a delay. Avatar
 * and name are bound for both item types.
 */
package answer.king.dr.rg.redgroup.adapter

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import answer.king.dr.base.extension.showToast
import answer.king.dr.base.utils.GlideManageUtils
import answer.king.dr.base.viewmodel.BaseViewModel
import answer.king.dr.rg.R
import answer.king.dr.rg.redgroup.bean.RedPacketChatItemData

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class RedPacketChatAdapter(var activity: Activity, list: MutableList<RedPacketChatItemData>?, var callback: OnRedPacketChatCallBack) :
    BaseMultiItemQuickAdapter<RedPacketChatItemData, BaseViewHolder>(list) {

    interface OnRedPacketChatCallBack{
        fun onRedBoxClick(isTimeReward: Boolean, item: RedPacketChatItemData?, position: Int?)
    }

    /**
     * Stays true until a state-1 box binds; text rows and boxes in other states leave it set.
     */
    var mIsOutEnter = false

    init {
        addItemType(RedPacketChatItemData.TEXT_TYPE, R.layout.item_red_packet_chat_text)
        addItemType(RedPacketChatItemData.RED_PACK_TYPE, R.layout.item_red_packet_chat_box)
    }

    override fun convert(holder: BaseViewHolder, item: RedPacketChatItemData) {
        when(item.itemType) {
            RedPacketChatItemData.RED_PACK_TYPE -> {
                when (item.state) {
                    "1" -> {
                        holder.getView<View>(R.id.cls_red_box)?.setBackgroundResource(R.mipmap.chat_hb_bg_normal)
                        val clsRedBox = holder.getView<View>(R.id.cls_red_box)
                        clsRedBox.setOnClickListener {
                            // adapterPosition is read when the click happens, not at bind time, so
                            // it reflects any moves since binding. isTimeReward is always false
                            // from this adapter.
                            callback.onRedBoxClick(false, item, holder.adapterPosition)
                        }
                        // Entering from outside opens the red packet automatically after a delay, once
                        if (mIsOutEnter) {
                            mIsOutEnter = false
                            // The delayed performClick goes through the listener set just above,
                            // so onRedBoxClick fires as if the box had been tapped.
                            BaseViewModel.getInstance().delayTime(2 * 1000) {
                                clsRedBox.performClick()
                            }
                        }

                        // Every state branch sets its own listener and label, so a reused holder
                        // never keeps an earlier state's click action or text.
                        holder.getView<TextView>(R.id.text_state).text = ""
                    }
                    "2" -> {
                        holder.getView<View>(R.id.cls_red_box).run {
                            setBackgroundResource(R.mipmap.chat_hb_bg_normal)
                            setOnClickListener { showToast("红包已过期") }
                        }
                        holder.getView<TextView>(R.id.text_state).text = "已过期"
                    }
                    "3" -> {
                        holder.getView<View>(R.id.cls_red_box).run {
                            setBackgroundResource(R.mipmap.chat_hb_bg_shadow)
                            setOnClickListener { showToast("手速太慢，红包已被领完") }
                        }
                        holder.getView<TextView>(R.id.text_state).text = "红包已被领完"
                    }
                    else -> {
                        holder.getView<View>(R.id.cls_red_box).run {
                            setBackgroundResource(R.mipmap.chat_hb_bg_shadow)
                            setOnClickListener { showToast("您已经领过了~") }
                        }
                        holder.getView<TextView>(R.id.text_state).text = "已领取"
                    }
                }
            }
            RedPacketChatItemData.TEXT_TYPE -> {
                holder.getView<TextView>(R.id.text_content).text = item.msg
            }
        }
        // A null user or avatar clears the image instead of leaving a reused row's picture.
        item.user?.avatar?.let {
            GlideManageUtils.getInstance()
                .loadImage(mContext, holder.getView(R.id.img_icon), it)
        } ?: holder.getView<ImageView>(R.id.img_icon).setImageDrawable(null)
        holder.getView<TextView>(R.id.text_name).text = item.user?.nick_name
    }

}
