/*
 * Gives a TextView the bold face of the system's condensed sans-serif family, set once in the
 * constructor.
 */
package answer.king.dr.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text in the condensed bold face used for amounts.
 */
@SuppressLint("AppCompatCustomView")
public class DinConDensedBoldTextView extends TextView {

    public DinConDensedBoldTextView(Context context) {
        this(context, null);
    }

    public DinConDensedBoldTextView(Context context, AttributeSet attrs) {
        // The textViewStyle default keeps the theme's normal TextView styling, which a default of
        // 0 would drop.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DinConDensedBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // This runs after super, so it replaces any typeface that came from XML attributes.
        setTypeface(Typeface.create("sans-serif-condensed", Typeface.BOLD));
    }
}
