/*
 * Gives a TextView a background drawable built once, at construction, from its styled attributes:
 * a stroke width, one uniform radius or four per-corner radii, and stroke and fill colours given
 * as strings. The three-argument constructor reads every attribute into fields, recycles the
 * TypedArray and then calls createShape, which turns those fields into a GradientDrawable set as
 * the background. The fields are written only in the constructor, so a different look needs a new
 * view.
 */
package answer.king.dr.common.view.shape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import answer.king.dr.common.R;

/**
 * TextView whose background is a rounded shape built from its tv_shape_* attributes, like the
 * other shape views. Colours are "#RRGGBB"/"#AARRGGBB" text; a nonzero tv_shape_radius wins over
 * the corner radii.
 */
@SuppressLint("AppCompatCustomView")
public class ShapeTextView extends TextView {
    /**
     * Both colours default to fully transparent, so an unset colour draws nothing; they are
     * replaced only by a non-empty attribute string.
     */
    private String mLineColor = "#00000000";
    private String mContentColor = "#00000000";
    private final float mLineWidth;
    private final float mRadius;
    private final float mLeftTopRadius;
    private final float mLeftBottomRadius;
    private final float mRightTopRadius;
    private final float mRightBottomRadius;

    public ShapeTextView(Context context) {
        this(context, null);
    }

    public ShapeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    /**
     * Every field must be filled before createShape runs, because createShape reads them; the
     * setBackground call at the end replaces any background set in the layout.
     */
    public ShapeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView);
        mLineWidth = typedArray.getDimension(R.styleable.ShapeTextView_tv_shape_line_width, 0);
        mRadius = typedArray.getDimension(R.styleable.ShapeTextView_tv_shape_radius, 0);
        mLeftTopRadius = typedArray.getDimension(R.styleable.ShapeTextView_tv_shape_left_top_radius, 0);
        mLeftBottomRadius = typedArray.getDimension(R.styleable.ShapeTextView_tv_shape_left_bottom_radius, 0);
        mRightTopRadius = typedArray.getDimension(R.styleable.ShapeTextView_tv_shape_right_top_radius, 0);
        mRightBottomRadius = typedArray.getDimension(R.styleable.ShapeTextView_tv_shape_right_bottom_radius, 0);
        String lineColor = typedArray.getString(R.styleable.ShapeTextView_tv_shape_line_color);
        if (!TextUtils.isEmpty(lineColor)) {
            mLineColor = lineColor;
        }
        String contentColor = typedArray.getString(R.styleable.ShapeTextView_tv_shape_content_color);
        if (!TextUtils.isEmpty(contentColor)) {
            mContentColor = contentColor;
        }
        typedArray.recycle();
        setBackground(createShape());
    }

    private GradientDrawable createShape() {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // A uniform radius of exactly 0 falls through to the per-corner branch. The eight entries
        // are x/y pairs for top-left, top-right, bottom-right and bottom-left, so a left-top
        // radius of 8px alone gives {8,8,0,0,0,0,0,0}.
        if (mRadius != 0) {
            gradientDrawable.setCornerRadius(mRadius);
        } else {
            float[] radius = new float[8];
            radius[0] = radius[1] = mLeftTopRadius;
            radius[2] = radius[3] = mRightTopRadius;
            radius[4] = radius[5] = mRightBottomRadius;
            radius[6] = radius[7] = mLeftBottomRadius;
            gradientDrawable.setCornerRadii(radius);
        }
        // A colour string that Color.parseColor rejects throws IllegalArgumentException, so the
        // view fails to construct.
        gradientDrawable.setColor(Color.parseColor(mContentColor));
        // The width is truncated, so 1.5px becomes a 1px stroke; a width of 0 leaves no visible
        // border.
        gradientDrawable.setStroke((int) mLineWidth, Color.parseColor(mLineColor));
        return gradientDrawable;
    }
}
