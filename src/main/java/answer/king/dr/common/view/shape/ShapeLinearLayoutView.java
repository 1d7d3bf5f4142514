/*
 * A LinearLayout whose background is either a solid rounded shape or a linear gradient, chosen by
 * a gradient orientation attribute and built from custom XML attributes. The three-argument
 * constructor reads every attribute once, stores it, and calls getDrawable, which builds the
 * GradientDrawable and sets it as the background itself instead of returning it. The shorter
 * constructors delegate to that constructor, so each final field is assigned once. Calling
 * getDrawable again rebuilds the background from the stored values.
 */
package answer.king.dr.common.view.shape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import answer.king.dr.common.R;

@SuppressLint("AppCompatCustomView")
public class ShapeLinearLayoutView extends LinearLayout {
    public ShapeLinearLayoutView(Context context) {
        this(context, null);
    }

    public ShapeLinearLayoutView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults to "#00000000", fully transparent, kept when the attribute is missing or empty.
     * Initializers run after super returns and before the constructor body.
     */
    private String mLineColor = "#00000000";
    private String mContentColor = "#00000000";
    private final float mLineWidth;
    private final float mRadius;
    private final float mLeftTopRadius;
    private final float mLeftBottomRadius;
    private final float mRightTopRadius;
    private final float mRightBottomRadius;
    /**
     * The three gradient colors are always overwritten in the constructor by getString, which
     * returns null when an attribute is absent.
     */
    private String mStartColor = "#00000000";
    private String mEndColor = "#00000000";
    private String mMiddleColor = "#00000000";
    /**
     * -1 means a solid fill. Values 0 to 7 pick a gradient direction, and this is also getInt's
     * default when the attribute is absent.
     */
    private int mOrientation = -1;

    /**
     * Two branches share the same corner and stroke logic. They differ in the fill: gradient
     * colors when an orientation is set, or the solid content color otherwise.
     */
    public void getDrawable() {
        if (mOrientation >= 0) {
            // A middle stop is used only when a middle color is set and isn't the transparent
            // default, compared case-insensitively. For example, start "#FF0000", no middle and
            // end "#0000FF" gives a two-color gradient.
            boolean isTri = !TextUtils.isEmpty(mMiddleColor) && !mMiddleColor.equalsIgnoreCase("#00000000");
            int[] colors = {
                    Color.parseColor(mStartColor),
                    Color.parseColor(mEndColor)
            };
            if (isTri) {
                colors = new int[]{
                        Color.parseColor(mStartColor),
                        Color.parseColor(mMiddleColor),
                        Color.parseColor(mEndColor)
                };
            }
            // Values 0 to 7 map one-to-one to these directions: 0 top to bottom, 2 right to left,
            // 4 bottom to top, 6 left to right, and the odd values to the diagonals. Any larger
            // value falls back to TOP_BOTTOM.
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;
            if (mOrientation == 0) {
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
            } else if (mOrientation == 1) {
                orientation = GradientDrawable.Orientation.TR_BL;
            } else if (mOrientation == 2) {
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
            } else if (mOrientation == 3) {
                orientation = GradientDrawable.Orientation.BR_TL;
            } else if (mOrientation == 4) {
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
            } else if (mOrientation == 5) {
                orientation = GradientDrawable.Orientation.BL_TR;
            } else if (mOrientation == 6) {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
            } else if (mOrientation == 7) {
                orientation = GradientDrawable.Orientation.TL_BR;
            }
            final GradientDrawable gradientDrawable = new GradientDrawable(orientation, colors);
            // A non-zero uniform radius overrides the per-corner values. Otherwise the eight
            // entries are x/y pairs for top-left, top-right, bottom-right and bottom-left; for
            // example, a top-left radius of 10px alone gives {10,10,0,0,0,0,0,0}.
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
            // The gradient branch never uses mContentColor, since the gradient colors fill the
            // shape. The stroke width is truncated to whole pixels by the cast.
            gradientDrawable.setStroke((int) mLineWidth, Color.parseColor(mLineColor));
            setBackground(gradientDrawable);
        } else {
            // Solid branch, taken when mOrientation is negative, as with the default -1.
            final GradientDrawable gradientDrawable = new GradientDrawable();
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
            // Color.parseColor throws IllegalArgumentException on an unreadable string, so a bad
            // color attribute fails inflation.
            gradientDrawable.setColor(Color.parseColor(mContentColor));
            gradientDrawable.setStroke((int) mLineWidth, Color.parseColor(mLineColor));
            setBackground(gradientDrawable);
        }
    }

    public ShapeLinearLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性的集合
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeLinearLayoutView);
        // getDimension returns pixels, or 0 when the attribute is absent.
        mLineWidth = typedArray.getDimension(R.styleable.ShapeLinearLayoutView_ll_shape_line_width,0);
        mRadius = typedArray.getDimension(R.styleable.ShapeLinearLayoutView_ll_shape_radius,0);
        mLeftTopRadius = typedArray.getDimension(R.styleable.ShapeLinearLayoutView_ll_shape_left_top_radius,0);
        mLeftBottomRadius = typedArray.getDimension(R.styleable.ShapeLinearLayoutView_ll_shape_left_bottom_radius, 0);
        mRightTopRadius = typedArray.getDimension(R.styleable.ShapeLinearLayoutView_ll_shape_right_top_radius,0);
        mRightBottomRadius = typedArray.getDimension(R.styleable.ShapeLinearLayoutView_ll_shape_right_bottom_radius,0);
        String lineColor = typedArray.getString(R.styleable.ShapeLinearLayoutView_ll_shape_line_color);
        if (!TextUtils.isEmpty(lineColor)) {
            mLineColor = lineColor;
        }
        String contentColor = typedArray.getString(R.styleable.ShapeLinearLayoutView_ll_shape_content_color);
        if (!TextUtils.isEmpty(contentColor)) {
            mContentColor = contentColor;
        }
        // Unlike the line and content colors, these assignments keep no default: a missing
        // attribute leaves the field null.
        mStartColor = typedArray.getString(R.styleable.ShapeLinearLayoutView_ll_shape_gradient_start_color);
        mMiddleColor = typedArray.getString(R.styleable.ShapeLinearLayoutView_ll_shape_gradient_middle_color);
        mEndColor = typedArray.getString(R.styleable.ShapeLinearLayoutView_ll_shape_gradient_end_color);
        mOrientation = typedArray.getInt(R.styleable.ShapeLinearLayoutView_ll_shape_gradient_orientation,-1);
        // Recycled after the last read, since a recycled TypedArray must not be read again.
        typedArray.recycle();
        // Called last because it reads every field assigned above. It sets the background itself.
        getDrawable();
    }

}
