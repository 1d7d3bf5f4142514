/*
 * Forwards the first option's submit result, which may be null, to the fragment's handleAnswer
 * with the flag true.
 */
package answer.king.dr.start.fragment

import answer.king.dr.start.bean.AnsCommitInfo

class AnswerOneSubmitCallback(private val listener: AnswerOneClickListener): Function1<AnsCommitInfo?, Unit> {
    override fun invoke(info: AnsCommitInfo?) {
        listener.fragment.handleAnswer(info, true)
    }
}
