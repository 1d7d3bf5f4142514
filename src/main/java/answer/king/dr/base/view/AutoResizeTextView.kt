/*
 * Fits one line of text into the width it is measured at by lowering the pixel font size just
 * before the normal measure pass runs.
 */
package answer.king.dr.base.view

import android.content.Context
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

/**
 * A one-line text that shrinks its font, down to half the set size, until the text fits the
 * width.
 */
class AutoResizeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Read once at construction, so every measure pass starts again from the size set by the
     * layout or style, not from a size shrunk earlier.
     */
    private val maxTextSize = textSize

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED && width > 0) {
            var size = maxTextSize
            val measurePaint = TextPaint(paint)
            measurePaint.textSize = size
            val content = text.toString()
            // Steps of 1 px. For example, from 40 px the loop stops at 20 px at the latest,
            // because 20 is not above 40 / 2, even if the text still overflows.
            while (size > maxTextSize / 2 && measurePaint.measureText(content) > width) {
                size -= 1f
                measurePaint.textSize = size
            }
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
