/*
 * Overlays a label on the top activity when a reward video ad finishes rendering, then fades it in
 * and out on a timer. onRenderingSuccess closes any earlier label and forwards the event to
 * RewardVideoManager. It then inflates one of two layouts chosen by isTag2, fills in the text,
 * adds the view over the window content and calls startAnimationCycle. The cycle shows the label
 * twice and then stops. Every delayed step goes through isActivityValid, so once close has cleared
 * the activity and view, pending steps do nothing. One shared instance holds the view, both
 * animations and the repeat flag.
 */
package answer.king.dr.base.ad;

import a.quick.answer.ad.model.AdData;
import a.quick.answer.ad.model.Parameters;

import android.app.Activity;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import answer.king.dr.base.R;
import answer.king.dr.base.bean.AnswerGameInfo;
import answer.king.dr.base.utils.AnimUtils;
import answer.king.dr.common.manager.RewardVideoManager;

import com.xlhd.basecommon.utils.BaseCommonUtil;

public class VideoLabel {
    private View labelView;
    private AlphaAnimation fadeInAnim;
    private AlphaAnimation fadeOutAnim;
    /**
     * Lets the fade-out listener schedule exactly one extra fade-in per cycle; close resets it so
     * the next label gets its repeat again.
     */
    private boolean hasFadedOut = false;
    /**
     * Top activity captured in onRenderingSuccess and set to null by close; isActivityValid
     * depends on it.
     */
    private Activity activity;

    /**
     * Holder idiom: INSTANCE is built when this nested class is first initialized, which the JVM
     * does once even under concurrent calls.
     */
    public static class InstanceHolder {
        private static final VideoLabel INSTANCE = new VideoLabel();
        private InstanceHolder(){}
        public static VideoLabel getInstance() {
            return INSTANCE;
        }
    }

    public static VideoLabel getInstance() {
        return InstanceHolder.getInstance();
    }

    private VideoLabel() {}

    /**
     * Every delayed runnable and animation listener checks this before touching the view. After
     * close both fields are null, so work still queued from a closed label returns without effect.
     */
    private boolean isActivityValid() {
        return activity != null && !activity.isFinishing() && labelView != null;
    }

    private void playFadeIn() {
        if (isActivityValid()) {
            labelView.clearAnimation();
            labelView.startAnimation(fadeInAnim);
        }
    }

    /**
     * Timeline after the call: the view is hidden at once and fade-in starts at 1000 ms, lasting
     * 1000 ms. Fade-out starts 2200 ms after fade-in ends. After 1500 ms comes one more fade-in,
     * and 2200 ms after that ends, a last fade-out. The second fade-out ends the cycle because
     * hasFadedOut is already true.
     */
    private void startAnimationCycle() {
        if (!isActivityValid()) return;

        cancelAnimations();
        try {
            // 先隐藏
            Animation fadeout = AnimUtils.startAlphaAnim(labelView, 0, 0, 50);
            labelView.startAnimation(fadeout);

            // 淡入淡出动画
            fadeInAnim = AnimUtils.startAlphaAnim(labelView, 0, 1, 1000);
            fadeOutAnim = AnimUtils.startAlphaAnim(labelView, 1, 0, 1000);

            fadeInAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (isActivityValid()) {
                        labelView.postDelayed(() -> startFadeOut(), 2200);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}

                private void startFadeOut() {
                    if (isActivityValid()) {
                        labelView.clearAnimation();
                        labelView.startAnimation(fadeOutAnim);
                    }
                }
            });

            fadeOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The flag is checked and set here only, so the in/out pair repeats once;
                    // without it the label would blink forever.
                    if (!hasFadedOut && isActivityValid()) {
                        hasFadedOut = true;
                        labelView.postDelayed(() -> startFadeIn(), 1500);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {}

                private void startFadeIn() {
                    if (isActivityValid()) {
                        labelView.clearAnimation();
                        labelView.startAnimation(fadeInAnim);
                    }
                }
            });

            // 初始开始动画
            labelView.postDelayed(() -> playFadeIn(), 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both fields end up null, so startAnimationCycle must create new animations before anything
     * plays them again.
     */
    private void cancelAnimations() {
        try {
            if (fadeInAnim != null) {
                fadeInAnim.cancel();
                fadeInAnim = null;
            }
            if (fadeOutAnim != null) {
                fadeOutAnim.cancel();
                fadeOutAnim = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resets the repeat flag, stops the animations, detaches the view from whatever parent it was
     * added to and drops both references. Exceptions are printed, not thrown.
     */
    public void close() {
        try {
            hasFadedOut = false;
            cancelAnimations();
            if (labelView != null) {
                labelView.clearAnimation();
                labelView.removeCallbacks(null);
                if (labelView.getParent() instanceof ViewGroup) ((ViewGroup) labelView.getParent()).removeView(labelView);
                labelView = null;
            }
            activity = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True for scene 2001 or 1001; it selects view_label2 and the remaining-count text in
     * onRenderingSuccess.
     */
    public boolean isTag2(Parameters parameter) {
        return parameter.scenes == 2001 || parameter.scenes == 1001;
    }

    /**
     * Only one label exists at a time: close runs first, so a label still on another activity is
     * removed before the new one is built. The method returns quietly if there is no live top
     * activity. Any exception along the way is printed and the rest of the setup is skipped.
     */
    public void onRenderingSuccess(Parameters parameter, AdData adData) {
        try {
            close();
            activity = BaseCommonUtil.getTopActivity();
            if (activity == null || activity.isFinishing()) return;


            RewardVideoManager.getInstance().onRenderingSuccess(this.activity, parameter, adData);

            Window window = this.activity.getWindow();
            window.setGravity(Gravity.CENTER);

            int type = R.layout.view_label1;
            if (isTag2(parameter)) {
                type = R.layout.view_label2;
            }
            labelView = LayoutInflater.from(this.activity).inflate(type, null);

            // tag2 显示剩余题数
            if (isTag2(parameter)) {
                TextView tv_timu = labelView.findViewById(R.id.tv_timu);
                LinearLayout ll_desc = labelView.findViewById(R.id.ll_desc1);
                TextView desc = labelView.findViewById(R.id.tv_desc);
                // The count comes from the stored AnswerGameInfo row. When the table is empty,
                // getData returns a default object whose count is -1, so the label reads "51题". A
                // count of 12 shows "38题", and any count above 30 hides both description views.
                int count = new AnswerGameInfo().getData().getAnswer_count();
                // tag2 大于 30 不需要展示次数
                if (count > 30) {
                    ll_desc.setVisibility(View.GONE);
                    desc.setVisibility(View.GONE);
                } else {
                    ll_desc.setVisibility(View.VISIBLE);
                    desc.setVisibility(View.VISIBLE);
                    tv_timu.setText((50 - count) + "题");
                }
            } else {
                TextView desc = labelView.findViewById(R.id.tv_desc);
                desc.setText(Html.fromHtml("可得<font color='#FFF004'>大量奖励</font>"));
            }

            // MATCH_PARENT in both directions makes the label a full-window layer on top of the
            // existing content.
            window.addContentView(labelView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
            ));
            startAnimationCycle();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static accessors expose the private state of a given instance to outside callers;
     * setFadedOut returns the value it just assigned.
     */
    public static boolean isLabelActive(VideoLabel label) {
        return label.isActivityValid();
    }

    public static View getLabelView(VideoLabel label) {
        return label.labelView;
    }

    public static AlphaAnimation getFadeOutAnim(VideoLabel label) {
        return label.fadeOutAnim;
    }

    public static boolean isFadedOut(VideoLabel label) {
        return label.hasFadedOut;
    }

    public static boolean setFadedOut(VideoLabel label, boolean value) {
        return label.hasFadedOut = value;
    }

    public static AlphaAnimation getFadeInAnim(VideoLabel label) {
        return label.fadeInAnim;
    }

}
