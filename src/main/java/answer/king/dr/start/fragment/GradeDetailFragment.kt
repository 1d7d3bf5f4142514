/*
 * Shows the player's grade screen: level description, level name and avatar, above a list filled
 * by AnswerGdAdapter. The list and layout are set up once in onViewCreated, while the level fields
 * are filled there and again each time the fragment becomes visible, so they reflect the current
 * stored data.
 */
package answer.king.dr.start.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import answer.king.dr.base.bean.AnswerGameInfo
import answer.king.dr.base.bean.StepUserInfo
import answer.king.dr.base.utils.GlideManageUtils
import answer.king.dr.common.base.DataBindingFragment
import answer.king.dr.common.utils.CommonUtils
import answer.king.dr.common.utils.DensityUtils
import answer.king.dr.start.R
import answer.king.dr.start.adapter.AnswerGdAdapter
import answer.king.dr.start.databinding.AnswerGameFragmentGradeDetailBinding
import com.xlhd.basecommon.utils.ScreenUtils

class GradeDetailFragment() : DataBindingFragment<AnswerGameFragmentGradeDetailBinding>() {

    override fun initContentViewRes(): Int {
        return R.layout.answer_game_fragment_grade_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = AnswerGdAdapter(context)

        // Places the avatar below the status bar plus 30 dp; the cast only works while the
        // avatar's parent is a LinearLayout.
        val lp = binding.ivAvatar.layoutParams as LinearLayout.LayoutParams
        lp.topMargin = ScreenUtils.getStatusHeight() + DensityUtils.dp2px(30f)
        binding.ivAvatar.layoutParams = lp
        bindLevelInfo()
    }

    /**
     * Showing a fragment through a transaction keeps its view, so onViewCreated does not run again
     * and the level info is re-read here instead.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            bindLevelInfo()
        }
    }

    /**
     * Level texts come from a new AnswerGameInfo each call. A logged-out user always gets the
     * default grade icon, which is also what the image loader receives as the fallback.
     */
    private fun bindLevelInfo() {
        val gdBean = AnswerGameInfo().data
        binding.tvLevel.text = gdBean.levelDesc
        binding.tvLevelName.text = gdBean.levelName
        if (CommonUtils.isLogout()) {
            binding.ivAvatar.setImageResource(R.mipmap.answer_icon_grade)
        } else {
            GlideManageUtils.getInstance().loadImage(context, binding.ivAvatar, StepUserInfo().data.avatar, R.mipmap.answer_icon_grade)
        }
    }
}
