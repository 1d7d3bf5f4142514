/*
 * Forwards the second option's submit result, which may be null, to the fragment's handleAnswer
 * with the flag false.
 */
package answer.king.dr.start.fragment

import answer.king.dr.start.bean.AnsCommitInfo

class AnswerTwoSubmitCallback(private val listener: AnswerTwoClickListener): Function1<AnsCommitInfo?, Unit> {
    override fun invoke(info: AnsCommitInfo?) {
        listener.fragment.handleAnswer(info, false)
    }
}
