/*
 * Explains that a withdrawal condition is not met, with text and button that depend on
 * isCoinEnough. When coins suffice, the button shows a loading indicator, waits one second, passes
 * wdInfo to the submit listener and closes. Otherwise it posts event 310101, closes and finishes
 * the host activity. Amounts drop the decimal part when they are whole. Both the showing and the
 * button click are tracked with fromSource and an enough/not-enough label.
 */
package answer.king.dr.wd.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import answer.king.dr.base.utils.LoadingUtils;
import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.common.utils.StringUtil;
import answer.king.dr.wd.R;
import answer.king.dr.wd.databinding.WdDiaPromptBinding;
import answer.king.dr.wd.model.WdMainInfo;

import com.xlhd.basecommon.base.BaseDialog;
import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.utils.EventBusUtils;

/**
 * 提现条件不足弹窗
 */
public class WdPromptDialog extends BaseDialog<WdDiaPromptBinding> {

    private WdRevelationDialog.OnSubmitListener submitListener;
    private WdMainInfo wdInfo;
    private boolean isCoinEnough;

    private String fromSource;
    private Activity activity;

    public WdPromptDialog(Context context, String  content , WdMainInfo selectWdInfo, WdMainInfo wdInfo, boolean isCoinEnough , String fromSource) {
        super(context);
        this.wdInfo = wdInfo;
        this.fromSource = fromSource;
        // coinNum comes from wdInfo and selectCoinNum from selectWdInfo; the two may differ.
        double money = wdInfo.money;
        activity = (Activity) context;

        this.isCoinEnough = isCoinEnough;


        binding.setListener(this);
        String coinNum;
        // Whole values print without a decimal. For example, 5.0 gives round 5 minus 5.0 = 0, so
        // "5"; 0.3 gives 0 minus 0.3, which is non-zero, so "0.3".
        double tem = Math.round(money) - money;
        if (tem == 0) {
            long l = (long) money;
            coinNum = String.valueOf(l);
        } else {
            coinNum = String.valueOf(money);
        }


        double selectMoney = selectWdInfo.money;
        String selectCoinNum;
        tem = Math.round(selectMoney) - selectMoney;
        if (tem == 0) {
            long l = (long) selectMoney;
            selectCoinNum = String.valueOf(l);
        } else {
            selectCoinNum = String.valueOf(selectMoney);
        }

        // With enough coins the sentence names the selectWdInfo amount as plain text. Without, it
        // names the wdInfo amount inside a red font tag, which covertHtmlSpanned turns into styled
        // text.
        String desc = content + (isCoinEnough ? "才可以进行" + selectCoinNum + "元现金提现哦" : "才可以进行<font color='#EC454F'>" + coinNum + "元</font>现金提现哦，金币提现无门槛和次数限制");

        binding.tvDesc.setText(StringUtil.covertHtmlSpanned(desc));


        if (isCoinEnough) {
            binding.tvTipSubmit.setText("金币提现" + coinNum + "元");
        } else {
            binding.tvTipSubmit.setText("去领金币");
        }


        // The show event is sent from the constructor, so it is recorded even if show() is never
        // called.
        CommonTrackingCategory.onWalletEvent("GetCashNomoneyTipsPopupShow", fromSource, isCoinEnough ? "EnoughGlod" : "NoGlod");


    }

    @Override
    public int initContentView() {
        return R.layout.wd_dia_prompt;
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click, before the ids are checked here.
        super.onClick(v);
        if (v.getId() == R.id.iv_close_page) {
            dismiss();
        } else if (v.getId() == R.id.tv_tip_submit) {
            CommonTrackingCategory.onWalletEvent("GetCashNomoneyTipsPopupClick", fromSource, isCoinEnough ? "EnoughGlod" : "NoGlod");

            if (isCoinEnough) { // 金币足够，直接提交提现


                // The loading indicator stays up for a fixed 1000 ms before the listener is
                // called.
                LoadingUtils.INSTANCE.show(mContext, "数据请求中...");

                // 模拟网络请求中
                CommonUtils.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LoadingUtils.INSTANCE.dismiss();


                        // With no listener set, the dialog just closes after the delay.
                        if (submitListener != null) {
                            submitListener.onSubmit(wdInfo);
                        }
                        dismiss();

                    }
                },1000
                );

            } else { // 需要跳转赚金币页面
                // Any exception in posting, dismissing or finishing is caught, so the remaining
                // steps in the block are skipped.
                try {
                    EventBusUtils.post(new EventMessage<>(310101));
                    dismiss();
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Takes WdRevelationDialog's listener type, so one listener object can serve both dialogs.
     */
    public void setOnSubmitListener(WdRevelationDialog.OnSubmitListener submitListener) {
        this.submitListener = submitListener;
    }


    public interface OnSubmitListener {
        void onSubmit(WdMainInfo info);
    }

}
