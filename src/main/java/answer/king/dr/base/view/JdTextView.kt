/*
 * A bold text view. The typeface set in init replaces any typeface from the layout attributes,
 * because init runs after the parent constructor.
 */
package answer.king.dr.base.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A number text drawn in bold.
 */
class JdTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    init {
        typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }
}
