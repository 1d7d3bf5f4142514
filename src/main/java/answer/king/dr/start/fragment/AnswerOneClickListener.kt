/*
 * Handles taps on the first answer button: it drops rapid repeat taps and, during the first-time
 * guide, rejects any answer other than the guided one with a warning toast. Otherwise it hides the
 * guide, plays a click sound and submits the first option.
 */
package answer.king.dr.start.fragment

import android.view.View
import answer.king.dr.base.home.HomeMediaPlayerManager
import answer.king.dr.base.utils.FastClickUtils
import answer.king.dr.base.utils.LoadingUtils
import answer.king.dr.start.config.AnswerConfig

class AnswerOneClickListener(val fragment: AnswerGameFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (FastClickUtils.getInstance().isFastClick(fragment.binding.answerOne)) return
        // during the first-time guide only the guided answer is accepted
        if (AnswerConfig.isFirst() && !fragment.binding.answerOne.text.equals(fragment.xbs)) {
            LoadingUtils.showViewToast(fragment.warnText)
            return
        }
        fragment.hideFirstGuide()
        // With no current question loaded, nothing is submitted and no sound plays.
        fragment.currentBean?.let {
            HomeMediaPlayerManager.getInstance().startAnswerGameButtonClick()
            fragment.viewModel.toSubmitAnswer(
                fragment.context,
                it.id,
                it.option_one,
                AnswerOneSubmitCallback(this)
            )
        }
    }
}
