/*
 * A RelativeLayout that paints its background as a rounded, stroked GradientDrawable built from
 * custom XML attributes. The three-argument constructor reads line width, corner radii and colors,
 * stores them and sets the background. The other constructors delegate to it, so each final field
 * is assigned once. getDrawable builds a new drawable from the stored values on every call.
 */
package answer.king.dr.common.view.shape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import answer.king.dr.common.R;

@SuppressLint("AppCompatCustomView")
public class ShapeRelativeLayoutView extends RelativeLayout {

    public ShapeRelativeLayoutView(Context context) {
        this(context, null);
    }

    public ShapeRelativeLayoutView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Defaults to "#00000000", fully transparent in #AARRGGBB form, kept when the attribute is
     * missing or empty. The initializer runs after super returns and before the constructor body
     * reads attributes.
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
     * A non-zero uniform radius takes priority. Otherwise the array lists x and y radii per corner
     * in the order top-left, top-right, bottom-right, bottom-left; for example, top corners of
     * 12px each give {12,12,12,12,0,0,0,0}.
     */
    public GradientDrawable getDrawable() {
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
        // Color.parseColor throws IllegalArgumentException on a string it can't read, so a bad
        // color attribute fails inflation.
        gradientDrawable.setColor(Color.parseColor(mContentColor));
        // The cast truncates the stroke width to whole pixels, so 0.5px becomes 0.
        gradientDrawable.setStroke((int) mLineWidth, Color.parseColor(mLineColor));
        return gradientDrawable;

    }

    public ShapeRelativeLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性的集合
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeRelativeLayoutView);
        // getDimension returns pixels already scaled from the XML units, or 0 when the attribute
        // is absent.
        mLineWidth = typedArray.getDimension(R.styleable.ShapeRelativeLayoutView_rl_shape_line_width,0);
        mRadius = typedArray.getDimension(R.styleable.ShapeRelativeLayoutView_rl_shape_radius,0);
        mLeftTopRadius = typedArray.getDimension(R.styleable.ShapeRelativeLayoutView_rl_shape_left_top_radius,0);
        mLeftBottomRadius = typedArray.getDimension(R.styleable.ShapeRelativeLayoutView_rl_shape_left_bottom_radius, 0);
        mRightTopRadius = typedArray.getDimension(R.styleable.ShapeRelativeLayoutView_rl_shape_right_top_radius,0);
        mRightBottomRadius = typedArray.getDimension(R.styleable.ShapeRelativeLayoutView_rl_shape_right_bottom_radius,0);
        String lineColor = typedArray.getString(R.styleable.ShapeRelativeLayoutView_rl_shape_line_color);
        if (!TextUtils.isEmpty(lineColor)) {
            mLineColor = lineColor;
        }
        String contentColor = typedArray.getString(R.styleable.ShapeRelativeLayoutView_rl_shape_content_color);
        if (!TextUtils.isEmpty(contentColor)) {
            mContentColor = contentColor;
        }
        // Recycled only after all reads, since a recycled TypedArray must not be used again.
        typedArray.recycle();
        // Runs last because getDrawable reads every field set above.
        setBackground(getDrawable());
    }
}
