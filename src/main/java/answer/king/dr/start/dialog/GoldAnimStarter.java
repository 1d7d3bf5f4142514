/*
 * Runs the coin and cash flight animations for a result dialog, posted by ResultShowTask 200 ms
 * after layout. Each flight starts only when its amount is positive. It reads the task's amounts
 * and passes the dialog's binding views into startGoldAnim.
 */
package answer.king.dr.start.dialog;

import answer.king.dr.start.databinding.AnswerGameDialogResult2Binding;

public class GoldAnimStarter implements Runnable {
    public final ResultShowTask task;

    public GoldAnimStarter(ResultShowTask resultShowTask) {
        this.task = resultShowTask;
    }

    public void run() {
        if (this.task.coinMoney > 0) {
            // The cast is needed because the binding field is read through the generic BaseDialog
            // type. Type 1 flies from ivContentCoin toward ivTagCoin inside relAnimGold.
            AnswerGameResultDig.startGoldAnim(this.task.dialog, 1, ((AnswerGameDialogResult2Binding) this.task.dialog.binding).ivContentCoin, ((AnswerGameDialogResult2Binding) this.task.dialog.binding).ivTagCoin, ((AnswerGameDialogResult2Binding) this.task.dialog.binding).relAnimGold);
        }
        if (this.task.cashMoney > 0.0f) {
            // Type 2 uses the money views in the same way.
            AnswerGameResultDig.startGoldAnim(this.task.dialog, 2, ((AnswerGameDialogResult2Binding) this.task.dialog.binding).ivContentMoney, ((AnswerGameDialogResult2Binding) this.task.dialog.binding).ivTagMoney, ((AnswerGameDialogResult2Binding) this.task.dialog.binding).relAnimMoney);
        }
    }
}
