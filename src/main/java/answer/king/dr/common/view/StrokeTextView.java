package answer.king.dr.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import answer.king.dr.common.R;

/**
 * Text with an outline: the text is drawn once as a stroke (stroke_text_color, stroke_text_width)
 * and once filled on top.
 */
@SuppressLint("AppCompatCustomView")
public class StrokeTextView extends TextView {
    private final int mStrokeColor;
    private final float mStrokeWidth;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        mStrokeColor = typedArray.getColor(R.styleable.StrokeTextView_stroke_text_color, Color.WHITE);
        mStrokeWidth = typedArray.getDimension(R.styleable.StrokeTextView_stroke_text_width, 0);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (mStrokeWidth > 0 && layout != null) {
            // The outline pass uses the view's own paint; TextView.onDraw sets it back to the text
            // colour and fill before the text is drawn on top.
            TextPaint paint = getPaint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(mStrokeWidth);
            paint.setColor(mStrokeColor);
            canvas.save();
            canvas.translate(getCompoundPaddingLeft(), getTotalPaddingTop());
            layout.draw(canvas);
            canvas.restore();
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
        }
        super.onDraw(canvas);
    }
}
