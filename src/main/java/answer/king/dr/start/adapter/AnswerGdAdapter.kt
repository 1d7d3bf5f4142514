/*
 * Shows a fixed list of 15 grade rows in a RecyclerView. Each position is mapped to a level
 * number, and the row's picture, name, description and question count come from a new
 * AnswerGameInfo. ContentHolder binds the inflated row through data binding.
 */
package answer.king.dr.start.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import answer.king.dr.base.bean.AnswerGameInfo
import answer.king.dr.start.R
import answer.king.dr.start.databinding.AnswerGameItemGradeDetailBinding

class AnswerGdAdapter(context: Context?) : RecyclerView.Adapter<AnswerGdAdapter.ContentHolder>() {
    var mContext: Context? = context


    override fun onBindViewHolder(holder: ContentHolder, position: Int) {
        // Levels are 1-based. Position 0 shows level 1 and position 14 shows level 15.
        val level = position + 1
        val inf = AnswerGameInfo()
        holder.binding.ivAvatar.setImageResource(inf.getLevelImg(level)!!)
        holder.binding.tvLevelName.setText(inf.getLevelName(level))
        holder.binding.tvLevel.setText(inf.getLevelDesc(level))
        holder.binding.tvLevelAnswer.setText("${inf.getLevelAnswer(level)}题")
        // The last row hides its divider. INVISIBLE keeps the space it takes up. The else branch
        // is needed because recycled holders may come from the last row.
        if (level == 15) {
            holder.binding.viewLine.setVisibility(View.INVISIBLE)
        } else {
            holder.binding.viewLine.setVisibility(View.VISIBLE)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.answer_game_item_grade_detail, null, false)
        return ContentHolder(view)
    }

    override fun getItemCount(): Int {
        // This must stay equal to the level 15 check in onBindViewHolder, or the divider would be
        // hidden on the wrong row.
        return 15
    }

    class ContentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: AnswerGameItemGradeDetailBinding

        init {
            binding = DataBindingUtil.bind(itemView)!!
        }
    }
}
