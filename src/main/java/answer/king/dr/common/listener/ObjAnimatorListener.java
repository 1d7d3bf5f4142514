package answer.king.dr.common.listener;

import android.animation.Animator;

/**
 * Animator listener with empty bodies, so a caller overrides only the callbacks it needs.
 */
public class ObjAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
