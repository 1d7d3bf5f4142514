/*
 * Fills the fragment's withdrawal coin, progress, cash and points texts from a HomeStepInfo, then
 * opens the result dialog with the answer's reward number and bonus and the start info's
 * right-answer style.
 */
package answer.king.dr.start.fragment

import answer.king.dr.base.bean.HomeStepInfo
import answer.king.dr.common.model.StartInfo
import answer.king.dr.start.bean.AnsCommitInfo
import kotlin.jvm.internal.Ref

class ShowStepInfoAction(
    private val startInfo: StartInfo,
    private val answerInfo: AnsCommitInfo,
    private val fragment: AnswerGameFragment,
    private val ldCount: Ref.ObjectRef<*>,
    private val isFirst: Boolean,
    private val dyTime: Ref.LongRef
) : Function1<HomeStepInfo?, Unit> {
    override fun invoke(info: HomeStepInfo?) {
        // A null info leaves every view unchanged and shows no dialog.
        info?.let {
            fragment.binding.tvWithDrawCoin.text = info.integral.toString()
            fragment.binding.tvWithDrawProgress.text = info.withDrawProgress

            //提现金额
            fragment.binding.tvBCashPrice.text = info.balancePrice

            //积分get
            fragment.binding.tvCoinBPrice.text = info.integralMsg
            fragment.showResultDialog(
                startInfo.as_right_style,
                fragment.activity,
                answerInfo.reward_num,
                answerInfo.reward_bonus
            )
        }
    }
}
