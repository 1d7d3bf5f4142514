/*
 * Shows and hides the loading overlay, centred toasts and a single tip dialog. Every action is
 * posted to the main looper, so callers on any thread can use it. CommonLoadingManager draws the
 * loading overlay itself. This object only holds the tip dialog now shown, which showTip replaces
 * and which its timer and dismiss clear.
 */
package answer.king.dr.base.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import answer.king.dr.base.dialog.CommonLoadingManager
import answer.king.dr.base.extension.dp2px
import com.xlhd.basecommon.utils.BaseCommonUtil

/**
 * The loading overlay, the view toast and the short tip overlays, always driven from the main
 * thread.
 */
object LoadingUtils {
    private val handler = Handler(Looper.getMainLooper())
    /**
     * The tip now on screen. It is read and written only inside main-thread posts.
     */
    private var tipDialog: Dialog? = null

    fun show(context: Context?, msg: String?) {
        handler.post { CommonLoadingManager.instance.showLoading(context, msg) }
    }

    fun dismiss() {
        handler.post {
            CommonLoadingManager.instance.hideLoading()
            // dismiss also closes any tip, timed or not.
            hideTip()
        }
    }

    /**
     * A toast in the middle of the screen.
     */
    fun showViewToast(msg: String?) {
        // Checked before posting, so nothing is queued for an empty message.
        if (msg.isNullOrEmpty()) return
        handler.post {
            val toast = Toast.makeText(BaseCommonUtil.getApp(), msg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()
        }
    }

    /**
     * A text overlay over the page; it hides itself after durationMs when that is above 0, else on
     * dismiss().
     */
    fun showTip(context: Context?, text: CharSequence, durationMs: Long) {
        handler.post {
            // Closes the previous tip first, so at most one is held.
            hideTip()
            if (context == null) return@post
            val textView = TextView(context)
            textView.text = text
            textView.setTextColor(Color.WHITE)
            textView.textSize = 16f
            textView.gravity = Gravity.CENTER
            // dp2px rounds to the nearest pixel: 20dp at density 2 gives 40.5, which becomes 40
            // px.
            val pad = dp2px(20f)
            textView.setPadding(pad, pad, pad, pad)
            textView.background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = dp2px(10f).toFloat()
            }
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(textView)
            // The window background is cleared so only the rounded text box is visible.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            try {
                dialog.show()
                // The dialog is kept only when show succeeds. For example, it is not kept when
                // show throws because the context's window is gone.
                tipDialog = dialog
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (durationMs > 0) {
                // The identity check keeps an old timer from closing a newer tip. Say tip A is
                // shown for 2000ms and tip B appears at 1000ms: A's timer fires at 2000, finds B
                // and leaves it open.
                handler.postDelayed({ if (tipDialog === dialog) hideTip() }, durationMs)
            }
        }
    }

    private fun hideTip() {
        try {
            tipDialog?.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Cleared even if dismiss threw, so the next tip starts clean.
        tipDialog = null
    }
}
