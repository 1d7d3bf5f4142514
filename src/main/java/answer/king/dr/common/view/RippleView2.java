/*
 * Draws a fading rounded ring over a TextView, driven by a looping linear animator. In each
 * 1.2-second cycle a fraction goes from 0 to 1, and every update stores it and asks for a redraw.
 * The animator is created on attach and cancelled and dropped on detach, so a view that is
 * attached again starts a fresh one.
 */
package answer.king.dr.common.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

/**
 * A button text with a ring that keeps spreading from its edge and fading, to draw the eye. The
 * ring runs while the view is attached and visible.
 */
@SuppressLint("AppCompatCustomView")
public class RippleView2 extends TextView {
    private static final long DURATION = 1200;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private ValueAnimator mAnimator;
    /**
     * This is 0 before the first update, so the first frame draws the ring collapsed to the middle
     * and fully opaque.
     */
    private float mFraction;

    public RippleView2(Context context) {
        this(context, null);
    }

    public RippleView2(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RippleView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp, and half of it is added to the inset so the whole line stays inside
        // the view.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(DURATION);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mFraction = (float) animation.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring grows from the middle to the full size while fading out.
        float inset = (1f - mFraction) * Math.min(getWidth(), getHeight()) / 2f;
        float stroke = mPaint.getStrokeWidth() / 2f;
        mRect.set(inset + stroke, inset + stroke, getWidth() - inset - stroke, getHeight() - inset - stroke);
        mPaint.setColor(getCurrentTextColor());
        mPaint.setAlpha((int) (255 * (1f - mFraction)));
        // A radius of half the height gives the ring round, pill-shaped ends.
        float radius = mRect.height() / 2f;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
