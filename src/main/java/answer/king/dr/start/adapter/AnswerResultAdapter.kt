/*
 * Lists the red packet amounts that users claimed, with the highlighted best result in the last
 * row. The last row shows the full mPrice, the current time and a taller labelled layout. Every
 * other row shows a random share of mPrice and a time generated from a running clock. The times
 * and prices are cached by adapter position, so scrolling back to a row shows the same values
 * again. Set mPrice before the rows are bound.
 */
package answer.king.dr.start.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import answer.king.dr.base.bean.Data
import answer.king.dr.base.extension.dp2px
import answer.king.dr.base.utils.FormatUtils
import answer.king.dr.base.utils.GlideManageUtils
import answer.king.dr.common.utils.TimeUtils
import answer.king.dr.start.R
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import java.util.HashMap
import java.util.Random

/**
 * 首页新人红包
 */
class AnswerResultAdapter(data: List<Data>) :
    BaseItemDraggableAdapter<Data, BaseViewHolder>(R.layout.answer_game_item_new_red_packet_result, data) {

    /**
     * The time is made once per position, the first time that row binds. Later binds read it back
     * from timeTexts.
     */
    private fun formatTime(holder: BaseViewHolder): String? {
        var textTime = timeTexts[holder.adapterPosition]
        if (textTime == null || textTime.isEmpty()) {
            textTime = generateTime(holder)
            timeTexts[holder.adapterPosition] = textTime
        }
        return textTime
    }

    // 当前时间
    private var currentTime: Long = 0
    //时间
    private val timeTexts: HashMap<Int, String> = HashMap()

    //随机设置的价格
    private val randomPrices: HashMap<Int, Float> = HashMap()
    var mPrice: Float? = 0f

    /**
     * A cached value of 0 counts as missing, so with an mPrice of 0 the value is worked out again
     * on each bind.
     */
    private fun randomPrice(holder: BaseViewHolder): Float? {
        var randomPrice = randomPrices[holder.adapterPosition]
        if (randomPrice == null || randomPrice == 0f) {
            //50-80%
            var per: Float = (mPrice ?: 0f) * ((Random().nextInt(30) + 50) * 0.01f)
            randomPrices[holder.adapterPosition] = per
            randomPrice = per
        }
        return randomPrice
    }

    /**
     * The clock starts (size − 1) × 20 s before now. For 6 items that is 100 s earlier. Each row
     * that is not last then adds up to 9.999 s, so times rise in the order the rows are first
     * bound, and the last row resets the clock to now.
     */
    private fun generateTime(holder: BaseViewHolder): String {

        if (currentTime == 0L) {
            currentTime = (TimeUtils.getLongCurrentTime() - (mData.size - 1) * 10 * 1000L * 2)
        }
        // 最后一条取当前时间，其余依次递增
        if (holder.adapterPosition == mData.size - 1) {
            currentTime = TimeUtils.getLongCurrentTime()
        } else {
            currentTime += Random().nextInt(10 * 1000).toLong()
        }
        val result = TimeUtils.longHhMm(currentTime)
        return result
    }

    override fun convert(helper: BaseViewHolder, item: Data?) {

        // The last row shows mPrice itself, and every other row shows its cached random share. The
        // amount is formatted by formatDoubleTwo and followed by 元.
        helper.setText(R.id.tv_price, FormatUtils.getInstance()
            .formatDoubleTwo(if ((helper.adapterPosition == mData.size - 1)) mPrice ?: 0.0f else randomPrice(helper) ?: 0.0f) + "元")
            .setText(R.id.tv_name, if (item?.nick_name != null) item.nick_name else "")
            .setText(R.id.tv_time, formatTime(helper))


        //加载图片信息
        try {
            // Any exception thrown while loading the avatar is caught and ignored, so binding goes
            // on with the rest of the row.
            GlideManageUtils.getInstance().loadImage(
                mContext, helper.getView(R.id.iv_icon),
                if (item?.avatar != null) item.avatar else "",
                R.drawable.common_icon_avatar_img_def
            )
        } catch (e: java.lang.Exception) {
        }

        val layout: RelativeLayout = helper.getView(R.id.rl_layout)
        val ivTag: ImageView = helper.getView(R.id.iv_tag)

        val params: ViewGroup.LayoutParams = layout.layoutParams

        // Both branches set the height, background and tag, because a recycled holder may still
        // have the last row's styling. The last row is 70 dp tall and every other row is 60 dp.
        if (helper.adapterPosition == mData.size - 1) {
            params.height = 70f.dp2px()
            layout.setBackgroundResource(R.mipmap.answer_icon_redpack_best_first_label)
            ivTag.visibility = View.VISIBLE
        } else {
            params.height = 60f.dp2px()
            layout.setBackgroundResource(0)
            ivTag.visibility = View.GONE

        }
        layout.layoutParams = params
    }
}
