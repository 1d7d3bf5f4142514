/*
 * An ImageView whose background is a rounded, stroked GradientDrawable built from custom XML
 * attributes, while the image itself is set the usual way. The three-argument constructor reads
 * line width, corner radii and colors, stores them and then applies the shape. The shorter
 * constructors delegate to it, so each final field is assigned once.
 */
package answer.king.dr.common.view.shape;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import answer.king.dr.common.R;

@SuppressLint("AppCompatCustomView")
public class ShapeImageView extends ImageView {
    public ShapeImageView(Context context) {
        this(context, null);
    }

    public ShapeImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Default color "#00000000", fully transparent in #AARRGGBB form, kept when the attribute is
     * missing or empty. The initializer runs after super returns, so the constructor body can
     * overwrite it.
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
     * Builds the background shape; ImageView.getDrawable() keeps returning the image content.
     */
    public GradientDrawable getShapeDrawable() {
        final GradientDrawable gradientDrawable = new GradientDrawable();
        // A non-zero uniform radius overrides the per-corner values. Otherwise each corner gets
        // equal x and y radii in the order top-left, top-right, bottom-right, bottom-left. For
        // example, right-bottom 6px alone gives {0,0,0,0,6,6,0,0}.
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
        // Color.parseColor throws IllegalArgumentException on an unreadable string, so a bad color
        // attribute fails the constructor.
        gradientDrawable.setColor(Color.parseColor(mContentColor));
        // The cast truncates the stroke width to whole pixels, so 2.7px becomes 2.
        gradientDrawable.setStroke((int) mLineWidth, Color.parseColor(mLineColor));
        return gradientDrawable;

    }

    public ShapeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义属性的集合
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeImageView);
        // Dimensions come back in pixels, scaled from the units written in XML. Each is 0 when the
        // attribute is absent.
        mLineWidth = typedArray.getDimension(R.styleable.ShapeImageView_iv_shape_line_width,0);
        mRadius = typedArray.getDimension(R.styleable.ShapeImageView_iv_shape_radius,0);
        mLeftTopRadius = typedArray.getDimension(R.styleable.ShapeImageView_iv_shape_left_top_radius,0);
        mLeftBottomRadius = typedArray.getDimension(R.styleable.ShapeImageView_iv_shape_left_bottom_radius, 0);
        mRightTopRadius = typedArray.getDimension(R.styleable.ShapeImageView_iv_shape_right_top_radius,0);
        mRightBottomRadius = typedArray.getDimension(R.styleable.ShapeImageView_iv_shape_right_bottom_radius,0);
        String lineColor = typedArray.getString(R.styleable.ShapeImageView_iv_shape_line_color);
        if (!TextUtils.isEmpty(lineColor)) {
            mLineColor = lineColor;
        }
        String contentColor = typedArray.getString(R.styleable.ShapeImageView_iv_shape_content_color);
        if (!TextUtils.isEmpty(contentColor)) {
            mContentColor = contentColor;
        }
        // Done only after every attribute is read, since a recycled TypedArray may not be read
        // again.
        typedArray.recycle();
        // Must run last, since getShapeDrawable reads the fields filled above.
        setBackground(getShapeDrawable());
    }
}
