/*
 * Full-screen success dialog after a withdrawal, dimmed to 0.9. It shows the user's avatar and
 * nickname, the remaining balance, and the amount in CommonConfig.money. Unless wd_response_code
 * is 62009, it posts event 300002 carrying that amount. A finger animation is placed 55 dp above
 * the submit button once the layout is ready. show and dismiss start and release the
 * HomeMediaPlayer guideWdSuccess playback. Tapping submit either opens the super lucky dialog or
 * posts event 20051, then closes.
 */
package answer.king.dr.wd.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import answer.king.dr.base.bean.HomeStepInfo;
import answer.king.dr.base.bean.StepUserInfo;
import answer.king.dr.base.dialog.CommonBaseDialog;
import answer.king.dr.base.home.HomeMediaPlayer;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.image.IImageLoader;
import answer.king.dr.common.image.ImageLoaderUtil;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.common.utils.DensityUtils;
import answer.king.dr.wd.BR;
import answer.king.dr.wd.R;
import answer.king.dr.wd.databinding.WdDiaRewardCoinSuccessBinding;
import answer.king.dr.wd.manager.WithdrawManager;

import com.bumptech.glide.Glide;
import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.EventBusUtils;
import com.xlhd.basecommon.utils.ScreenUtils;

public class WdRewardCoinSuccessDialog extends CommonBaseDialog<WdDiaRewardCoinSuccessBinding>{
    /**
     * Caller's source code; forwarded to showSuperLuckyDialog and compared with 10010 in onClick.
     */
    private int source;
    public WdRewardCoinSuccessDialog(Context context, int source) {
        super(context, 0.9f, false);


        this.source = source;
        String s = "source"+source;

        Window window = mDialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = ScreenUtils.getScreenWidth(mContext);
        windowParams.height = ScreenUtils.getScreenHeight(mContext);
        windowParams.gravity = Gravity.CENTER;
        windowParams.dimAmount=0.9f;
        window.setAttributes(windowParams);

        StepUserInfo stepUserInfo = new StepUserInfo();
        StepUserInfo localData = stepUserInfo.getData();
        String avatar = localData.getAvatar();

        IImageLoader.Options options = new IImageLoader.Options(0,0,true,1);
        ImageLoaderUtil.getInstance().loadCircle(context,avatar,binding.ivAvatar,options);
        binding.tvNickname.setText(localData.getNick_name());
        HomeStepInfo homeStepInfo = new HomeStepInfo();
        HomeStepInfo homeStepInfoData = homeStepInfo.getData();
        final double balance=homeStepInfoData.getBalance();
        // The balance double is concatenated unformatted, while tvMoney below goes through
        // formatDoubleDown.
        binding.tvBalance.setText("还有"+balance+"元红包待提现");
        binding.setVariable(BR.listener, this);

        binding.tvMoney.setText(CommonUtils.formatDoubleDown(CommonConfig.money));

        // Response code 62009 suppresses event 300002; any other code posts it with
        // CommonConfig.money.
        if (CommonConfig.wd_response_code != 62009) {
            EventBusUtils.post(new EventMessage<Double>(300002,CommonConfig.money));
        }

        // Deferred so tvSubmit has a window position. Example: tvSubmit at y 1400 px at density 3
        // puts the finger's topMargin at 1400 - 165 = 1235.
        binding.relDialogContent.post(new Runnable() {
            @Override
            public void run() {
                int[] loc = new int[2];
                binding.tvSubmit.getLocationInWindow(loc);

                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.lottieFinger.getLayoutParams();
                lp.topMargin = loc[1] - DensityUtils.dp2px(55f);
                binding.lottieFinger.setLayoutParams(lp);
            }
        });

        Glide.with(mContext).asGif().load(R.mipmap.lucky_box).into(binding.ivRibbon);

        //埋点
        try {
            CommonTracking.onUmEvent("newUser_cashOut_0.3_success");
            SysCommonTracking.extEvent(3110020);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int initContentView() {
        return R.layout.wd_dia_reward_coin_success;
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.tv_submit){
            try {
                CommonTracking.onUmEvent("step4_4_GetCash_GoOn");
                SysCommonTracking.extEvent(10039);
            }catch (Exception e){
                e.printStackTrace();
            }
            String s = "---CommonConfig.wd_give_gold-"+CommonConfig.wd_give_gold;
            // A positive wd_give_gold opens the next dialog on the top activity; otherwise only
            // source 10010 posts event 20051. Both paths then dismiss.
            if(CommonConfig.wd_give_gold > 0) {
                WithdrawManager.getInstance().showSuperLuckyDialog(BaseCommonUtil.getTopActivity(), source);
            } else {
                if (source == 10010) {
                    EventBusUtils.post(new EventMessage<Void>(20051));
                }
            }
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Releases the guide playback started in show, after the base dismiss.
        HomeMediaPlayer.getInstance().releaseGuideWdSuccess();
    }

    @Override
    public boolean show() {
        // Starts the guide playback before the base show, whose result is returned.
        HomeMediaPlayer.getInstance().guideWdSuccess();
        return super.show();
    }
}
