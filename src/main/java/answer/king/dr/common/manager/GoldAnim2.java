/*
 * Plays a coin burst over the children of a RelativeLayout in reverse child order. show may start
 * a sound and begins with the last child. For each coin, startView pops it in, calls
 * onAnimationChange when that 100 ms pop ends, schedules the previous ImageView child 100 ms
 * later, and hands the coin to doAfter after 300 ms. doAfter shrinks the coin and flies it toward
 * viewGold. Each finished flight decrements startAnimIndex, which starts at childCount - 1. Going
 * below 0 triggers the finish: after 500 ms the container is hidden, the player is released and
 * onAnimationEnd is called.
 */
package answer.king.dr.common.manager;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import answer.king.dr.common.R;

import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.DensityUtils;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.ScreenUtils;

/**
 * 金币动画
 */
public class GoldAnim2 {
    private MediaPlayer mediaPlayer;
    private RelativeLayout relativeLayoutGold;
    //显示在哪里
    private View viewGold;
    //是否飞向右侧
    private boolean mIsRight = false;
    //动画开始循环了次数
    private int startAnimIndex;
    //当前时间点的循环了多少次
    private int childAtIndex;
    /**
     * onAnimationChange fires once per coin as its pop-in ends; onAnimationEnd fires once, after
     * the final flight.
     */
    private AnimationListener mAnimationListener;

    public void setAnimationListener(AnimationListener animationListener) {
        this.mAnimationListener = animationListener;
    }

    public interface AnimationListener {
        void onAnimationChange();

        void onAnimationEnd();
    }

    /**
     * 动画
     */
    private void doAfter(final View view) {
        //缩放
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleX", 1f, .5f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.5f);
        animSet.setDuration(500);
        animSet.playTogether(animX, animY);
        animSet.start();

        // Window coordinates for target and coin; without viewGold the target stays at (0, 0).
        int[] locationGold = new int[2];
        if (viewGold != null) {
            viewGold.getLocationInWindow(locationGold);
        }

        int number[] = new int[2];
        view.getLocationInWindow(number);
        int mov_x = 0;
        if (viewGold != null) {
            // Right mode aims at the screen width less the target width and 10 dp. Left mode aims
            // a third of the target's width left of its x. Example: target x 200, width 90, coin x
            // 600 gives 200 - 600 - 30 = -430.
            if (mIsRight) {
                mov_x = (ScreenUtils.getScreenWidth(view.getContext()) - viewGold.getWidth()) - DensityUtils.dp2px(10) - number[0];
            } else {
                mov_x = locationGold[0] - number[0] - viewGold.getWidth() / 3;
            }
        } else {
            mov_x = 0 - number[0];
        }

        // Example: target y 100, height 60, coin y 800 gives 100 - 800 - 10 = -710.
        int mov_y = locationGold[1] - number[1] - (viewGold != null ? viewGold.getHeight() / 6 : 0);
        //X
        final TranslateAnimation mdAnim_x = new TranslateAnimation(0, mov_x, 0, 0);
        mdAnim_x.setRepeatCount(0);
        //Y
        final TranslateAnimation mdAnim_y = new TranslateAnimation(0, 0, 0, mov_y);
        mdAnim_y.setRepeatCount(0);
        //组合
        final AnimationSet set = new AnimationSet(false);
        set.setFillAfter(true);

        set.addAnimation(mdAnim_y);

        set.addAnimation(mdAnim_x);

        set.setInterpolator(new AccelerateInterpolator());
        // The later false is the setting in force, so the coin returns to its start when the set
        // ends and is hidden with alpha 0 instead.
        set.setFillAfter(false);
        set.setDuration(600);
        //开始
        view.startAnimation(set);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setAlpha(0f);
                // Counts down by one per finished flight. Example: with 5 children the count
                // starts at 4. The fifth flight takes it to -1, which resets it to 0 and schedules
                // the finish.
                startAnimIndex = startAnimIndex - 1;
                if (startAnimIndex < 0) {
                    startAnimIndex = 0;

                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            relativeLayoutGold.setVisibility(View.GONE);
                            try {
                                if (mediaPlayer != null) {
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (mAnimationListener != null) {
                                mAnimationListener.onAnimationEnd();
                            }
                        }
                    }, 500);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private void startView(final View view) {

        view.setAlpha(1f);
        AnimatorSet animSet = new AnimatorSet();
        ObjectAnimator animX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f, 1.0f);
        ObjectAnimator animY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1.0f);
        animSet.setDuration(100);//动画时间
        animSet.setInterpolator(new DecelerateInterpolator());//设置插值器
        animSet.playTogether(animX, animY);//同时执行动画

        // Fires for each coin when its 100 ms pop-in ends, before its flight starts at 300 ms.
        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (mAnimationListener != null) {
                    mAnimationListener.onAnimationChange();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animSet.start();

        // Moves to the previous ImageView child, skipping the others; below index 0 the chain
        // stops. Each coin starts 100 ms after the one after it in child order.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                //跳过非ImageView子项，启动上一个金币
                View v;
                do {
                    childAtIndex = childAtIndex - 1;
                    if (childAtIndex < 0) {
                        return;
                    }
                    v = relativeLayoutGold.getChildAt(childAtIndex);
                } while (!(v instanceof ImageView));
                startView(v);
            }
        }, 100);

        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                doAfter(view);
            }
        }, 300);
    }


    public void show(View viewGold, RelativeLayout relativeLayoutGold, boolean isRight) {
        this.relativeLayoutGold = relativeLayoutGold;
        this.viewGold = viewGold;
        this.mIsRight = isRight;

        // The sound plays unless the stored preference is false; any earlier player is released
        // first, and a failure only skips the sound.
        if (MMKVUtil.get("key_on_ff_sound_effects", true)) {
            try {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                mediaPlayer = MediaPlayer.create(BaseCommonUtil.getApp(), R.raw.e_co);
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Both counters start at the last child index, so the burst runs from the last child back
        // to the first.
        childAtIndex = relativeLayoutGold.getChildCount() - 1;
        startAnimIndex = relativeLayoutGold.getChildCount() - 1;
        startView(relativeLayoutGold.getChildAt(childAtIndex));
    }
}
