package answer.king.dr.base.extension

import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.xlhd.basecommon.utils.BaseCommonUtil

fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

@JvmName("floatDp2px")
fun Float.dp2px(): Int = dp2px(this)

fun Int.toColor(context: Context?): Int =
    ContextCompat.getColor(context ?: BaseCommonUtil.getApp(), this)

/**
 * Inflates this layout through data binding.
 */
fun <T : ViewDataBinding> Int.inflateBinding(context: Context, parent: ViewGroup?, attach: Boolean): T =
    DataBindingUtil.inflate(LayoutInflater.from(context), this, parent, attach)

/**
 * Shows the html pieces joined as one text.
 */
fun TextView.setHtmlText(vararg html: String) {
    text = Html.fromHtml(html.joinToString(""))
}

@JvmName("setHtmlTextOf")
fun setHtmlText(textView: TextView, vararg html: String) = textView.setHtmlText(*html)

/**
 * A short toast on the main thread; an empty message shows nothing.
 */
fun showToast(msg: String?) {
    if (msg.isNullOrEmpty()) return
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(BaseCommonUtil.getApp(), msg, Toast.LENGTH_SHORT).show()
    }
}

@JvmName("showToastOf")
fun String?.showToast() = showToast(this)

/**
 * Counts textView down from count seconds, one a second, then hides it and runs runnable. The
 * ticks run on the layout's queue, so they start once it is shown.
 */
fun ViewDataBinding.initCountDownView(textView: TextView, count: Int = 3, runnable: Runnable) {
    val root = this.root
    textView.visibility = View.VISIBLE
    val tick = object : Runnable {
        var left = count
        override fun run() {
            if (left <= 0) {
                textView.visibility = View.GONE
                runnable.run()
                return
            }
            textView.text = "${left}s"
            left--
            root.postDelayed(this, 1000)
        }
    }
    tick.run()
}
