/*
 * Runs once the result dialog's root has been laid out. It logs the show event and sizes a spacer
 * from the measured root height. It schedules the gold animations, then loads a feed ad: way 101
 * with a ReadyAdListener when BazPreLoadHelper reports ready for 4, else way 100 with a
 * FallbackAdListener.
 */
package answer.king.dr.start.dialog;

import a.quick.answer.ad.common.BazPreLoadHelper;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.start.databinding.AnswerGameDialogResult2Binding;

import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.ScreenUtils;

public class ResultShowTask implements Runnable {
    public final AnswerGameResultDig dialog;
    public final Context context;
    public final View rootView;
    public final int coinMoney;
    public final float cashMoney;

    public ResultShowTask(AnswerGameResultDig answerGameResultDig, Context context, View rootView, int coinMoney, float cashMoney) {
        this.dialog = answerGameResultDig;
        this.context = context;
        this.rootView = rootView;
        this.coinMoney = coinMoney;
        this.cashMoney = cashMoney;
    }

    public void run() {
        CommonTracking.onUmEvent("answer_right_show");


        SysCommonTracking.extEvent(3110024);
        // Despite its name, this value is half of the spare screen height. For example, a 2000px
        // screen with a 1200px root gives 400px, which pushes the top-aligned content toward the
        // vertical middle.
        int screenWidth = (ScreenUtils.getScreenHeight(this.context) - this.rootView.getHeight()) / 2;
        // -1 is MATCH_PARENT for the width.
        RelativeLayout.LayoutParams vLp = new RelativeLayout.LayoutParams(-1, screenWidth);
        ((AnswerGameDialogResult2Binding) this.dialog.binding).viewHolder.setLayoutParams(vLp);
        // The 200 ms delay lets the dialog settle before GoldAnimStarter measures source
        // positions.
        this.rootView.postDelayed(new GoldAnimStarter(this), 200);

        // Reset before each load, so FallbackAdListener can act once for this dialog.
        AnswerGameResultDig.setFeedAdShown(this.dialog, false);
        if (BazPreLoadHelper.isAdReady(4)) {
            //如果缓存可用
            AnswerGameResultDig.requestFeedAd(this.dialog, 101, new ReadyAdListener(this));
        } else {
            //如果缓存不可用
            AnswerGameResultDig.requestFeedAd(this.dialog, 100, new FallbackAdListener(this));
        }
    }
}
