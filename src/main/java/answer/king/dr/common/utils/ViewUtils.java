/*
 * Puts one drawable, loaded from a resource id, on the left or top of a TextView at its own size,
 * and clears the other three sides.
 */
package answer.king.dr.common.utils;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class ViewUtils {

    public static void setDrawableLeft(TextView view, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableRes);
        // Intrinsic bounds mean the drawable needs no setBounds call first.
        view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    public static void setDrawableTop(TextView view, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), drawableRes);
        view.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    }
}
