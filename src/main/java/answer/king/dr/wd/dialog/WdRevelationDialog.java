/*
 * Confirms a withdrawal amount. It shows wdInfo.money, without a decimal when whole, both as a
 * figure and in the submit label. On confirm it closes and hands wdInfo to the submit listener.
 */
package answer.king.dr.wd.dialog;

import android.content.Context;
import android.view.View;

import answer.king.dr.wd.R;
import answer.king.dr.wd.databinding.WdDiaRevelationBinding;
import answer.king.dr.wd.model.WdMainInfo;

import com.xlhd.basecommon.base.BaseDialog;

/**
 *	提现页提现金额
 */
public class WdRevelationDialog extends BaseDialog<WdDiaRevelationBinding> {

    private OnSubmitListener submitListener;
    private WdMainInfo wdInfo;

    public WdRevelationDialog(Context context, WdMainInfo wdInfo) {
        super(context);
        this.wdInfo = wdInfo;
        double money = wdInfo.money;
        String coinNum;
        // For example, 10.0 prints as "10" and 10.5 as "10.5".
        double tem = Math.round(money) - money;
        if (tem == 0) {
            long l = (long) money;
            coinNum = String.valueOf(l);
        } else {
            coinNum = String.valueOf(money);
        }
        binding.tvCoinNum.setText(coinNum);
        binding.setListener(this);
        binding.tvTipSubmit.setText("提现" + coinNum + "元");
    }

    @Override
    public int initContentView() {
        return R.layout.wd_dia_revelation;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_close_page) {
            dismiss();
        } else if (v.getId() == R.id.tv_tip_submit) {
            // The dialog closes before the listener runs. With no listener set, confirming only
            // closes it.
            dismiss();
            if (submitListener != null) {
                submitListener.onSubmit(wdInfo);
            }
        }
    }

    public void setOnSubmitListener(OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }


    public interface OnSubmitListener {
        void onSubmit(WdMainInfo info);
    }

}
