package answer.king.dr.base.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Small view animations: fades, a breathing scale and a shake.
 */
public class AnimUtils {

    /**
     * A fade from one alpha to another that keeps its end value; the caller starts it.
     */
    public static AlphaAnimation startAlphaAnim(View view, float from, float to, long durationMs) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(durationMs);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Scales the view to scale and back, over and over, until the returned set is cancelled.
     */
    public static AnimatorSet animScale(View view, float scale, int durationMs) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, scale, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, scale, 1f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(durationMs);
        set.start();
        return set;
    }

    /**
     * Rocks the view by degrees each way, over and over, one swing every durationMs.
     */
    public static ObjectAnimator shakeAnimation(View view, int degrees, int durationMs) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(view, "rotation", 0, -degrees, degrees, -degrees, degrees, 0);
        rotation.setDuration(durationMs);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.start();
        return rotation;
    }
}
