/*
 * add registers strips. addDanMu builds a separate TextView for each visible strip, so one comment
 * shows on every strip, and slides it left, removing it when the slide ends. release clears and
 * hides each strip and drops them all, after which addDanMu does nothing until strips are added
 * again.
 */
package answer.king.dr.base.danmu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import answer.king.dr.base.danmu.model.DanmakuEntity
import answer.king.dr.base.extension.dp2px

/**
 * Puts bullet comments on its strips: each enters at the right edge and scrolls out at the left.
 */
class DmHelper(context: Context) {
    private val surfaces = ArrayList<DmSurfaceView>()

    fun add(surface: DmSurfaceView?) {
        // A null strip is ignored. A strip added twice gets each comment twice.
        surface?.let { surfaces.add(it) }
    }

    /**
     * highlight draws the comment on a stronger background.
     */
    fun addDanMu(context: Context, entity: DanmakuEntity, highlight: Boolean) {
        for (surface in surfaces) {
            // Strips hidden through hideAllDanMuView(true) are skipped.
            if (surface.visibility != View.VISIBLE) continue
            val item = TextView(context)
            item.text = Html.fromHtml("${entity.name}<font color='#FFE45C'>${entity.text}</font>")
            item.setTextColor(Color.WHITE)
            item.textSize = 12f
            item.maxLines = 1
            item.setPadding(dp2px(10f), dp2px(3f), dp2px(10f), dp2px(3f))
            item.background = GradientDrawable().apply {
                setColor(if (highlight) Color.parseColor("#CCE1463C") else Color.parseColor("#66000000"))
                cornerRadius = dp2px(12f).toFloat()
            }
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL or Gravity.START
            )
            surface.addView(item, params)
            // Starting at the strip's width puts the item's left edge on the strip's right edge,
            // just out of view.
            item.translationX = surface.width.toFloat()
            // Posting waits for layout, so item.width is measured. Before layout it is 0, and the
            // end point would not move the item fully past the left edge.
            item.post {
                item.animate()
                    .translationX(-item.width.toFloat())
                    .setDuration(DURATION)
                    .setInterpolator(LinearInterpolator())
                    .withEndAction { surface.removeView(item) }
                    .start()
            }
        }
    }

    fun release() {
        for (surface in surfaces) {
            surface.hideAllDanMuView(true)
        }
        surfaces.clear()
    }

    companion object {
        /**
         * Every comment takes the same 6 seconds, so longer comments and wider strips move faster.
         */
        private const val DURATION = 6000L
    }
}
