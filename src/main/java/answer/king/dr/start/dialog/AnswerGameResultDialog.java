/*
 * Shows a full-screen reward result overlay. The constructor builds, fills and shows a plain
 * Dialog itself, showing the coin and money rows only for positive amounts. After layout, it flies
 * gold animations from the dialog's icons toward the two views the caller passes in. Static
 * helpers expose the binding and let other code start the same animation. dismiss releases the
 * ImmersionBar state, closes the dialog and sets the field to null, so later calls to dismiss do
 * nothing.
 */
package answer.king.dr.start.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import answer.king.dr.common.manager.GoldAnim2;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.start.R;
import answer.king.dr.start.databinding.AnswerGameDialogResultBinding;

import com.gyf.immersionbar.ImmersionBar;
import com.xlhd.basecommon.utils.DensityUtils;

public class AnswerGameResultDialog{
    private AnswerGameDialogResultBinding binding;
    private Dialog dialog;
    private Activity context;

    public AnswerGameResultDialog(Activity context,int coinAmount,float moneyAmount,View view1,View view2) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.answer_game_dialog_result,null,false);
        dialog = new Dialog(context, R.style.common_base_dialogTheme);
        dialog.setCancelable(true);
        // The back key can close the dialog, but taps outside its content cannot.
        dialog.setCanceledOnTouchOutside(false);
        binding.tvCoinDesc.setText("+ "+coinAmount+" ");
        binding.tvMoneyDesc.setText("+ "+ CommonUtils.formatDoubleDown(moneyAmount)+" ");
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // A dim amount of 0 leaves the screen behind undimmed, and MATCH_PARENT in both directions
        // lets the overlay cover the whole window.
        layoutParams.dimAmount = 0;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        dialog.show();
        ImmersionBar.with(context, dialog)
            .statusBarDarkFont(true)
            .init();
        if(coinAmount>0){
            binding.frameCoin.setVisibility(View.VISIBLE);
            binding.tvCoinDesc.setVisibility(View.VISIBLE);
            binding.tvCoinDesc2.setVisibility(View.VISIBLE);
        }else{
            binding.frameCoin.setVisibility(View.GONE);
            binding.tvCoinDesc.setVisibility(View.GONE);
            binding.tvCoinDesc2.setVisibility(View.GONE);
        }

        if(moneyAmount>0){
            binding.frameMoney.setVisibility(View.VISIBLE);
            binding.tvMoneyDesc.setVisibility(View.VISIBLE);
            binding.tvMoneyDesc2.setVisibility(View.VISIBLE);
        }else{
            binding.frameMoney.setVisibility(View.GONE);
            binding.tvMoneyDesc.setVisibility(View.GONE);
            binding.tvMoneyDesc2.setVisibility(View.GONE);
        }

        // The spacer views sit between the two rows, so they are kept only when both are shown.
        // For example, with 10 coins and 0 money, only the coin row shows and the spacers are
        // gone.
        if(coinAmount>0&& moneyAmount>0){
            binding.viewPadding.setVisibility(View.VISIBLE);
            binding.viewTextPadding.setVisibility(View.VISIBLE);
        }else{
            binding.viewPadding.setVisibility(View.GONE);
            binding.viewTextPadding.setVisibility(View.GONE);
        }

        // Posting defers the animations until after layout. Before that, getLocationInWindow and
        // getHeight on the icons would return zeros and place the animation layer wrongly.
        binding.relDialogContent.post(new Runnable() {
            @Override
            public void run() {
                if (coinAmount>0){
                    startGoldAnimation(1,binding.ivContentCoin,view1,binding.relAnimGold );
                }
                if (moneyAmount>0){
                    startGoldAnimation(2,binding.ivContentMoney,view2,binding.relAnimMoney );
                }
            }
        });

    }

    /**
     * Positions viewAnim over fromView, shifted up and left by a third of the icon's size plus 10
     * dp, then lets GoldAnim2 animate from there toward targetView. For example, an icon at y =
     * 600 that is 90 px tall, on a 3x screen where 10 dp is 30 px, gives a topMargin of 600 − 30 −
     * 30 = 540.
     */
    private void startGoldAnimation(int type ,View fromView,View targetView,RelativeLayout viewAnim){
        int[] startLocation = new int[2];
        fromView.getLocationInWindow(startLocation);
        viewAnim.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewAnim.getLayoutParams();
        layoutParams.topMargin =startLocation[1]- fromView.getHeight()/3 -DensityUtils.dp2px(10);
        layoutParams.leftMargin =startLocation[0]- fromView.getWidth()/3 -DensityUtils.dp2px(10);
        viewAnim.setLayoutParams(layoutParams);
        GoldAnim2 mGoldAnim = new GoldAnim2();
        mGoldAnim.setAnimationListener(new GoldAnim2.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                // Clears any animation left on the target view once the gold flight has finished.
                targetView.clearAnimation();
            }

            @Override
            public void onAnimationChange() {
            }
        });
        mGoldAnim.show(targetView, viewAnim, false);

    }

    /**
     * Gives outside code access to the dialog's private binding.
     */
    public static AnswerGameDialogResultBinding getBinding(AnswerGameResultDialog dialog) {
        return dialog.binding;
    }

    /**
     * Lets outside code start the same gold flight using its own source view, target view and
     * animation layer.
     */
    public static void playGoldAnimation(AnswerGameResultDialog dialog, int type, View fromCoinIcon, View viewToAnimate, RelativeLayout relAnimMoney) {
        dialog.startGoldAnimation(type,fromCoinIcon,viewToAnimate,relAnimMoney);
         }

    public void dismiss() {
        // The null check together with the reset below makes a second call to dismiss do nothing.
        if (dialog!=null){
            ImmersionBar.destroy(context,dialog);
            dialog.dismiss();
            dialog=null;
        }
    }
}
