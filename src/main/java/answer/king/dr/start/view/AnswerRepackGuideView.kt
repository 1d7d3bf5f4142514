/*
 * Shows a result panel that lists two randomly picked earlier players beside the user's own entry,
 * along with the formatted amount and a delayed gif. At construction the view inflates its
 * binding, wires an AnswerResultAdapter, and fills winners from stored game info. startAnim must
 * be called after that: it appends the user's entry, hands the shared winners list to the adapter,
 * and animates that entry to the top.
 */
package answer.king.dr.start.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import answer.king.dr.base.bean.Data
import answer.king.dr.base.bean.HomeStepInfo
import answer.king.dr.base.utils.FormatUtils
import answer.king.dr.base.viewmodel.BaseViewModel
import answer.king.dr.common.utils.StringUtil
import answer.king.dr.start.R
import answer.king.dr.start.adapter.AnswerResultAdapter
import answer.king.dr.start.databinding.AnswerGameNewRedPacketResultBinding

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.listener.OnItemDragListener

import java.util.Random

class AnswerRepackGuideView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: AnswerGameNewRedPacketResultBinding
    private var adapter: AnswerResultAdapter?

    var mBlockClickStepChange: () -> Unit = {}

    var onItemDragListener: OnItemDragListener = object : OnItemDragListener {
        override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder, pos: Int) {}
        override fun onItemDragMoving(source: RecyclerView.ViewHolder, from: Int, target: RecyclerView.ViewHolder, to: Int) {}
        override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder, pos: Int) {}
    }

    /**
     * Holds at most two picked entries with distinct nicknames, then the user's own entry. The
     * adapter receives this same list.
     */
    private val winners: ArrayList<Data> = ArrayList()

    init {

        // Passing true attaches the inflated layout directly to this LinearLayout.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.answer_game_new_red_packet_result,this,true)

        adapter = AnswerResultAdapter(ArrayList())
        binding.recyclerview.layoutManager = LinearLayoutManager(context)
        binding.recyclerview.adapter = adapter
        // The HTML font tag gives part of the description its own color through a spanned string.
        binding.tvPriceDesc.text = StringUtil.covertHtmlSpanned("金额超过<font color='#EC454F'>99%</font>的用户")

        try {
            // Destructures the first component of the stored result as the candidate list. If the
            // read throws, the exception is printed and winners stays empty.
            BaseViewModel.Companion.getInstance().readAnswerGameInfo(getContext()) { (data) ->
                addUniqueWinner(data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 添加不重复的值
    private fun addUniqueWinner(data: List<Data>) {
        // Guards nextInt, which throws IllegalArgumentException for a bound of 0.
        if (data.isEmpty()) {
            return
        }
        val randomNum: Int = Random().nextInt(data.size)
        var randomNumber = randomNum
        if (data.size <= randomNumber) {
            randomNumber = 0
        }
        // Example: with nicknames A, B, C, picking B adds B and recurses because A and C remain. A
        // second pick of B is skipped and recurses again. Picking A makes two entries, so the next
        // call stops at this check. With one distinct nickname, the run stops after the first add.
        if(data.isNotEmpty() && winners.size < 2) {
            val winner: Data = data[randomNumber]
            val exists = winners.map { it.nick_name }.contains(winner.nick_name)
            if (!exists) {
                winners.add(winner)
            }
            // 还有未添加的昵称时才继续
            if (data.any { candidate -> winners.none { it.nick_name == candidate.nick_name } }) {
                addUniqueWinner(data)
            }
        }
    }

    /**
     * 获取金币动画
     */
    fun startAnim(price: Float?) {
        // A null price is shown as 0, but the adapter gets the raw, possibly null, value.
        binding.tvPrice.text = FormatUtils.Companion.getInstance().formatDoubleTwo(price ?: 0f)
        // The avatar comes from a freshly constructed HomeStepInfo, and a null avatar falls back
        // to an empty URL.
        val  data  = HomeStepInfo()
        val url = data.data.avatar ?: ""
        // Lands after the picked winners, at index 2 when two were found. Each call appends
        // another entry.
        winners.add(Data(url, "我"))
        adapter?.mPrice = price
        adapter?.setNewData(winners)
        // Posting defers the animation until the current layout pass has run.
        post {
            // The gif starts loading 1000 ms after the posted block runs.
            binding.lottieLuckyBox.postDelayed({
                Glide.with(context).asGif().load(R.mipmap.lucky_box).into(binding.lottieLuckyBox)
            },1000)
            // notifyItemMoved only animates; the backing list keeps "我" last.
            adapter?.setDuration(500)
            // 将“我”移动到首位
            adapter?.notifyItemMoved(winners.size - 1, 0)
        }
    }
}
