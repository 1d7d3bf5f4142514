/*
 * Binds RedPacketItem rows with an avatar, a name and an HTML-formatted description, and keeps a
 * list of Disposable subscriptions that clear() disposes and empties. setNewData calls clear()
 * before passing the new list to the base adapter, so subscriptions from the old rows are disposed
 * on every replacement. Binding position 1 also uses up the shared CommonStepUtils entry flag.
 */
package answer.king.dr.rg.redgroup.adapter

import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import answer.king.dr.base.utils.CommonStepUtils
import answer.king.dr.base.utils.GlideManageUtils
import answer.king.dr.rg.R
import answer.king.dr.rg.redgroup.bean.RedPacketItem

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import io.reactivex.disposables.Disposable

class RedPacketAdapter(list: MutableList<RedPacketItem>?, var runnable: Runnable) :
    BaseQuickAdapter<RedPacketItem, BaseViewHolder>(R.layout.item_red_packer, list) {

    override fun setNewData(data: MutableList<RedPacketItem>?) {
        clear()
        super.setNewData(data)
    }

    private val disposables: MutableList<Disposable?> = mutableListOf()


    override fun convert(holder: BaseViewHolder, item: RedPacketItem) {
        if (!TextUtils.isEmpty(item.avatar)) {
            GlideManageUtils.getInstance()
                .loadImage(mContext, holder.getView(R.id.img_icon), item.avatar)
        } else {
            // An empty avatar clears the image so a reused holder doesn't show the previous row's
            // picture.
            holder.getView<ImageView>(R.id.img_icon).setImageDrawable(null)
        }
        holder.getView<TextView>(R.id.text_name).text = item.nick_name
        holder.getView<TextView>(R.id.text_des).text = Html.fromHtml(item.desc)
        // Entering from outside the red group opens the second item automatically once
        if (holder.adapterPosition == 1) {
            if(CommonStepUtils.getInstance().mIsOutRedGroupEnter) {
                holder.itemView.performClick()
            }
            // The flag is reset whenever position 1 binds, even if it was never set, so later
            // binds of that row never click it.
            CommonStepUtils.getInstance().mIsOutRedGroupEnter = false
        }
        holder.getView<TextView>(R.id.text_count_down).visibility = View.GONE
    }

    fun clear() {
        disposables.forEach { o: Disposable? -> o?.dispose() }
        disposables.clear()
    }

}
