/*
 * Offers a full-screen, non-cancellable choice between two withdrawal submits: after watching a
 * video, or directly. The constructor sizes the window, places the title and light image below the
 * status bar, registers itself as the binding's click listener, and may show a skip button
 * depending on start configuration. onClick sends each choice to WithdrawManager. The direct path
 * waits for the callback, and notifyWithdrawFinished then picks a result dialog from shared
 * CommonConfig response fields. show() first calls CommonStepUtils onStop.
 */
package answer.king.dr.wd.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import answer.king.dr.base.dialog.CommonBaseDialog;
import answer.king.dr.base.home.HomeMediaPlayer;
import answer.king.dr.base.utils.CommonStepUtils;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.helper.EventBinder;
import answer.king.dr.common.manager.StartInfoManager;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.wd.R;
import answer.king.dr.wd.databinding.WdDiaNorBinding;
import answer.king.dr.wd.manager.WithdrawManager;

import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.DensityUtils;
import com.xlhd.basecommon.utils.EventBusUtils;
import com.xlhd.basecommon.utils.ScreenUtils;

/**
 * 普通提现弹窗
 */
public class WdNormalDialog extends CommonBaseDialog<WdDiaNorBinding> {


    public WdNormalDialog(Context context) {
        super(context, 0.9f, false);

        Window window = mDialog.getWindow(); //得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.dimAmount = 0.9f;
        int width = ScreenUtils.getScreenWidth(mContext);
        wl.width = width; //设置宽度
        wl.height = ScreenUtils.getScreenHeight(mContext); // 设置弹框的高度为全屏
        window.setAttributes(wl);


        // Puts the title 80dp below the status bar. For example, a 24px status bar plus 80dp at 3x
        // density (240px) gives a 264px top margin.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.tvTitle.getLayoutParams();
        layoutParams.topMargin = ScreenUtils.getStatusHeight() + DensityUtils.dp2px(80);
        binding.tvTitle.setLayoutParams(layoutParams);


        // Makes the light image a square as wide as the screen (e.g. 1080x1080) and places it 70dp
        // below the status bar.
        RelativeLayout.LayoutParams ivLightParams = (RelativeLayout.LayoutParams) binding.ivLight.getLayoutParams();
        ivLightParams.width = width;
        ivLightParams.height = width;
        ivLightParams.topMargin = ScreenUtils.getStatusHeight() + DensityUtils.dp2px(70);
        binding.ivLight.setLayoutParams(ivLightParams);


        // Routes the layout's click bindings to onClick below.
        binding.setListener(this);
        // 按启动配置显示跳过按钮
        if (StartInfoManager.getInstance().getStartInfo().getIsStartPlayVideoShow()) {
            binding.tvTip.setVisibility(View.VISIBLE);
            binding.tvSkip.setVisibility(View.VISIBLE);
            binding.tvSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skipping fires navigation event 20055 and closes the dialog without
                    // submitting anything.
                    EventBinder.getInstance().navEvent(20055);
                    dismiss();
                }
            });
        }

    }

    @Override
    public int initContentView() {
        return R.layout.wd_dia_nor;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Runs for every click, the fallthrough case included. The matching release happens only
        // in notifyWithdrawFinished.
        HomeMediaPlayer.getInstance().guiderBtnClick();
        if (vId == R.id.ll_video_submit) { // 看视频提交
            // Tracking is wrapped so that an exception from it cannot stop the submit that
            // follows.
            try {
                CommonTracking.onUmEvent("step4_x_GetCash_Normail_PopupClick");
                SysCommonTracking.extEvent(10041);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The video path closes the dialog right away and does not wait for any result.
            WithdrawManager.getInstance().doSubmit(3, 10010, "OrdinaryDialog");
            dismiss();
        } else if (vId == R.id.tv_ordinary_submit) { // 不看视频提交
            try {
                CommonTracking.onUmEvent("step4_x_GetCash_Normail_Popup_NormalClick");
                SysCommonTracking.extEvent(10042);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The direct path keeps the dialog open until the callback. Failure and success both
            // end the same way.
            WithdrawManager.getInstance().doSubmitNormal("OrdinaryDialog", new WithdrawManager.OnWithdrawCallback() {
                @Override
                public void onFailed() {
                    notifyWithdrawFinished();
                }

                @Override
                public void onSuccess(int code, String msg) {
                    notifyWithdrawFinished();
                }
            });
        } else {
            // Any other view id goes to the base class handler.
            super.onClick(v);
        }
    }

    /**
     * 提交结束后, 展示提示弹框
     */
    private void notifyWithdrawFinished() {
        // Reads the shared response code and message. Code 62009 opens WdGetResultDialog with the
        // money, message and code; any other code opens the coin-success dialog. Both appear on
        // the current top activity.
        if (CommonConfig.wd_response_code == 62009) {
            new WdGetResultDialog(BaseCommonUtil.getTopActivity(), CommonConfig.money, CommonConfig.wd_response_msg,
                    CommonConfig.wd_response_code, 0, "OrdinaryWithDraw", 10010).show();
        } else {
            new WdRewardCoinSuccessDialog(BaseCommonUtil.getTopActivity(), 10010).show();
        }

        // Posts event 300004, releases the guide button taken in onClick, then closes.
        EventBusUtils.post(new EventMessage<>(300004));
        HomeMediaPlayer.getInstance().releaseGuiderBtnClick(); //释放引导按钮
        dismiss();

    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }


    @Override
    public boolean show() {
        // Calls CommonStepUtils onStop before the dialog appears.
        CommonStepUtils.getInstance().onStop();
        return super.show();
    }
}
