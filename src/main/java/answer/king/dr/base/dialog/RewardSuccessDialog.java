/*
 * Shows a full-screen reward dialog for one RewardResult. Coin and cash amounts fly into the
 * header counters while progress bars and labels count up, and the submit action is routed by the
 * result's rewardSource. The constructor sizes the window and fires source-specific tracking and
 * delayed countdowns. It then places the layers relative to the status bar and schedules the
 * reward animations 500 ms later. Submit and header clicks all pass through onClick into
 * onActionClick, which posts events, navigates or starts a WeChat login flow. The reward animators
 * and the login listener both write into the shared rewardResult and binding.
 */
package answer.king.dr.base.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import answer.king.dr.base.R;
import answer.king.dr.base.bean.HomeGuideInfo;
import answer.king.dr.base.bean.RewardResult;
import answer.king.dr.base.bean.SendRewardType;
import answer.king.dr.base.databinding.DiaRewardSuccessBinding;
import answer.king.dr.base.router.ARouterUtils;
import answer.king.dr.base.home.HomeMediaPlayer;
import answer.king.dr.base.viewmodel.BaseViewModel;
import answer.king.dr.common.helper.EventBinder;
import answer.king.dr.common.manager.GoldAnim2;
import answer.king.dr.common.manager.LoginObserver;
import answer.king.dr.common.manager.StartInfoManager;
import answer.king.dr.common.model.StartInfo;
import answer.king.dr.common.tracking.CommonTrackingCategory;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.common.utils.CommonToastUtils;
import answer.king.dr.common.utils.CommonUtils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.xlhd.basecommon.BaseConfig;
import com.xlhd.basecommon.base.BaseDialog;
import com.xlhd.basecommon.manager.AnimManager;
import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.DensityUtils;
import com.xlhd.basecommon.utils.EventBusUtils;
import com.xlhd.basecommon.utils.ScreenUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

// 奖励成功弹窗
public class RewardSuccessDialog extends BaseDialog<DiaRewardSuccessBinding> {
    /**
     * Set when a header click forwards to the submit button through performClick. The forwarded
     * submit click then skips guiderBtnClick once and clears the flag, so a single tap plays the
     * guide click only once.
     */
    private boolean skipGuideClick = false;
    /**
     * Cleared in onActionClick each time the login listener is registered, so each login attempt
     * gets exactly one handled callback.
     */
    private boolean loginHandled = false;   //微信登录事件只处理一次
    /**
     * Starting coin and cash values captured by startRewardAnim before its animator runs. They are
     * zeroed when the reward is temporary, so the counters then climb from zero.
     */
    public int coinValue = 0;
    public double cashValue = 0.0;
    public boolean isTempCoin = false;
    public boolean isTempMoney = false;
    private RewardResult rewardResult;
    /**
     * Registered under the source "f_step_conversion" by onActionClick. Any callback sets
     * loginHandled before the source and status are checked, so only the first callback after
     * registration is examined. Status 1 finishes the step; status 2 offers a skip button; any
     * other status does nothing.
     */
    private LoginObserver.OnLoginChangeListener loginChangeListener = new LoginObserver.OnLoginChangeListener() {
        @Override
        public void onLoginStatus(String source, int status, String desc) {
            if (loginHandled) { //微信登录事件只处理一次
                return;
            }
            loginHandled = true;

            String log = "--登录成功----：" + status + ",fromSource:" + source;
            if (TextUtils.equals(source, "f_step_conversion")) {
                if (status == 1) {
                    HomeMediaPlayer.getInstance().releaseGuide2Player();

                    // Failures in tracking or view updates are only printed, so the delayed
                    // navigation and dismiss below are still scheduled.
                    try {
                        String log2 = "--登录成功----：" + status + ",fromSource:" + source + ".is" + isShowing() + "--" + binding;
                        CommonTrackingCategory.onHomepageEvent("Step3_1_WeChatLogin_Done");
                        SysCommonTracking.extEvent(10033);
                        binding.tvSubmit.setText(rewardResult.getBtnText());
                        binding.ivSubmit.setVisibility(View.GONE);
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }

                    // Navigation event 20049 and dismiss run 300 ms later on CommonUtils.mHandler,
                    // after the button text has been switched to rewardResult's button text.
                    CommonUtils.mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            EventBinder.getInstance().navEvent(20049);
                            dismiss();
                        }
                    }, 300);
                } else if (status == 2) {
                    try {
                        SysCommonTracking.extEvent(10034);
                        CommonTrackingCategory.onHomepageEvent("Step3_x_WeChatLogin_Fail", "", desc);
                        binding.tvSelect.setVisibility(View.VISIBLE);
                        binding.tvSelect.setOnClickListener(view -> onWeChatSkip(view));
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                }
            }
        }

        // Records the skip in tracking, then loads HomeGuideInfo through getData, sets its type to
        // 6 and calls addData. It then posts event 20051, the same event source 25 posts on
        // submit, and closes the dialog.
        private void onWeChatSkip(View v) {
            CommonTrackingCategory.onHomepageEvent("Step3_x_WeChatLogin_Skip");
            SysCommonTracking.extEvent(10035);
            HomeGuideInfo homeGuideInfo = new HomeGuideInfo().getData();
            homeGuideInfo.setType(6);
            homeGuideInfo.addData();
            EventBusUtils.post(new EventMessage<>(20051));
            dismiss();
        }
    };

    public RewardSuccessDialog(Context context, RewardResult result) {

        super(context);

        // Makes the window screen-sized, centered and dimmed to 0.9. setWindowSize applies the
        // same size and dim again further down.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        //设置dialog的宽高为屏幕的宽高
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.height = ScreenUtils.getScreenHeight(context);
        //背景变暗程度
        lp.dimAmount = 0.9f;
        //设置dialog居中
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        this.rewardResult = result;
        String log = "result.rewardSource：" + result.rewardSource;
        // Side effects of being shown, keyed by rewardSource. Only sources 23 and 25 do anything
        // here; 25 also posts event 300004.
        switch (rewardResult.rewardSource) {
                case 23:
                HomeMediaPlayer.getInstance().statGuideHomeCoinDoubleSuccess();
                CommonTrackingCategory.onHomepageEvent("step7_1_DoubleRedPacket_Show");
                SysCommonTracking.extEvent(10050);
                break;
            case 25:
                HomeMediaPlayer.getInstance().startLuckyComplete();
                EventBusUtils.post(new EventMessage<>(300004));
                CommonTracking.onUmEvent("step5_3_CashBack_Done");
                SysCommonTracking.extEvent(10046);
                break;
            default:
                break;
        }

        // Sources 22, 25 and 21 each queue a task through delayTime for 2000 ms. The callback has
        // to return a value, so each lambda returns null. For 22, the boolean from
        // getGuidePoIsStart(9) is not used.
        if (result.rewardSource == 22) {
            HomeMediaPlayer.getInstance().statGuideHomeCoinDouble();
            BaseViewModel.Companion.getInstance().delayTime(2000, () -> {
                StartInfoManager.getInstance().getGuidePoIsStart(9);
                return null;
            });
        }

        if (result.rewardSource == 25) {
            BaseViewModel.Companion.getInstance().delayTime(2000, () -> {
                startSubmitCountDown();
                return null;
            });
        }

        // Source 21 gets the 5-count step countdown, while source 25 above gets the 3-count submit
        // countdown. Each starts only if its guide flag is set.
        if (result.rewardSource == 21) {
            HomeMediaPlayer.getInstance().statGuideStepWeChatLogin();
            BaseViewModel.Companion.getInstance().delayTime(2000, () -> {
                startStepCountDown();
                return null;
            });
        }

        setWindowSize(ScreenUtils.getScreenWidth(mContext), ScreenUtils.getScreenHeight(mContext));

        // The light sits 140dp below the status bar and the red pack background 60dp lower.
        // Example with a 72 px status bar and dp2px(1) = 3: lightTop = 72 + 420 = 492, bgTop = 492
        // + 180 = 672, head top 672 + 12 = 684, content top 672 + 60 = 732.
        int lightTop = ScreenUtils.getStatusHeight() + DensityUtils.dp2px(140);
        int bgTop = lightTop + DensityUtils.dp2px(60);

        setLightTopMargin(lightTop);
        setRedPackTopMargin(bgTop);
        setHeadTopMargin(bgTop);
        setRewardContentTop(bgTop);
        // Animates the bars to their current values now. The reward animation 500 ms later
        // overwrites the same bars and labels as it counts up.
        updateProgressBars();

        binding.setTag(result);
        binding.setListener(this);
        // Delayed 500 ms because startRewardAnim reads window positions and sizes of ivContentCoin
        // and ivContentMoney, which are zero until layout has run.
        binding.relDialogContent.postDelayed(new Runnable() {
            @Override
            public void run() {
                //处理奖励动画
                //金币
                float rewardNum = Float.parseFloat(result.getRewardNum());
                // Type 1 drives the coin counter and type 2 the cash counter. rewardNum comes from
                // Float.parseFloat on getRewardNum, which throws inside this Runnable if the
                // string is null or not numeric.
                startRewardAnim(1,
                        binding.ivContentCoin,
                        binding.header.ivCoin,
                        binding.relAnimGold,
                        binding.header.tvCoinDesc2,
                        rewardNum,
                        binding.header.tvCoinDesc,
                        binding.header.processBarCoin);

                //现金收益
                float bonus = (float) result.getRewardBonus();
                startRewardAnim(2,
                        binding.ivContentMoney,
                        binding.header.ivMoney,
                        binding.relAnimMoney,
                        binding.header.tvMoneyDesc2,
                        bonus,
                        binding.header.tvMoneyDesc,
                        binding.header.processBarMoney);
            }
        }, 500);

        // The skip button appears only when the start info asks for it and the button text differs
        // from the reward_success_btn4 string. Its click marks the countdown as clicked, as the
        // submit path does, then posts navigation event 50000 and dismisses.
        StartInfo startInfo = StartInfoManager.getInstance().getStartInfo();
        String btnCashBack = mContext.getResources().getString(R.string.reward_success_btn4);
        //启动页时，是否显示跳过显示
        if (startInfo.getIsStartPlayVideoShow() && !result.getBtnText().equals(btnCashBack)) {
            binding.tvSkip.setVisibility(View.VISIBLE);
            binding.tvTip.setVisibility(View.VISIBLE);

            binding.tvSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    binding.countDownView.setMIsClick(true);
                    EventBinder.getInstance().navEvent(50000);
                    dismiss();
                }
            });
        }
    }

    private void setRedPackTopMargin(int bgTop) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivBgRedPack.getLayoutParams();
        layoutParams.topMargin = bgTop;
        binding.ivBgRedPack.setLayoutParams(layoutParams);
    }

    /**
     * Places the content 20dp below the background top. It also starts the head entrance
     * animation, so this runs once per constructor call.
     */
    private void setRewardContentTop(int bgTop) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llRewardContent.getLayoutParams();
        layoutParams.topMargin = bgTop + DensityUtils.dp2px(20);
        binding.llRewardContent.setLayoutParams(layoutParams);
        animateHeadEntrance(binding.ivHead);
    }

    private void setWindowSize(int width, int height) {
        Window w = mDialog.getWindow();
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.dimAmount = 0.9f;
        lp.width = width;
        lp.height = height;
        w.setAttributes(lp);
    }


    /**
     * Temporary rewards show an empty bar with no percentage. Their labels are built from explicit
     * arguments: zero, with the balance flag for money and the withdrawal amount in coins for
     * coin. Otherwise each bar animates from 0 to its current progress over 500 ms.
     */
    private void updateProgressBars() {
        if (rewardResult.isTempCoin()) {
            binding.header.processBarCoin.setProgress(0);
            binding.header.tvCoinProgress.setText("");

            binding.header.tvMoneyLabel.setText(rewardResult.getMoneyLabel(0, rewardResult.flag_balance));
            // Converts the withdrawal amount to coins at 10000 per unit, rounding to the nearest
            // coin. Example: 0.3 gives 3000.
            int targetWithdrawal = (int) Math.round(rewardResult.withdrawal_amount * 10000.0);
            binding.header.tvCoinLabel.setText(rewardResult.getCoinLabel(0, targetWithdrawal));
        } else {
            // ofInt(0, progress) with a progress of 0 just holds the bar at 0 for the duration.
            ValueAnimator coinAnimator = ValueAnimator.ofInt(0, rewardResult.getCoinProgress());
            coinAnimator.setDuration(500);
            coinAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int progress = (int)animation.getAnimatedValue();
                    binding.header.processBarCoin.setProgress(progress);
                    binding.header.tvCoinProgress.setText(progress + "%");

                    // Both labels are rebuilt from rewardResult on every frame, so they reflect
                    // integral and balance as the reward animation changes them.
                    binding.header.tvMoneyLabel.setText(rewardResult.getMoneyLabel());
                    binding.header.tvCoinLabel.setText(rewardResult.getCoinLabel());
                }
            });
            coinAnimator.start();
        }

        //现金进度
        if (rewardResult.isTempMoney()) {
            binding.header.processBarMoney.setProgress(0);
            binding.header.tvMoneyProgress.setText("");
        } else {
            int progressMoney = rewardResult.getMoneyProgress();
            if (rewardResult.isTempMoney()) {
                progressMoney = 0;
            }
            String log = "--progressMoney--" + progressMoney;
            ValueAnimator moneyAnimator = ValueAnimator.ofInt(0, progressMoney);
            moneyAnimator.setDuration(500);
            moneyAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int progress = (int)animation.getAnimatedValue();
                    binding.header.processBarMoney.setProgress(progress);
                    binding.header.tvMoneyProgress.setText(progress + "%");
                }
            });
            moneyAnimator.start();
        }
    }

    private void setLightTopMargin(int top) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivLight.getLayoutParams();
        layoutParams.topMargin = top;
        binding.ivLight.setLayoutParams(layoutParams);
    }

    private void setHeadTopMargin(int top) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivHead.getLayoutParams();
        layoutParams.topMargin = top + DensityUtils.dp2px(4);
        binding.ivHead.setLayoutParams(layoutParams);
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }

    @Override
    public int initContentView() {
        return R.layout.dia_reward_success;
    }

    //倒计时结束时点击提交
    private void clickSubmit() {
        binding.llSubmit.performClick();
    }


    /**
     * Runs 2000 ms after construction for source 25, and only if guide step 7 is flagged. After 3
     * counts it taps submit automatically.
     */
    private void startSubmitCountDown() {
        boolean b = StartInfoManager.getInstance().getGuidePoIsStart(7);
        if (!b) {
            return;
        }
        binding.countDownView.setMCount(3);
        binding.countDownView.startCountDown(() -> {
            clickSubmit();
        });
    }

    private void clickSubmitOnCountDown() {
        binding.llSubmit.performClick();
    }

    /**
     * Runs 2000 ms after construction for source 21, and only if guide step 4 is flagged. After 5
     * counts it taps submit automatically.
     */
    private void startStepCountDown() {
        boolean b = StartInfoManager.getInstance().getGuidePoIsStart(4);
        if (!b) {
            return;
        }
        binding.countDownView.setMCount(5);
        binding.countDownView.startCountDown(() -> {
            clickSubmitOnCountDown();
        });
    }

    @Override
    public boolean show() {
        return super.show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (!skipGuideClick) {
            HomeMediaPlayer.getInstance().guiderBtnClick();
        } else {
            skipGuideClick = false;
        }

        // Disabling the button for 500 ms drops repeated taps, so onActionClick cannot post its
        // event or navigate twice in quick succession.
        if (id == R.id.ll_submit) {
            //关闭弹窗按钮点击限制
            v.setEnabled(false);
            v.postDelayed(new Runnable() {
                @Override
                public void run() {
                    v.setEnabled(true);
                }
            }, 500);

            binding.countDownView.setMIsClick(true);
            onActionClick();
        } else if (id == R.id.tv_money_label || id == R.id.rel_header_money_content || id == R.id.rel_header_coin_content || id == R.id.tv_coin_label) {
            if (rewardResult.from == 10010) {
                int progress = (id == R.id.tv_money_label || id == R.id.rel_header_money_content) ? rewardResult.getMoneyProgress() : rewardResult.getCoinProgress();
                if (progress < 100) {
                    CommonToastUtils.showToast("差一点就可以提现了哦");
                } else {
                    skipGuideClick = true;
                    binding.llSubmit.performClick();
                }
            } else {
                skipGuideClick = true;
                binding.llSubmit.performClick();
            }
        } else {
            // Ids other than submit and the header areas are handled by BaseDialog.
            super.onClick(v);
        }
    }

    /**
     * Picks the submit action by rewardSource. Sources other than 21, 22, 23 and 25 do nothing and
     * leave the dialog open.
     */
    private void onActionClick() {
        String log = "doClick,source:" + rewardResult.rewardSource;
        switch (rewardResult.rewardSource) {
            case 21:    //微信登录
                // When already logged in, this does the same as a successful login callback.
                // Otherwise it posts navigation event 4 carrying "f_step_conversion" and sets
                // BaseConfig.isVisceraExit. It then re-arms loginHandled and listens under that
                // same source string, staying open for the result.
                if (CommonUtils.isLogin()) {
                    EventBinder.getInstance().navEvent(20049);
                    dismiss();
                } else {
                    //未登录时引导微信登录
                    HomeMediaPlayer.getInstance().startGuideOpenWeChat();
                    CommonTrackingCategory.onHomepageEvent("Step2_4_StepExchange_GoOn");
                    SysCommonTracking.extEvent(10032);
                    EventMessage navMessage = new EventMessage<>(4);
                    navMessage.setData("f_step_conversion");
                    EventBinder.getInstance().navEvent(navMessage);

                    loginHandled = false;
                    BaseConfig.isVisceraExit = true;
                    //监听微信登录事件
                    LoginObserver.getInstance().registerLoginChangeListener("f_step_conversion", loginChangeListener);
                }
                break;
            case 22:    //双倍金币
                CommonTrackingCategory.onHomepageEvent("step7_2_DoubleRedPacket_Click");
                SysCommonTracking.extEvent(10051);
                // Posts event 20045 carrying the STEP_GUIDE_SELECT_DOUBLE type, then closes.
                EventMessage eventMessage = new EventMessage<>(20045);
                eventMessage.setData(SendRewardType.STEP_GUIDE_SELECT_DOUBLE.getType());
                EventBusUtils.post(eventMessage);
                dismiss();
                break;
            case 23:
                CommonTrackingCategory.onHomepageEvent("step7_4_DoubleRedPacket_GoOn");
                SysCommonTracking.extEvent(10053);

                HomeMediaPlayer.getInstance().releaseGuide2Player();
                // Goes to the "/app/more" route only when both coin and money progress are under
                // 100; otherwise it opens the wallet. Example: coin 100 and money 40 go to the
                // wallet. FLAG_ACTIVITY_NEW_TASK lets the start work when mContext is not an
                // Activity.
                if (rewardResult.getCoinProgress() < 100 && rewardResult.getMoneyProgress() < 100) {
                    ARouterUtils.toActivity(mContext, "/app/more", Intent.FLAG_ACTIVITY_NEW_TASK);
                } else {
                    ARouterUtils.navWallet(mContext, "RewardSuccess");
                }
                dismiss();
                break;
            case 25:    //现金收益
                SysCommonTracking.extEvent(10047);
                CommonTracking.onUmEvent("step5_4_CashBack_GoOn");

                EventBusUtils.post(new EventMessage<>(20051));
                dismiss();
                break;
        }
    }

    //处理奖励动画
    private void startRewardAnim(int type,
                                 View viewStart,
                                 View viewEnd,
                                 RelativeLayout viewAnim,
                                 View viewDesc2,
                                 float give,
                                 TextView rewardDesc,
                                 RoundCornerProgressBar progressBar) {
        //获取起始视图在窗口中的位置
        int[] location1 = new int[2];
        // Moves the flying overlay up and left of the start view by a third of its size plus 10dp.
        // Example: start view at (300, 800), 90 px square, 10dp = 30 px gives top 740 and left
        // 240.
        viewStart.getLocationInWindow(location1);
        viewAnim.setVisibility(View.VISIBLE);
        //设置动画图的初始位置
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewAnim.getLayoutParams();
        layoutParams.topMargin = location1[1] - viewStart.getHeight() / 3 - DensityUtils.dp2px(10);
        layoutParams.leftMargin = location1[0] - viewStart.getWidth() / 3 - DensityUtils.dp2px(10);
        viewAnim.setLayoutParams(layoutParams);

        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(1500);
        // Captures the base value before the animator starts. A temporary coin or cash reward
        // starts from 0 rather than the stored integral or balance.
        if (type == 1) {
            isTempCoin = rewardResult.isTempCoin();
            coinValue = rewardResult.getIntegral();
            if (isTempCoin) {
                coinValue = 0;
            }
        } else {
            isTempMoney = rewardResult.isTempMoney();
            cashValue = rewardResult.getBalance();
            if (isTempMoney) {
                cashValue = 0;
            }
        }
        String log = isTempCoin + "--动画之前--金币：" + coinValue + "，现金：" + cashValue + "," + isTempMoney;
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = ((float) animation.getAnimatedValue());
                if (type == 1) {
                    // integral is base + give × fraction, truncated to int. Example: base 1200,
                    // give 300, fraction 0.5 gives 1350; at fraction 1 it ends at 1500.
                    rewardResult.integral = (int) (coinValue + give * value);
                    String log = "--动画时-金币数值：" + rewardResult.integral + ",give:" + give;
                    rewardDesc.setText(rewardResult.getIntegralDesc());

                    int progress = rewardResult.getCoinProgress();
                    progressBar.setProgress(progress);
                    binding.header.tvCoinProgress.setText(progress + "%");
                    binding.header.tvCoinLabel.setText(rewardResult.getCoinLabel());
                } else {
                    // Cash is base + give × fraction, held to 2 decimals with HALF_DOWN on the
                    // exact binary value of the double. It is then formatted by formatDoubleDown
                    // and suffixed with 元. Example: 1.20 + 0.3 × 0.5 gives 1.35.
                    double cash = cashValue + (double) give * value;
                    BigDecimal bigDecimal = new BigDecimal(cash).setScale(2, RoundingMode.HALF_DOWN);
                    rewardResult.balance = bigDecimal.doubleValue();
                    String log = "--动画时-现金数值：" + rewardResult.balance + ",give:" + give;
                    String rmb = CommonUtils.formatDoubleDown(rewardResult.balance);
                    SpannableStringBuilder rewardText = rewardResult.covertProgressSize(rmb, "元", 8);
                    rewardDesc.setText(rewardText);

                    int progress = rewardResult.getMoneyProgress();
                    progressBar.setProgress(progress);
                    binding.header.tvMoneyProgress.setText(progress + "%");
                    binding.header.tvMoneyLabel.setText(rewardResult.getMoneyLabel());
                }

            }
        });

        // Moves viewDesc2 up by twice its parent's height over 1500 ms. fillAfter keeps it at the
        // end position until the listener hides it.
        TranslateAnimation aprogressAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f
                , Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, -2.0f);
        aprogressAnim.setDuration(1500);
        aprogressAnim.setFillAfter(true);
        viewDesc2.setVisibility(View.VISIBLE);
        aprogressAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                viewDesc2.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // The floating description, the counter animator and the GoldAnim2 flight all start
        // together. Each GoldAnim2 change pulses viewEnd from 1.0 to 1.2 over 200 ms, and its end
        // clears any animation left on viewEnd.
        viewDesc2.startAnimation(aprogressAnim);
        valueAnimator.start();
        GoldAnim2 anim = new GoldAnim2();
        anim.setAnimationListener(new GoldAnim2.AnimationListener() {
                                      @Override
                                      public void onAnimationChange() {
                                          AnimManager.getInstance().startScaleAnim(viewEnd, 1.0f, 1.2f, 200);
                                      }

                                      @Override
                                      public void onAnimationEnd() {
                                          viewEnd.clearAnimation();
                                      }
                                  }
        );

        anim.show(viewEnd, viewAnim, false);
    }

    //处理头部弹出动画
    private void animateHeadEntrance(View ivHead) {
        // Fades the head in from 0 to 1 while it shrinks from 1.5× and slides up 100 px, all over
        // 500 ms. The fade animator resets alpha to 0 when it starts.
        ivHead.setAlpha(1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivHead, "scaleX", 1.5f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivHead, "scaleY", 1.5f, 1f);
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(ivHead, "alpha", 0f, 1f);
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(ivHead, "translationY", 100f, 0f);

        animatorSet.playTogether(fadeIn, scaleX, scaleY, slideIn);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(500);
        animatorSet.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
