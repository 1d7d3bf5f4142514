/*
 * Shows a full-screen, heavily dimmed guide dialog that plays an entrance sequence and then sends
 * the user on to a reward flow. The constructor sizes the window, places the title images below
 * the status bar and posts event 20055. It then runs a chain of animations: the box slides in, the
 * title views become opaque, the box shakes, and the box grows from 0 to 166 dp. When the growth
 * ends, and only if guide point 6 is at its start, a 5-step countdown auto-clicks submit.
 * Submitting sends an EventModel through EventBinder and dismisses. show starts the guide audio
 * and dismiss releases it.
 */
package answer.king.dr.wd.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import answer.king.dr.base.home.HomeMediaPlayer;
import answer.king.dr.common.helper.EventBinder;
import answer.king.dr.common.listener.ObjAnimatorListener;
import answer.king.dr.common.manager.StartInfoManager;
import answer.king.dr.common.model.EventModel;
import answer.king.dr.common.model.StartInfo;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.wd.R;
import answer.king.dr.wd.databinding.WdDiaLucCompleteBinding;

import com.xlhd.basecommon.base.BaseDialog;
import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.DensityUtils;
import com.xlhd.basecommon.utils.EventBusUtils;
import com.xlhd.basecommon.utils.NoFastClickUtils;
import com.xlhd.basecommon.utils.ScreenUtils;

public class WdLucCompleteDialog extends BaseDialog<WdDiaLucCompleteBinding> {

    private int source;

    public WdLucCompleteDialog(Context context, int source) {
        super(context);
        this.source = source;
        // Stretches the window to the full screen width and height with 0.9 dim behind it.
        Window window = mDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.9f;
        params.width = ScreenUtils.getScreenWidth(mContext);
        params.height = ScreenUtils.getScreenHeight(mContext);
        window.setAttributes(params);
        if (source == 10010) {
            StartInfo startInfo = StartInfoManager.getInstance().getStartInfo();
            // The tip and the skip button follow the same flag, so they are either both visible or
            // both gone.
            binding.tvTip.setVisibility(startInfo.getIsStartPlayVideoShow() ? View.VISIBLE : View.GONE);
            binding.tvSkip.setVisibility(!startInfo.getIsStartPlayVideoShow() ? View.GONE : View.VISIBLE);
            binding.tvSkip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The skip button has its own fast-click guard, and then it navigates with
                    // event 50000 and closes.
                    if (NoFastClickUtils.isFastClick()) {
                        return;
                    }
                    EventBinder.getInstance().navEvent(50000);
                    dismiss();
                }
            });
        }

        // The title images are offset from status bar height + 40 dp; with a 72 px status bar at
        // density 3, top is 192 px, the title sits at 252 px and the second background at 267 px.
        int top = ScreenUtils.getStatusHeight() + DensityUtils.dp2px(40);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) binding.ivTitleBg.getLayoutParams();
        lp1.topMargin = top;
        binding.ivTitleBg.setLayoutParams(lp1);

        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) binding.ivTitle.getLayoutParams();
        lp2.topMargin = top + DensityUtils.dp2px(20);
        binding.ivTitle.setLayoutParams(lp2);

        RelativeLayout.LayoutParams lp3 = (RelativeLayout.LayoutParams) binding.ivTitleBg2.getLayoutParams();
        lp3.topMargin = top + DensityUtils.dp2px(25);
        binding.ivTitleBg2.setLayoutParams(lp3);

        EventMessage eventMessage = new EventMessage(20055);
        EventBusUtils.post(eventMessage);

        binding.setListener(this);

        // Posted so that relDialogContent has been laid out and its width is known; the box starts
        // one content width to the left and slides to 0.
        binding.relDialogContent.post(new Runnable() {
            @Override
            public void run() {
                playSlideIn(binding.relBox, 200, -binding.relDialogContent.getWidth(), 0, new ObjAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.ivLight.setAlpha(1);
                        binding.ivTitleBg.setAlpha(1);
                        binding.ivTitleBg2.setAlpha(1);
                        binding.ivTitle.setAlpha(1);
                        // The shake begins only after the slide has ended, and the box growth
                        // begins only after the shake has ended.
                        WdLucCompleteDialog.this.startShake(binding.relBox, new ObjAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                animateBoxHeight();
                            }
                        });
                    }
                });
            }
        });

        // Tracking failures are caught so they cannot abort the dialog's setup.
        try {
            CommonTracking.onUmEvent("step5_1_CashBack_Show");
            SysCommonTracking.extEvent(10044);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void animateBoxHeight() {
        // Each frame converts the dp value to px and uses it for both the content height and the
        // bottom image's top margin, so the bottom image tracks the box edge; at density 3 the
        // final size is 498 px.
        ValueAnimator animator = ValueAnimator.ofInt(0, 166);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int selectDp = (int) animation.getAnimatedValue();
                int boxHeight = DensityUtils.dp2px(selectDp);
                // This compares the dp value with 166, so the views turn opaque at full height.
                if (selectDp >= 166) {
                    binding.tvLabelCoin.setAlpha(1);
                    binding.tvLabelMoney.setAlpha(1);
                    binding.llSubmit.setAlpha(1);
                    binding.ivTitleBg.setAlpha(1);
                    binding.ivTitle.setAlpha(1);
                    binding.lottieFinger.setAlpha(1);
                }
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.relBoxContent.getLayoutParams();
                lp.height = boxHeight;
                binding.relBoxContent.setLayoutParams(lp);

                RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) binding.ivBottom.getLayoutParams();
                lp2.topMargin = boxHeight;
                binding.ivBottom.setLayoutParams(lp2);
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The automatic submit is only armed when guide point 6 is at its start; otherwise
                // the user must tap.
                if (StartInfoManager.getInstance().getGuidePoIsStart(6)) {
                    binding.countDownView.setMCount(5);
                    binding.countDownView.startCountDown(() -> clickSubmit());
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
    }

    /**
     * Fades the target from 0 to 1 while translating it from startX to endX, with an accelerating
     * interpolator over the given duration.
     */
    private void playSlideIn(View target, long duration, float startX, float endX, ObjAnimatorListener listener) {
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translationX = ObjectAnimator.ofFloat(target, "translationX", startX, endX);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
        animatorSet.playTogether(alpha, translationX);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(listener);
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Releases the guide audio that show started.
        HomeMediaPlayer.getInstance().releaseGuideMuch();
    }

    @Override
    public int initContentView() {
        return R.layout.wd_dia_luc_complete;
    }

    @Override
    public void onClick(View view) {
        // The click sound runs for every click, including those the fast-click guard then drops.
        HomeMediaPlayer.getInstance().guiderBtnClick();
        if (view.getId() == R.id.ll_submit) {
            if (NoFastClickUtils.isFastClick()) {
                return;
            }
            // Sets the countdown view's click flag before navigating, on both a tap and an
            // automatic submit.
            binding.countDownView.setMIsClick(true);
            CommonTracking.onUmEvent("step5_2_CashBack_Click");
            SysCommonTracking.extEvent(10045);
            EventModel data = new EventModel();
            // Only the from tag depends on source; the source itself also travels in type.
            if (source == 10010) {
                data.from = "f_lucky_compete";
            } else {
                data.from = "f_lucky_compete_wd";
            }
            data.position = 1;
            data.scene = 33;
            data.type = source;
            String log = "source:" + source;
            EventMessage eventMessage = new EventMessage(6, data);
            EventBinder.getInstance().navEvent(eventMessage);
            dismiss();
        } else {
            super.onClick(view);
        }
    }

    private void clickSubmit() {
        // Performs a click on llSubmit, so the countdown path reuses the view's click handling
        // instead of repeating the submit steps.
        binding.llSubmit.performClick();
    }

    @Override
    public boolean isOutSideCancel() {
        return false;
    }

    @Override
    public boolean show() {
        // Guide audio starts before the dialog is shown and is paired with the release in dismiss.
        HomeMediaPlayer.getInstance().guideMuch();
        return super.show();
    }

    /**
     * Rocks the view between -10° and +10° about its centre in 100 ms passes; 12 reversing repeats
     * give 13 passes, or about 1.3 s. The listener receives null, so it must not depend on its
     * argument.
     */
    public void startShake(View view, final ObjAnimatorListener listener) {
        RotateAnimation rotateAnimation = new RotateAnimation(
                -10,
                10,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setDuration(100); // 设置动画持续时间
        rotateAnimation.setRepeatCount(12); // 设置重复次数
        rotateAnimation.setRepeatMode(Animation.REVERSE); // 设置重复模式
        rotateAnimation.setInterpolator(new LinearInterpolator()); // 设置插值器

        view.startAnimation(rotateAnimation);
        // The listener is attached after the animation starts; this is still in time because the
        // end callback fires on a later frame.
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (listener != null) {
                    listener.onAnimationEnd(null);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

}
