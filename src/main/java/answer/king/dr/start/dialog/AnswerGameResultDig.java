/*
 * Builds the answer-result dialog. The constructor fills in the coin and cash reward text, the
 * streak and bonus rows, the balance lines and the confirm label, then pins the window full-width
 * at the top. It posts a ResultShowTask to the root view, so work that needs measured sizes runs
 * after layout. That task and its listeners reach the dialog only through the static wrappers
 * startGoldAnim, isFeedAdShown, setFeedAdShown and requestFeedAd, and feedAdShown is the
 * per-dialog state they share. jcRate and ldCount are static, so callers set them before
 * construction and every instance reads the same values.
 */
package answer.king.dr.start.dialog;

import a.quick.answer.ad.listener.OnAggregationListener;
import a.quick.answer.ad.model.Parameters;
import a.quick.answer.ad.utils.AdCommonUtils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import answer.king.dr.base.bean.HomeStepInfo;
import answer.king.dr.common.base.BaseAdAssistant;
import answer.king.dr.common.manager.GlobalInfoManager;
import answer.king.dr.common.manager.GoldAnim2;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.start.R;
import answer.king.dr.start.databinding.AnswerGameDialogResult2Binding;

import com.xlhd.basecommon.base.BaseDialog;
import com.xlhd.basecommon.utils.DensityUtils;

/**
 * Description: 答题结果弹窗
 */
public class AnswerGameResultDig extends BaseDialog<AnswerGameDialogResult2Binding> {

    /**
     * Bonus percentage. It is shown only when ldCount is above 5, and it is shared by all
     * instances.
     */
    public static int jcRate = 0; //!< 加成
    public static int ldCount = 0; //!< 连对
    /**
     * Reset to false by ResultShowTask.run. FallbackAdListener sets it so that its follow-up load
     * happens at most once per dialog.
     */
    private boolean feedAdShown = false;

    public AnswerGameResultDig(Context context, int coinMoney, float cashMoney, int maxIndex, View.OnClickListener listener) {
        super(context);
        binding.tvCoinDesc.setText("+ " + coinMoney + " ");
        binding.tvMoneyDesc.setText("+ " + CommonUtils.formatDoubleDown(cashMoney) + " ");
        // index becomes 1 when maxIndex equals the last total or equals 5. For example, with a
        // total of 10 and maxIndex 5, index is 1 and the button shows the video label ok1;
        // otherwise it shows ok2.
        int index = maxIndex == GlobalInfoManager.getInstance().getLast().total || maxIndex == 5 ? 1 : 0;

        String ok1 = context.getResources().getString(R.string.str_answer_game_ok_video);
        String ok2 = context.getResources().getString(R.string.str_answer_game_ok);
        binding.tvResut2Ok.setText(index == 0 ? ok2 : ok1);

        // The test is strict, so a streak of exactly 5 keeps the bonus rows hidden. The streak
        // count below is written in every case.
        if (AnswerGameResultDig.ldCount > 5) {
            binding.tvAddRewardDesc.setVisibility(View.VISIBLE);
            binding.tvAddRewardNum.setVisibility(View.VISIBLE);
            binding.tvAddRewardNum.setText(jcRate + "%");
        }
        binding.tvAddCorrectNum.setText("x" + AnswerGameResultDig.ldCount);

        HomeStepInfo homeStepInfo = new HomeStepInfo().getData();
        binding.tvBCashPrice.setText(homeStepInfo.getBalancePrice());
        binding.tvCoinBPrice.setText(homeStepInfo.getIntegralMsg());
        // Both the confirm text and the video row forward to the same caller listener, which must
        // tell them apart by the clicked view.
        binding.tvResut2Ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        binding.llResult2PlayVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });

        // mDialog comes from BaseDialog. The window dims the background by 0.8 and sits at the
        // top, while ResultShowTask later inserts a spacer above the content.
        final Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.8f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        dialogWindow.setAttributes(lp);

        // post queues the task until after layout, so rootView.getHeight() and view locations are
        // real. The visibility changes below run first, because the task waits in the queue.
        binding.getRoot().post(new ResultShowTask(this, context, binding.getRoot(), coinMoney, cashMoney));
        if (coinMoney > 0) {
            binding.frameCoin.setVisibility(View.VISIBLE);
            binding.tvCoinDesc.setVisibility(View.VISIBLE);
            binding.tvCoinDesc2.setVisibility(View.VISIBLE);
        } else {
            binding.frameCoin.setVisibility(View.GONE);
            binding.tvCoinDesc.setVisibility(View.GONE);
            binding.tvCoinDesc2.setVisibility(View.GONE);
        }
        if (cashMoney > 0) {
            binding.frameMoney.setVisibility(View.VISIBLE);
            binding.tvMoneyDesc.setVisibility(View.VISIBLE);
            binding.tvMoneyDesc2.setVisibility(View.VISIBLE);
        } else {
            binding.frameMoney.setVisibility(View.GONE);
            binding.tvMoneyDesc.setVisibility(View.GONE);
            binding.tvMoneyDesc2.setVisibility(View.GONE);
        }
        // The spacer views appear only when both the coin and cash blocks are shown, to separate
        // them.
        if (coinMoney > 0 && cashMoney > 0) {
            binding.viewPadding.setVisibility(View.VISIBLE);
            binding.viewTextPadding.setVisibility(View.VISIBLE);
        } else {
            binding.viewPadding.setVisibility(View.GONE);
            binding.viewTextPadding.setVisibility(View.GONE);
        }

    }

    public static void startGoldAnim(AnswerGameResultDig dig, int type, View fromView, View contentView, RelativeLayout viewAnim) {
        dig.playGoldAnim(type, fromView, contentView, viewAnim);
    }

    public static boolean isFeedAdShown(AnswerGameResultDig dig) {
        return dig.feedAdShown;
    }

    /**
     * Returns the value it was given, so a caller can set the flag and test it in one expression.
     */
    public static boolean setFeedAdShown(AnswerGameResultDig dig, boolean shown) {
        dig.feedAdShown = shown;
        return shown;
    }

    public static void requestFeedAd(AnswerGameResultDig dig, int loadWay, OnAggregationListener listener) {
        dig.loadFeedAd(loadWay, listener);
    }

    private void loadFeedAd(int loadWay, OnAggregationListener listener) {
        // The ad renders into binding.fraFeed, hosted by the top activity that AdCommonUtils
        // reports. The numbers 4 and 4002 and the load way are passed on unchanged to
        // BaseAdAssistant.
        Parameters parameters = new Parameters(AdCommonUtils.getTopActivity(), 4, binding.fraFeed);
        parameters.nativeRes = R.layout.feed_native5;
        parameters.setLoadWay(loadWay);
        parameters.scenes = 4002;
        BaseAdAssistant.getInstance().loadInternalFeed(parameters, listener);
    }

    /**
     * Places viewAnim up and to the left of view, by a third of view's size plus 10dp. For
     * example, a 90x90 view at (300,600) with dp2px(10)=30 gives top 600-30-30=540 and left
     * 300-30-30=240.
     */
    private void playGoldAnim(int type, View view, View contentView, RelativeLayout viewAnim) {
        final int[] souceLatlng = new int[2];
        view.getLocationInWindow(souceLatlng);
        viewAnim.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewAnim.getLayoutParams();
        layoutParams.topMargin = souceLatlng[1] - (view.getHeight() / 3) - DensityUtils.dp2px(10);
        layoutParams.leftMargin = souceLatlng[0] - (view.getWidth() / 3) - DensityUtils.dp2px(10);
        viewAnim.setLayoutParams(layoutParams);

        GoldAnim2 goldAnim2 = new GoldAnim2();
        goldAnim2.setAnimationListener(new GoldAnim2.AnimationListener() {
            @Override
            public void onAnimationChange() {

            }

            @Override
            public void onAnimationEnd() {
                // When GoldAnim2 finishes, the animation it left on contentView is cleared.
                contentView.clearAnimation();
            }
        });
        goldAnim2.show(contentView, viewAnim, false);
    }

    @Override
    public int initContentView() {
        return R.layout.answer_game_dialog_result2;
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }
}
