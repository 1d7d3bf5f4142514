/*
 * Full-screen guide dialog that confirms a fixed withdrawal. Its constructor does all the setup:
 * it plays a sound and sets the static CommonConfig type and money, then sizes the window and
 * shows the user's avatar, nickname and amount. It then logs show events and reads StartInfo
 * switches. Those switches can start a six-second auto-click, show an ordinary-withdraw button and
 * show a skip link. onClick plays a click sound and sends ordinary-withdraw, video-withdraw or
 * other clicks to WithdrawManager or the base class, then dismisses. Every dismissal goes through
 * dismiss, which releases both media players.
 */
package answer.king.dr.wd.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import answer.king.dr.base.bean.StepUserInfo;
import answer.king.dr.base.dialog.CommonBaseDialog;
import answer.king.dr.base.home.HomeMediaPlayer;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.helper.EventBinder;
import answer.king.dr.common.image.IImageLoader;
import answer.king.dr.common.image.ImageLoaderUtil;
import answer.king.dr.common.manager.StartInfoManager;
import answer.king.dr.common.model.StartInfo;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.wd.R;
import answer.king.dr.wd.databinding.WdDiaCheckInfoBinding;
import answer.king.dr.wd.manager.WithdrawManager;

import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.DensityUtils;
import com.xlhd.basecommon.utils.ScreenUtils;

public class CheckInfoDialog extends CommonBaseDialog<WdDiaCheckInfoBinding> {

    public CheckInfoDialog(Context context) {
        super(context, 0.9f, false);
        HomeMediaPlayer.getInstance().guiderConfirmShow();
        // The static type and money are set at construction, before the amount text below reads
        // CommonConfig.money.
        CommonConfig.type = 1;
        // 新手引导提现固定0.30元
        CommonConfig.money = 0.30;
        // The window is stretched to the full screen size, so the layout below must offset its
        // content by the status bar height itself.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.9f;
        params.width = ScreenUtils.getScreenWidth(mContext);
        params.height = ScreenUtils.getScreenHeight(mContext);
        window.setAttributes(params);

        // 动态设置间距
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)binding.tvTitle.getLayoutParams();
        // Title top margin equals the status bar height plus 80dp, which keeps it below the status
        // bar inside the full-screen window.
        layoutParams.topMargin = ScreenUtils.getStatusHeight() + DensityUtils.dp2px(80);
        binding.tvTitle.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams)binding.ivLight.getLayoutParams();
        // Width and height both use the screen width, giving a square image as wide as the screen.
        // Its 70dp offset places it 10dp above the title.
        layoutParams1.width = ScreenUtils.getScreenWidth(mContext);
        layoutParams1.height = ScreenUtils.getScreenWidth(mContext);
        layoutParams1.topMargin = ScreenUtils.getStatusHeight() + DensityUtils.dp2px(70);
        binding.ivLight.setLayoutParams(layoutParams1);

        // 获取用户信息
        StepUserInfo data = new StepUserInfo().getData();
        String avatar = data.getAvatar();
        IImageLoader.Options options = new IImageLoader.Options( 0, 0, true, 1);
        ImageLoaderUtil.getInstance().loadCircle(context, avatar, binding.ivAvatar, options);
        binding.tvNickname.setText(data.getNick_name());
        // The amount is formatted from CommonConfig.money, so with the 0.30 set above it reads
        // that value formatted by formatDoubleDown followed by "元".
        binding.tvMoney.setText(CommonUtils.formatDoubleDown(CommonConfig.money) + "元");

        // 点击事件
        binding.setListener(this);

        CommonTracking.onUmEvent("step4_1_GetCash_Show");
        SysCommonTracking.extEvent(10036);
        // 开启自动点击按钮
        if(StartInfoManager.getInstance().getGuidePoIsStart(5)){
            binding.countDownView.setMCount(6);// 设置6秒后点击
            // When the countdown ends, clickVideoSubmit performs a click on llVideoSubmit. That
            // takes the same ll_video_submit branch of onClick as a user tap.
            binding.countDownView.startCountDown(() -> clickVideoSubmit());
        }

        //是否显示普通提现按钮开关
        StartInfo startInfo = StartInfoManager.getInstance().getStartInfo();
        // Only a value of exactly 1 shows the button. Any other value makes it INVISIBLE, so it
        // keeps its space in the layout.
        boolean isShow = startInfo.new_guide_sure_money_info_is_show == 1;
        binding.tvOrdinarySubmit.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);

        //是否显示跳过引导开关
        if (startInfo.getIsStartPlayVideoShow()) {
            binding.tvSkip.setVisibility(View.VISIBLE);
            binding.tvTip.setVisibility(View.VISIBLE);
            binding.tvSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The countdown view is marked as clicked before navigating, as in each button
                    // branch of onClick, and dismiss then releases the media players.
                    binding.countDownView.setMIsClick(true);
                    EventBinder.getInstance().navEvent(50000);
                    dismiss();
                }
            });
        }
    }

    private void clickVideoSubmit() {
        binding.llVideoSubmit.performClick();
    }

    @Override
    public int initContentView() {
        return R.layout.wd_dia_check_info;
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }

    @Override
    public boolean show() {
        return super.show();
    }

    @Override
    public void dismiss() {
       // Releasing the players here covers every exit path, including the skip link and each
       // onClick branch.
       super.dismiss();
       //释放播放音乐
        HomeMediaPlayer.getInstance().releaseConfirmMediaPlayer();
        //释放点击音乐
        HomeMediaPlayer.getInstance().releaseGuiderBtnClick();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // The click sound plays for every click before the branch is chosen.
        HomeMediaPlayer.getInstance().guiderBtnClick();

        if (id == R.id.tv_ordinary_submit) {
            // Only this branch guards its tracking calls. An exception there is printed and the
            // branch still goes on to open the ordinary dialog.
            try {
                CommonTracking.onUmEvent("step4_x_GetCash_Normail_PopupShow");
                SysCommonTracking.extEvent(10040);
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.countDownView.setMIsClick(true);
            // The ordinary dialog is shown on the current top activity rather than on this
            // dialog's context.
            WithdrawManager.getInstance().showOrdinaryDialog(BaseCommonUtil.getTopActivity());
            dismiss();
        } else if (id == R.id.ll_video_submit) {
            binding.countDownView.setMIsClick(true);
            CommonTracking.onUmEvent("step4_2_GetCash_Click");
            SysCommonTracking.extEvent(10037);
            WithdrawManager.getInstance().doSubmit(3, 10010, "ConfirmInfoDialog");
            dismiss();
        } else {
            // Clicks from any other view get the base handling and still close the dialog.
            super.onClick(v);
            dismiss();
        }
    }
}
