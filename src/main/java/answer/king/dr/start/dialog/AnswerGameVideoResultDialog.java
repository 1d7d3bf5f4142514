/*
 * Shows a transparent full-screen reward popup in a plain Dialog with its own inflated binding,
 * not BaseDialog. After layout it flies coin and cash effects toward the caller's coinView and
 * cashView, and it closes itself after 2600 ms. dismiss runs the caller's callback, then destroys
 * the ImmersionBar state and the dialog. Both references are then nulled, so a later dismiss call,
 * such as the timer firing after a manual dismiss, repeats neither step.
 */
package answer.king.dr.start.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import answer.king.dr.common.manager.GoldAnim2;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.start.R;
import answer.king.dr.start.databinding.AnswerGameDialogResultVideoBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.xlhd.basecommon.utils.DensityUtils;

public class AnswerGameVideoResultDialog {
    private Activity activity;
    private AnswerGameDialogResultVideoBinding binding;
    private Dialog dialog;
    /**
     * Run once from dismiss, then cleared.
     */
    private Runnable dismissCallback;

    public AnswerGameVideoResultDialog(Activity context, int coinMoney, float cashMoney, View coinView, View cashView, Runnable runnable) {
        activity = context;
        dismissCallback = runnable;
        binding = (AnswerGameDialogResultVideoBinding)
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.answer_game_dialog_result_video, null, false);
        dialog = new Dialog(context, R.style.common_base_dialogTheme);
        // The back key may cancel the dialog, but touches outside do not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        binding.tvCoinDesc.setText("+ " + coinMoney + " ");
        binding.tvMoneyDesc.setText("+ " + CommonUtils.formatDoubleDown(cashMoney) + " ");
        dialog.setContentView(binding.getRoot());
        final Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // A zero dim with MATCH_PARENT on both axes overlays the whole screen without darkening
        // what lies beneath.
        lp.dimAmount = 0.0f;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        dialog.show();

        // The status bar styling is tied to this dialog, and dismiss removes it with
        // ImmersionBar.destroy.
        ImmersionBar.with(context, dialog)
                .statusBarDarkFont(true)
                .init();

        // Each reward block is hidden when its amount is zero or less. The spacers appear only
        // when both blocks show.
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
        if (coinMoney > 0 && cashMoney > 0) {
            binding.viewPadding.setVisibility(View.VISIBLE);
            binding.viewTextPadding.setVisibility(View.VISIBLE);
        } else {
            binding.viewPadding.setVisibility(View.GONE);
            binding.viewTextPadding.setVisibility(View.GONE);
        }
        // Posted so that getLocationInWindow and getHeight read laid-out values; before layout
        // they read as zero.
        binding.relDialogContent.post(new Runnable() {
            @Override
            public void run() {
                if (coinMoney > 0) {
                    // ivContentCoin is the source whose position sets the start point. The
                    // caller's coinView is the view GoldAnim2 animates toward.
                    startGoldAnims(AnswerGameVideoResultDialog.this, 1, binding.ivContentCoin, coinView, binding.relAnimGold);
                }
                if (cashMoney > 0) {
                    startGoldAnims(AnswerGameVideoResultDialog.this, 2, binding.ivContentMoney, cashView, binding.relAnimMoney);
                }
            }
        });

        // Auto-close after 2600 ms, whether or not the flights have finished.
        binding.relDialogContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnswerGameVideoResultDialog.this.dismiss();
            }
        }, 2600);
    }

    public static AnswerGameDialogResultVideoBinding getBinding(AnswerGameVideoResultDialog answerGameVideoResultDialog) {
        return answerGameVideoResultDialog.binding;
    }

    public static void startGoldAnims(AnswerGameVideoResultDialog answerGameVideoResultDialog, int type, View contentView, View targetView, RelativeLayout viewAnim) {
        answerGameVideoResultDialog.playGoldAnim(type, contentView, targetView, viewAnim);
    }

    /**
     * Same geometry as the result dialog: the start box is offset up and left by a third of the
     * source size plus 10dp.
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
                contentView.clearAnimation();
            }
        });
        goldAnim2.show(contentView, viewAnim, false);
    }

    public void dismiss() {
        try {
            // When the activity is finishing, nothing runs, including the callback. Any exception
            // during teardown is printed and swallowed.
            if (activity != null && !activity.isFinishing()) {
                ImmersionBar.destroy(activity, dialog);
                if (dismissCallback != null) {
                    dismissCallback.run();
                    // Nulled so the callback fires at most once.
                    dismissCallback = null;
                }
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
