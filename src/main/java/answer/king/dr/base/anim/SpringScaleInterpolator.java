/*
 * Eases from 0 at input 0 toward 1 with a decaying spring overshoot, 2^(−10t)·sin((t −
 * factor/4)·2π/factor) + 1, oscillating with period factor.
 */
package answer.king.dr.base.anim;

import android.view.animation.Interpolator;

public class SpringScaleInterpolator implements Interpolator {
    private float factor;

    public SpringScaleInterpolator(float factor) {

        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) (Math.pow(2.0f, -10.0f * input)
                * Math.sin((input - factor / 4.0f) * (2.0f * Math.PI) / factor) + 1.0f);
    }


}
