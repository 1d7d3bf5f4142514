/*
 * Draws a horizontal pill-shaped progress bar. onDraw first paints a full-size background pill,
 * then an inset pill whose length grows with progress/max. Max, progress, colours and inset come
 * from the HorizontalProgressBar XML attributes, with defaults. Each setter stores its value and
 * calls invalidate so the next onDraw picks it up. The colour setters also update their Paint,
 * since drawing reads the paints and not the colour fields.
 */
package answer.king.dr.rg.sign.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import answer.king.dr.rg.R;

public class HorProbar extends View {
    private int max;
    private int progress;
    private int bgColor;
    private int progressColor;
    private int padding;

    private Paint bgPaint;
    private Paint progressPaint;

    private void drawBackground(Canvas canvas) {
        int height = getHeight();
        // Odd sizes are trimmed by one pixel so the radius is exactly half the height. A 41×201
        // view becomes 40×200 with radius 20, end circles centred at x 20 and 180, and the
        // rectangle filling 20 to 180 between them.
        if (height % 2 != 0) {
            height -= 1;
        }

        int width = getWidth();
        if (width % 2 != 0) {
            width -= 1;
        }

        int radius = height / 2;
        //左圆形
        canvas.drawCircle(radius, radius, radius, bgPaint);
        // 右圆形
        canvas.drawCircle(width - radius, radius, radius, bgPaint);
        RectF f = new RectF(radius, 0, width - radius, height);
        canvas.drawRect(f, bgPaint);
    }

    private void drawProgress(Canvas canvas) {

        int width = getWidth();
        if (width % 2 != 0) {
            width -= 1;
        }

        float ratio = 0.00f;
        if (max != 0) {
            // Progress is not clamped, so values below 0 or above max give a ratio outside 0 to 1
            // and move the right end off the track.
            ratio = 1.0f * progress / max;
        }
        int progressHeight = getHeight() - padding * 2;
        if (progressHeight % 2 != 0) {
            progressHeight -= 1;
        }
        // Offset is how far the right circle's centre moves from the left one. For width 200,
        // height 20 and padding 2: progressHeight 16, radius 8, track 200 − 4 − 16 = 180. Progress
        // 50 of 100 gives offset 90, so the filled pill spans x 2 to 108; at 100 it reaches 198,
        // leaving the padding on the right. At 0 both circles coincide and a dot remains.
        float offset = (width - (padding * 2) - progressHeight) * ratio;
        int radius = progressHeight / 2;
        // 左圆形
        canvas.drawCircle(padding + radius, padding + radius, radius, progressPaint);
        // 右圆形
        canvas.drawCircle(padding + radius + offset, padding + radius, radius, progressPaint);
        RectF f = new RectF(padding + radius, padding, padding + radius + offset, padding + progressHeight);
        canvas.drawRect(f, progressPaint);

    }

    public HorProbar(Context context) {
        super(context);
        init(context, null);
    }

    public HorProbar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    public HorProbar(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        init(context, attributeSet);
    }


    private void init(Context context, AttributeSet attrs) {
        // Attributes must be read first because initPaints takes its colours from the fields they
        // set.
        readAttributes(context, attrs);
        initPaints();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The one-argument constructor passes null attrs, and then every read below falls back to
        // its default.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HorizontalProgressBar);

        this.max = ta.getInteger(R.styleable.HorizontalProgressBar_pb_max, 100);
        this.progress = ta.getInteger(R.styleable.HorizontalProgressBar_pb_progress, 0);
        this.bgColor = ta.getColor(R.styleable.HorizontalProgressBar_pb_bg_color, 0xff3f51b5);
        this.progressColor = ta.getColor(R.styleable.HorizontalProgressBar_pb_pb_color, 0xffff4081);
        this.padding = ta.getDimensionPixelSize(R.styleable.HorizontalProgressBar_pb_padding, 2);

        ta.recycle();
    }

    private void initPaints() {
        this.progressPaint = new Paint();
        this.progressPaint.setColor(this.progressColor);
        this.progressPaint.setStyle(Paint.Style.FILL);
        this.progressPaint.setAntiAlias(true);

        this.bgPaint = new Paint();
        this.bgPaint.setColor(this.bgColor);
        this.bgPaint.setStyle(Paint.Style.FILL);
        this.bgPaint.setAntiAlias(true);
    }


    public int getBgColor() {
        return bgColor;
    }

    public int getMax() {
        return max;
    }

    public int getPadding() {
        return padding;
    }

    public int getPercentage() {
        if (this.max == 0) {
            return 0;
        }
        // Truncates toward zero: progress 1 of max 3 gives 33.
        return (int) (this.progress * 100.0 / this.max);
    }

    public int getProgress() {
        return progress;
    }

    public int getProgressColor() {
        return progressColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.drawBackground(canvas);
        this.drawProgress(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        this.bgPaint.setColor(bgColor);
        invalidate();
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    /**
     * This single-argument overload only sets the inset used by drawProgress; it does not change
     * the View's own padding.
     */
    public void setPadding(int padding) {
        this.padding = padding;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        this.progressPaint.setColor(progressColor);
        invalidate();
    }
}
