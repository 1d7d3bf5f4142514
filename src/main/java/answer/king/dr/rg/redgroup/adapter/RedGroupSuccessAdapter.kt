/*
 * Binds rows of RedPacketFakeUser entries, each with an avatar, a name, a coin amount, an optional
 * cash amount and a time. The amounts depend on type, bigReward, coinMsg and cashFloat. Row 0 can
 * show a fixed top amount, other rows get random values in set ranges, and in some modes one
 * luckyPosition row carries the max tag. The first time a row binds, its generated text and time
 * are stored in beanCache by adapter position, so scrolling back shows the same values. Times are
 * made in the order rows first bind: the first is the current time and each later one steps
 * backwards.
 */
package answer.king.dr.rg.redgroup.adapter

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import answer.king.dr.base.extension.dp2px
import answer.king.dr.base.utils.FormatUtils
import answer.king.dr.base.utils.GlideManageUtils
import answer.king.dr.common.utils.TimeUtils
import answer.king.dr.rg.R
import answer.king.dr.rg.redgroup.bean.RedGroupSuccessBean
import answer.king.dr.rg.redgroup.bean.RedPacketFakeUser

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import java.util.HashMap
import java.util.Random
import kotlin.math.max

/**
 * If type is "3", only the lucky row stands out. Otherwise bigReward chooses between a top row
 * with both cash and coins and a top row with coins only. startBVersion only affects the bigReward
 * branch, where it decides whether cash text shows.
 */
class RedGroupSuccessAdapter(
    list: MutableList<RedPacketFakeUser>?, private var type: String, private var bigReward: Boolean,
    private var coinMsg: Int, private val cashFloat: Float, private val startBVersion: Boolean = false
) :
    BaseQuickAdapter<RedPacketFakeUser, BaseViewHolder>(R.layout.item_red_group_success, list) {

    /**
     * currentTime holds the last time nextDisplayTime produced, which is the starting point for
     * the next step back; firstTime marks that no time has been produced yet.
     */
    private var currentTime: Long = 0
    /**
     * The lucky row is a position from 1 to the last row, so row 0 is never chosen when there are
     * two or more rows. A null, empty or one-item list always gives 0.
     */
    private val luckyPosition = (list?.size ?: 0).let { if (it > 1) Random().nextInt(it - 1) + 1 else 0 }
    /**
     * Keyed by adapterPosition rather than by item, so entries for positions already cached
     * outlive any change to the list contents.
     */
    private val beanCache = HashMap<Int, RedGroupSuccessBean>()
    private var firstTime = true

    /**
     * Returns the cached bean for the holder's position, creating a new one when no coin text is cached yet.
     */
    private fun getOrCreateBean(holder: BaseViewHolder, msg: String, cashMsg: String = ""): RedGroupSuccessBean? {
        var bean = beanCache[holder.adapterPosition]
        // A new bean is made when the position has no entry or when its cached coin is null or
        // empty. The caller builds msg and cashMsg, with their random values, on every bind, but
        // they are only used on such a miss.
        if (bean?.coin.isNullOrEmpty()) {
            bean = RedGroupSuccessBean(coin = msg, cashMsg = cashMsg, time = nextDisplayTime())
            beanCache[holder.adapterPosition] = bean
        }
        return bean
    }

    /**
     * After the first call, each call moves back 0 to 9,999 ms from the last. For example,
     * 12:00:00.000 followed by steps of 4,000 and 9,000 ms gives 11:59:56 and then 11:59:47, so
     * times never rise in binding order.
     */
    private fun nextDisplayTime(): String {
        if (firstTime) {
            currentTime = TimeUtils.getLongCurrentTime()
            firstTime = false
        } else {
            currentTime -= Random().nextInt(10000)
        }
        return TimeUtils.longHhMm(currentTime)
    }

    override fun convert(holder: BaseViewHolder, item: RedPacketFakeUser) {
        GlideManageUtils.getInstance().loadImage(
            mContext, holder.getView(R.id.img_icon), item.avatar,
            R.drawable.common_icon_avatar_img_def
        )
        // The last row gets 35dp of bottom padding and the others 15dp. It is set on every bind
        // because holders are reused across positions.
        holder.getView<ConstraintLayout>(R.id.view_group).setPadding(
            0,
            0,
            0,
            if (holder.adapterPosition == mData.size - 1) dp2px(35f) else dp2px(15f)
        )
        holder.setText(R.id.text_name, item.nick_name)
        val tvMaxTags = holder.getView<TextView>(R.id.tv_max_tag)
        when (type == "3") {
            true -> {
                // The lucky row gets nextInt(31) + 20, which is 20 to 50 coins; other rows get
                // nextInt(11) + 10, which is 10 to 20. With a single row, luckyPosition is 0 and
                // that row is the lucky one.
                if (holder.adapterPosition == luckyPosition) {
                    val bean = getOrCreateBean(holder, "${Random().nextInt(31) + 20}金币")
                    holder.setText(R.id.text_des, bean?.time ?: "")
                    holder.setText(R.id.text_coin_num, bean?.coin ?: "")
                    tvMaxTags.visibility = View.VISIBLE
                } else {
                    val bean = getOrCreateBean(holder, "${Random().nextInt(11) + 10}金币")
                    holder.setText(R.id.text_coin_num, bean?.coin ?: "")
                    holder.setText(R.id.text_des, bean?.time ?: "")
                    tvMaxTags.visibility = View.GONE
                }
            }
            false -> {
                when (bigReward) {
                    true -> {
                        when (holder.adapterPosition) {
                            // Row 0 shows the full coinMsg and cashFloat amounts and the max tag.
                            0 -> {
                                tvMaxTags.visibility = View.VISIBLE
                                val bean = getOrCreateBean(holder, "${coinMsg}金币",
                                    "${FormatUtils.getInstance().formatDouble(cashFloat.toDouble())}元红包")
                                // When startBVersion is false the cash view is hidden and its text
                                // left unchanged.
                                holder.getView<TextView>(R.id.text_cash_num).apply {
                                    visibility = if (startBVersion) View.VISIBLE else View.GONE
                                    if (startBVersion) {
                                        text = bean?.cashMsg
                                    }
                                }
                                holder.setText(R.id.text_coin_num, bean?.coin ?: "")
                                holder.setText(R.id.text_des, bean?.time ?: "")
                            }
                            else -> {
                                tvMaxTags.visibility = View.GONE
                                // For coins, nextInt(max(coinMsg, 1)) + 1 gives 1 to coinMsg and
                                // is then capped at coinMsg - 1, so coinMsg 100 gives 1 to 99. For
                                // cash, cashFloat 2.5 gives a bound of 250 and so 0.00 to 2.49.
                                // These other rows stay below row 0's amounts, and max(..., 1)
                                // keeps nextInt's bound positive.
                                val bean: RedGroupSuccessBean? = getOrCreateBean(
                                    holder,
                                    "${(Random().nextInt(max(coinMsg, 1)) + 1).coerceAtMost(coinMsg - 1)}金币",
                                    "${
                                        FormatUtils.getInstance()
                                            .formatDouble(
                                                Random().nextInt(
                                                    max(cashFloat * 100, 1f).toInt()
                                                ).toDouble() / 100f
                                            )
                                    }元红包"
                                )
                                holder.getView<TextView>(R.id.text_cash_num).apply {
                                    visibility = if (startBVersion) View.VISIBLE else View.GONE
                                    if (startBVersion) {
                                        text = bean?.cashMsg
                                    }
                                }
                                holder.setText(R.id.text_coin_num, bean?.coin ?: "")
                                holder.setText(R.id.text_des, bean?.time ?: "")
                            }
                        }
                    }
                    false -> {
                        when {
                            // Row 0 is matched first, so when luckyPosition is 0 that row shows
                            // coinMsg without the tag. The lucky row gets nextInt(150) + 50, which
                            // is 50 to 199 coins.
                            holder.adapterPosition == 0 -> {
                                tvMaxTags.visibility = View.GONE
                                val bean = getOrCreateBean(holder, "${coinMsg}金币")
                                holder.setText(R.id.text_coin_num, bean?.coin ?: "")
                                holder.setText(R.id.text_des, bean?.time ?: "")
                            }
                            holder.adapterPosition == luckyPosition -> {
                                tvMaxTags.visibility = View.VISIBLE
                                val bean = getOrCreateBean(holder, "${Random().nextInt(150) + 50}金币")
                                holder.setText(R.id.text_coin_num, bean?.coin ?: "")
                                holder.setText(R.id.text_des, bean?.time ?: "")
                            }
                            else -> {
                                tvMaxTags.visibility = View.GONE
                                val bean = getOrCreateBean(holder, "${Random().nextInt(11) + 10}金币")
                                holder.setText(R.id.text_coin_num, bean?.coin ?: "")
                                holder.setText(R.id.text_des, bean?.time ?: "")
                            }
                        }
                    }
                }
            }
        }
    }

}
