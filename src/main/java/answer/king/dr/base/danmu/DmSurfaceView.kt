package answer.king.dr.base.danmu

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The strip the bullet comments scroll across.
 */
class DmSurfaceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Hiding clears the comments on the strip; showing lets new ones in again.
     */
    fun hideAllDanMuView(hidden: Boolean) {
        if (hidden) {
            for (i in 0 until childCount) {
                getChildAt(i).animate().cancel()
            }
            removeAllViews()
        }
        visibility = if (hidden) INVISIBLE else VISIBLE
    }
}
