/*
 * Shows a full-screen, undimmed dialog that plays a staggered coin animation. Each child of
 * relContent pops in, then shrinks and flies toward ivHolderGold, which is placed next to the
 * target view. The target view pulses as each child lands. currentIndex walks the children so they
 * start 100 ms apart, and animatedCount counts finished flights. When that count reaches the child
 * count, the dialog dismisses itself. A sound effect plays only if both stored settings allow it,
 * and dismiss releases the player.
 */
package answer.king.dr.base.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import answer.king.dr.common.R;
import answer.king.dr.common.constants.BaseMMKVConstants;
import answer.king.dr.common.databinding.BaseViewGold4Binding;

import com.xlhd.basecommon.base.BaseDialog;
import com.xlhd.basecommon.manager.AnimManager;
import com.xlhd.basecommon.utils.DensityUtils;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.ScreenUtils;

public class GoldAnimDialog4 extends BaseDialog<BaseViewGold4Binding> {

    private int currentIndex;
    private int animatedCount;
    private View targetView;


    private boolean soundEnabled;
    private MediaPlayer mediaPlayer;

    public GoldAnimDialog4(Context context, View targetView) {
        super(context);
        this.targetView = targetView;
        soundEnabled = MMKVUtil.get("key_on_ff_sound_effects", true);
        // Sound plays only when the close-music flag is false and the sound-effect flag is true;
        // the sound-effect flag defaults to true.
        if (!MMKVUtil.get(BaseMMKVConstants.INSTANCE.getMMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC(), false) && (soundEnabled)) {
            mediaPlayer = MediaPlayer.create(mContext, R.raw.e_co);
            mediaPlayer.start();
        }
        // Sizing the window to the whole screen with dimAmount 0 lets the coins cross any part of
        // the screen below while leaving it fully visible.
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(context);
        lp.height = ScreenUtils.getScreenHeight(context);
        lp.dimAmount = 0.0f;
        dialogWindow.setAttributes(lp);

        // Every child starts invisible, so each one appears only when startView reaches it.
        for (int i = 0; i < binding.relContent.getChildCount(); i++) {
            binding.relContent.getChildAt(i).setAlpha(0);
        }
        currentIndex = 0;
        animatedCount = 0;

        // The holder is placed 10 dp above and 5 dp right of the target's window position; doAfter
        // later reads the holder's position as the flight destination.
        int[] location = new int[2];
        targetView.getLocationInWindow(location);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.ivHolderGold.getLayoutParams();
        layoutParams.topMargin = location[1] - DensityUtils.dp2px(10);
        layoutParams.leftMargin = location[0] + DensityUtils.dp2px(5);

        String text = targetView + "---------" + location[0] + "," + location[1];
        binding.ivHolderGold.setLayoutParams(layoutParams);
        // Only child 0 is started here; each startView call schedules the next child.
        View view = binding.relContent.getChildAt(currentIndex);
        startView(view);
    }

    @Override
    public int initContentView() {
        return R.layout.base_view_gold4;
    }

    private void startView(final View view) {
        view.setAlpha(1.0f);

        // The view pops from half size to full size in 100 ms.
        AnimatorSet animatorSetsuofang = new AnimatorSet();// 组合动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1);

        animatorSetsuofang.setDuration(100);
        animatorSetsuofang.setInterpolator(new DecelerateInterpolator());
        animatorSetsuofang.playTogether(scaleX, scaleY);
        animatorSetsuofang.start();

        // Child i pops in at 100·i ms. The loop skips non-ImageView children and stops silently
        // after the last child.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                View childAt;
                // skip children that are not ImageViews
                do {
                    currentIndex++;
                    if (currentIndex >= binding.relContent.getChildCount()) {
                        return;
                    }
                    childAt = binding.relContent.getChildAt(currentIndex);
                } while (!(childAt instanceof ImageView));
                startView(childAt);
            }
        }, 100);

        // Each child begins its exit 300 ms after its own pop-in, so exits overlap the later
        // pop-ins.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                doAfter(view);
            }
        }, 300);
    }


    /**
     * Shrinks the view back to half size over 500 ms while it moves toward the holder over 600 ms.
     */
    private void doAfter(final View view) {
        AnimatorSet animatorSetsuofang = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1, 0.5f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1, 0.5f);

        animatorSetsuofang.setDuration(500);
        animatorSetsuofang.playTogether(scaleX, scaleY);
        animatorSetsuofang.start();

        int holderX[] = new int[2];
        binding.ivHolderGold.getLocationInWindow(holderX);
        int mX[] = new int[2];
        view.getLocationInWindow(mX);
        // Worked example: holder at (300, 200) with width 90 and height 60, and the view at (100,
        // 800). Then x = 300 − 30 − 100 = 170 and y = 200 − 800 − 30 = −630, so the coin moves 170
        // px right and 630 px up.
        int x = holderX[0] - binding.ivHolderGold.getWidth() / 3 - mX[0];
        int y = holderX[1] - mX[1] - binding.ivHolderGold.getHeight() / 2;
        TranslateAnimation ta1 = new TranslateAnimation(0f, (float) x, 0f, 0f);
        ta1.setRepeatCount(0);
        TranslateAnimation ta2 = new TranslateAnimation(0f, 0f, 0f, (float) y);
        ta2.setRepeatCount(0);

        // The horizontal and vertical translations run together, so the view moves along both axes
        // at once.
        final AnimationSet animationSet = new AnimationSet(false);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(ta2);
        animationSet.addAnimation(ta1);
        animationSet.setInterpolator(new AccelerateInterpolator());
        animationSet.setFillAfter(false);
        animationSet.setDuration(600);
        view.startAnimation(animationSet);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The target gets a 200 ms scale from 1 to 1.2 on every landing, not just the last
                // one.
                if (targetView != null) {
                    AnimManager.getInstance().startScaleAnim(targetView, 1f,1.2f, 200);
                }
                animationSet.cancel();
                // The view is hidden on landing because the set does not keep its end position.
                view.setAlpha(0f);
                animatedCount++;

                // After the last flight ends, the counter resets and the dialog closes 500 ms
                // later.
                if (animatedCount >= binding.relContent.getChildCount()) {
                    animatedCount = 0;
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            clearAndDismiss();
                        }
                    }, 500);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


    }

    private void clearAndDismiss() {
        if (targetView != null) {
            targetView.clearAnimation();
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // super.dismiss runs only while the dialog is showing, so a second call, for example from
        // the manager after clearAndDismiss, is harmless.
        if(mDialog != null && mDialog.isShowing()){
            super.dismiss();
        }
        try {
            // The player is nulled after release so later dismiss calls skip it; any exception
            // from reset or release is swallowed.
            if (mediaPlayer != null) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }catch (Exception e){

        }
    }

}
