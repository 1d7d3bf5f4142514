/*
 * Full-screen reward dialog that shows the coins just granted and animates a running total
 * counting up to include them. The constructor picks one of two layouts from the SysInfo
 * isStartBVersion flag and fills the starting total and balance. It then posts
 * startRewardAnimation, which plays three effects together: a 1500 ms count-up of the total, a
 * floating "+N" label, and a GoldAnim2 coin effect. The shared oldIntegral and giveGold fields
 * drive the count-up. The animating flag stops a second run. Close and withdraw buttons dismiss
 * the dialog.
 */
package answer.king.dr.wd.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import answer.king.dr.base.bean.HomeStepInfo;
import answer.king.dr.base.bean.SysInfo;
import answer.king.dr.base.utils.FormatUtils;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.manager.GoldAnim2;
import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.wd.R;
import answer.king.dr.wd.databinding.WdDiaRewardCoinBinding;

import com.xlhd.basecommon.BR;
import com.xlhd.basecommon.base.BaseDialog;
import com.xlhd.basecommon.manager.AnimManager;
import com.xlhd.basecommon.utils.ScreenUtils;

public class WdRewardCoinDialog extends BaseDialog<WdDiaRewardCoinBinding>{
    /**
     * Coins granted; shown as "+N" and added to the total during the count-up.
     */
    private int giveGold;
    /**
     * Starting value of the count-up, taken from CommonConfig.oldIntegral; playRewardAnimation
     * replaces it with the stored integral when it is 0.
     */
    private int oldIntegral;
    /**
     * Once playRewardAnimation sets this true, later calls return early; nothing in this class
     * sets it back to false after the animation.
     */
    private boolean animating = false;
    public WdRewardCoinDialog(Context context, int give_gold, String fromSouce) {
        super(context);
        giveGold = give_gold;
        // Stretches the dialog window to the full screen width and height reported by ScreenUtils.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = ScreenUtils.getScreenWidth(mContext);
        windowParams.height = ScreenUtils.getScreenHeight(mContext);
        window.setAttributes(windowParams);
        binding.tvCoinNum.setText(give_gold+"");

        HomeStepInfo homeStepInfo = new HomeStepInfo();
        HomeStepInfo localData = homeStepInfo.getData();
        int num = localData.getIntegral();
        String price = localData.getBalancePrice();
        // A positive CommonConfig.oldBalance is written into localData before the price is read
        // again, so the B layout shows the price of that balance rather than the stored one.
        if(CommonConfig.oldBalance > 0){
            localData.setBalance(CommonConfig.oldBalance);
            price = localData.getBalancePrice();
        }

        CommonTrackingCategory.onWalletEvent("GetMoreCashPopupShow", fromSouce);

        oldIntegral = CommonConfig.oldIntegral;
        String msg = "-----金币----"+oldIntegral;

        // The starting total shown is oldIntegral when positive (e.g. 500 shows 500); at 0 the
        // stored integral from localData is kept.
        if(oldIntegral>0){
            num = oldIntegral;
        }
        boolean isStartBVersion = new SysInfo().getData().isStartBVersion();
        // Registers this dialog as the layout's click listener, so button taps reach onClick.
        binding.setVariable(BR.listener,this);
        if(isStartBVersion){
            //B版本
            binding.relAMoney.setVisibility(View.GONE);
            binding.rlBVersion.setVisibility(View.VISIBLE);
            binding.tvBCashPrice.setText(price);
            binding.tvCoinBPrice.setText(num+"");
            binding.tvCoinBPrice2.setText("+"+give_gold);

            // Cleared just before the post so the posted call is not skipped.
            animating = false;

            //播放动画
            binding.relDialogContent.post(new Runnable() {
                @Override
                public void run() {
                    // The coin icon is passed twice: as the GoldAnim2 target and as the view that
                    // pulses on each GoldAnim2 change.
                    startRewardAnimation(binding.relDialogContent,binding.ivCoin,binding.relAnimGold,binding.tvCoinBPrice2,binding.tvCoinBPrice,binding.ivCoin);
                }
            });

        }else{
            //A版本
            String withDrawProgress = new HomeStepInfo().getData().getWithDrawProgress();
            binding.relAMoney.setVisibility(View.VISIBLE);
            binding.rlBVersion.setVisibility(View.GONE);
            // The A layout formats the total through getIntegralMsg, while the B layout prints the
            // raw number.
            binding.tvAMoney.setText(""+ FormatUtils.getInstance().getIntegralMsg(num));
            binding.tvAMoney2.setText("+"+give_gold);
            binding.tvWithDrawProgress.setText(withDrawProgress);

            binding.relDialogContent.post(new Runnable() {
                @Override
                public void run() {
                    // Same animation as the B branch, using the A layout's money icon and text
                    // views.
                    startRewardAnimation(binding.relDialogContent,binding.ivAMoney,binding.relAnimGold,binding.tvAMoney2,binding.tvAMoney,binding.ivAMoney);
                }
            });
        }

    }


    @Override
    public int initContentView() {
        return R.layout.wd_dia_reward_coin;
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any of these five ids closes the dialog; other clicks reach only the base class handler.
        if(v.getId() == R.id.tv_submit_receive_happy || v.getId() == R.id.tv_a_withdraw || v.getId() == R.id.tv_money_tx || v.getId() == R.id.tv_coin_tx || v.getId() == R.id.iv_close_page){
            dismiss();
        }
    }

    private void startRewardAnimation(View rootView,View iv,RelativeLayout relAnimGold,View tvAnimContent,TextView tvOldContent,View ivCoin){
        playRewardAnimation(rootView,iv,relAnimGold,tvAnimContent,tvOldContent,ivCoin);
    }

    /**
     * Runs once per dialog. It falls back to the stored integral when oldIntegral is 0, then
     * counts the total from oldIntegral to oldIntegral plus giveGold. At the same time it floats
     * the "+N" label upward and plays GoldAnim2 from iv into relAnimGold.
     */
    private void playRewardAnimation(View rootView, View iv, RelativeLayout relAnimGold,View tvAnimContent,TextView tvOldContent,View ivCoin) {
        if(animating){
            return;
        }
        animating = true;


        // With a null rootView nothing plays, but animating is already true, so no later call can
        // start it.
        if (rootView != null) {
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    // Makes the animation layer visible before GoldAnim2 draws into it; both
                    // callers pass this same view as relAnimGold.
                    binding.relAnimGold.setVisibility(View.VISIBLE); //动画层
                    HomeStepInfo homeStepInfo = new HomeStepInfo();
                    HomeStepInfo localData =homeStepInfo.getData();
                    if(getOldIntegral()==0){
                        setOldIntegral(localData.getIntegral());
                    }

                    // Factor runs from 0 to 1 over 1500 ms, the same length as the label's
                    // translate animation, so both end together.
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0,1.0f);
                    valueAnimator.setDuration(1500);
                    String s = "CommonConfig.oldIntegral:"+getOldIntegral()+",giveGold:"+getGiveGold();
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            float factor = (float) animation.getAnimatedValue();
                            // Example: oldIntegral 1200 and giveGold 300 give 1350 at factor 0.5
                            // and 1500 at factor 1; the int cast truncates fractional steps.
                            int newIntegral = (int) (getOldIntegral()+getGiveGold()*factor);
                            String s = "CommonConfig.newIntegral:"+newIntegral+",oldIntegral:"+getOldIntegral();
                            tvOldContent.setText(FormatUtils.getInstance().getIntegralMsg(newIntegral));
                        }
                    });

                    // X stays put; Y moves from 0 to -2 times the parent's height, carrying the
                    // "+N" label upward out of its place.
                    TranslateAnimation translateAnimation1 = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0,
                            Animation.RELATIVE_TO_SELF,0, Animation.RELATIVE_TO_PARENT,0, Animation.RELATIVE_TO_PARENT,-2);
                    translateAnimation1.setDuration(1500);
                    // fillAfter holds the label at its end position; onAnimationEnd then hides it
                    // with GONE.
                    translateAnimation1.setFillAfter(true);
                    tvAnimContent.setVisibility(View.VISIBLE);
                    translateAnimation1.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            tvAnimContent.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    tvAnimContent.startAnimation(translateAnimation1);

                    valueAnimator.start();
                    GoldAnim2 goldAnim = new GoldAnim2();
                    goldAnim.setAnimationListener(new GoldAnim2.AnimationListener() {
                        @Override
                        public void onAnimationChange() {
                            // Each change pulses the icon from scale 1.0 to 1.2 over 200 ms.
                            AnimManager.getInstance().startScaleAnim(ivCoin,1.0f,1.2f,200);
                        }

                        @Override
                        public void onAnimationEnd() {
                            // Clears the last scale animation left on the icon.
                            ivCoin.clearAnimation();
                        }
                    });

                    goldAnim.show(iv,relAnimGold,false);
                }
            });
        }
    }


    private  int getGiveGold(){
        return giveGold;
    }

    private  int getOldIntegral(){
        return oldIntegral;
    }
    /**
     * Called only by the fallback in playRewardAnimation when oldIntegral is 0.
     */
    private  void setOldIntegral( int integral){
        oldIntegral = integral;
    }
}
