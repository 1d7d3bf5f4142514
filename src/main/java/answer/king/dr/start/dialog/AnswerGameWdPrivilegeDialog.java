/*
 * Shows the withdrawal-privilege popup. Construction calls HomeMediaPlayer.startWdAnswerPrivilege,
 * shows the user's current integral and balance totals from HomeStepInfo, logs a show event to
 * both trackers and marks the withdrawal guide done in AnswerDialogManager. The withdraw button
 * routes through onClick, which logs a click and forwards to the listener given to
 * setOnClickListener. Other clicks fall through to BaseDialog.
 */
package answer.king.dr.start.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import answer.king.dr.base.bean.HomeStepInfo;
import answer.king.dr.base.home.HomeMediaPlayer;
import answer.king.dr.common.manager.GoldAnim2;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.start.R;
import answer.king.dr.start.databinding.AnswerGameDialogWdPrivilegeBinding;
import answer.king.dr.start.manager.AnswerDialogManager;

import com.xlhd.basecommon.base.BaseDialog;
import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.DensityUtils;

/**
 * <pre>
 *     desc : 答题提现权限开启弹窗
 * </pre>
 */
public class AnswerGameWdPrivilegeDialog extends BaseDialog<AnswerGameDialogWdPrivilegeBinding> {

    /**
     * Null until setOnClickListener is called. Until then a withdraw tap is only tracked.
     */
    private View.OnClickListener clickListener;

    public AnswerGameWdPrivilegeDialog(Context context) {
        super(context);
        HomeMediaPlayer.getInstance().startWdAnswerPrivilege();

        HomeStepInfo homeStepInfo = new HomeStepInfo().getData();
        int coinMoney = homeStepInfo.getIntegral();
        // The int integral widens to double for formatDoubleDown.
        String coinMoneyStr = CommonUtils.formatDoubleDown(coinMoney);
        binding.tvCoinDesc.setText(coinMoneyStr);

        double cashMoney = homeStepInfo.getBalance();
        String cashMoneyStr = CommonUtils.formatDoubleDown(cashMoney);
        binding.tvMoneyDesc.setText(cashMoneyStr);
        // The dialog itself is the listener, so taps arrive at the onClick override below.
        binding.tvToWd.setOnClickListener(this);

        // Each block is hidden when its total is zero or less. The spacers need both totals to be
        // positive.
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

        CommonTracking.onUmEvent("newUser_cashOut_show_5");


        SysCommonTracking.extEvent(3110009);
        // Runs at construction, before any button tap.
        AnswerDialogManager.getInstance().markWdGuiderSuccess();

    }

    private void playGoldAnim(int type, View sourceView, View targetView, RelativeLayout goldView) {
        //播放金币动画
        final int[] souceLatlng = new int[2];
        sourceView.getLocationInWindow(souceLatlng);
        goldView.setVisibility(View.VISIBLE);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) goldView.getLayoutParams();
        layoutParams.topMargin = souceLatlng[1] - (sourceView.getHeight() / 3) - DensityUtils.dp2px(10);
        layoutParams.leftMargin = souceLatlng[0] - (sourceView.getWidth() / 3) - DensityUtils.dp2px(10);
        goldView.setLayoutParams(layoutParams);

        GoldAnim2 goldAnim2 = new GoldAnim2();
        goldAnim2.setAnimationListener(new GoldAnim2.AnimationListener() {
            @Override
            public void onAnimationChange() {

            }

            @Override
            public void onAnimationEnd() {
                targetView.clearAnimation();
            }
        });
        goldAnim2.show(targetView, goldView, false);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public int initContentView() {
        return R.layout.answer_game_dialog_wd_privilege;
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Only the withdraw button is tracked and forwarded. Every other id goes to BaseDialog's
        // handling.
        if (v.getId() == R.id.tv_to_wd) {
            CommonTracking.onUmEvent("newUser_cashOut_click_5");


            SysCommonTracking.extEvent(3110010);
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        } else {
            super.onClick(v);
        }
    }

    /**
     * Replaces any earlier listener. Passing null stops forwarding.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

}
