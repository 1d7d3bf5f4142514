/*
 * Plays a full-screen celebration in which views slide in from the left and fade in one after
 * another, then opens the withdraw manager's super-lucky completion dialog and closes itself. The
 * constructor starts the chain. Each of the three private helpers builds and starts one animator
 * and attaches the caller's listener, so each next step begins in the previous step's
 * onAnimationEnd. Three seconds after the last slide ends, the hand-off and dismiss run. show()
 * records two tracking events before it delegates to the base dialog.
 */
package answer.king.dr.wd.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;

import answer.king.dr.base.dialog.CommonBaseDialog;
import answer.king.dr.common.listener.ObjAnimatorListener;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.wd.R;
import answer.king.dr.wd.databinding.WdDiaLucBinding;
import answer.king.dr.wd.manager.WithdrawManager;

import com.xlhd.basecommon.track.CommonTracking;
import com.xlhd.basecommon.utils.ScreenUtils;

public class WdLucDialog extends CommonBaseDialog<WdDiaLucBinding> {

    /**
     * Holds mContext cast to Activity. At the end of the chain it is checked so the next dialog is
     * not shown on an activity that is finishing.
     */
    private Activity activity;

    public WdLucDialog(Context context, int lucType) {
        super(context, 0.9f, false);
        activity = (Activity) mContext;
        Window window = mDialog.getWindow(); //得到对话框
        WindowManager.LayoutParams wl = window.getAttributes();
        // Dims what lies behind to 0.9 and stretches the window to the full screen size, so the
        // sliding views can start off to the left.
        wl.dimAmount = 0.9f;
        wl.width = ScreenUtils.getScreenWidth(mContext); //设置宽度
        wl.height = ScreenUtils.getScreenHeight(mContext); // 设置弹框的高度为全屏
        window.setAttributes(wl);

        // Posting onto llContent delays the chain until after layout, so getWidth() returns
        // measured sizes. Before layout it would return 0, the start offsets would be 0, and
        // nothing would visibly slide.
        binding.llContent.post(new Runnable() {
            @Override
            public void run() {

                // Each view is set fully opaque just before its slide starts, so it shows while
                // moving in.
                binding.ivTitleBg.setAlpha(1.0f);
                // Slides from minus its own width to its laid-out place in 300 ms. For example, a
                // 600px-wide background starts at translationX -600 and ends at 0.
                animateTranslationX(binding.ivTitleBg, 300, -binding.ivTitleBg.getWidth(), 0, new ObjAnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Starts only after the background has arrived. It grows and fades the
                        // title from 0 to 1 over the helper's fixed 200 ms.
                        animateScaleAndFade(binding.ivTitle, 0, 1.0f, new ObjAnimatorListener() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Takes a bare ObjAnimatorListener with no overrides, so this fade
                                // ends no step. It runs alongside the two lucky slides started
                                // below.
                                animateAlpha(binding.ivTitleBg2, 200, 0, 1.0f, new ObjAnimatorListener());

                                binding.ivLucky0.setAlpha(1.0f);
                                int width = binding.ivLucky0.getWidth();
                                // The ivLucky0 (100 ms) and ivLucky1 (200 ms) slides start at the
                                // same moment. Only ivLucky1's end continues the chain, so
                                // ivLucky0's empty end callback does nothing.
                                animateTranslationX(binding.ivLucky0, 100, -width, 0, new ObjAnimatorListener() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                    }
                                });

                                binding.ivLucky1.setAlpha(1.0f);
                                animateTranslationX(binding.ivLucky1, 200, -binding.ivLucky1.getWidth(), 0, new ObjAnimatorListener() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {

                                        binding.ivContent1.setAlpha(1.0f);
                                        // The start offset here and for ivContent2 is taken from
                                        // ivLucky2's width, not from the moving view's own width.
                                        animateTranslationX(binding.ivContent1, 300, -binding.ivLucky2.getWidth(), 0, new ObjAnimatorListener() {
                                            @Override
                                            public void onAnimationEnd(Animator animation) {


                                                binding.ivContent2.setAlpha(1.0f);
                                                animateTranslationX(binding.ivContent2, 300, -binding.ivLucky2.getWidth(), 0, new ObjAnimatorListener() {
                                                    @Override
                                                    public void onAnimationEnd(Animator animation) {

                                                        // Waits 3000 ms after the last slide lands, so the
                                                        // finished screen stays visible before the hand-off.
                                                        binding.llContent.postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                // The completion dialog is skipped while the
                                                                // activity is finishing, but dismiss() still runs in
                                                                // every case.
                                                                if (!activity.isFinishing()) {
                                                                    WithdrawManager
                                                                            .getInstance()
                                                                            .showSuperLuckyCompleteDialog(activity, lucType);
                                                                }

                                                                dismiss();
                                                            }
                                                        }, 3000);

                                                    }
                                                });
                                            }
                                        });
                                    }
                                });

                            }
                        });

                    }
                });


            }
        });


    }

    /**
     * Fades a view's alpha between start and end. It is the only helper that tolerates a null
     * listener.
     */
    private void animateAlpha(View view, long duration, float start, float end, ObjAnimatorListener animatorListener) {

        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", start, end);
        animator.setDuration(duration);
        if (animatorListener != null) {
            animator.addListener(animatorListener);
        }

        animator.start();

    }

    /**
     * Drives scaleX, scaleY and alpha over the same start-to-end range, so a start of 0 means the
     * view begins both invisible and zero-sized. Uses a fixed 200 ms with an accelerating curve.
     */
    private void animateScaleAndFade(View view, float start, float end, ObjAnimatorListener animatorListener) {
        AnimatorSet scaleAnimator = new AnimatorSet();
        scaleAnimator.playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", start, end),
                ObjectAnimator.ofFloat(view, "scaleY", start, end),
                ObjectAnimator.ofFloat(view, "alpha", start, end)
        );

        scaleAnimator.setInterpolator(new AccelerateInterpolator());
        scaleAnimator.addListener(animatorListener);
        scaleAnimator.setDuration(200);
        scaleAnimator.start();
    }

    /**
     * Wraps a single translationX animator in an AnimatorSet so interpolator, listener and
     * duration are applied the same way as in the scale helper.
     */
    private void animateTranslationX(View view, long duration, float start, float end, ObjAnimatorListener animatorListener) {
        AnimatorSet translationAnimator = new AnimatorSet();
        translationAnimator.playTogether(
                ObjectAnimator.ofFloat(view, "translationX", start, end)
        );
        translationAnimator.setInterpolator(new AccelerateInterpolator());
        translationAnimator.addListener(animatorListener);
        translationAnimator.setDuration(duration);
        translationAnimator.start();
    }

    @Override
    public int initContentView() {
        return R.layout.wd_dia_luc;
    }

    @Override
    public boolean show() {
        // Tracking is recorded before the base show() runs, and the base result is returned
        // unchanged.
        CommonTracking.onUmEvent("step5_1_CashBack_GoodLuckyShow");
        SysCommonTracking.extEvent(100431);
        return super.show();
    }

    @Override
    public boolean isOutSideCancel() {
        // Touches outside do not close the dialog, so the animation chain ends only through its
        // timed dismiss.
        return false;
    }
}
