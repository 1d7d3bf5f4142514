/*
 * Wraps Glide image loads with a guard that drops any request whose context is null or a finishing
 * or destroyed activity. Application and other non-activity contexts always load.
 */
package answer.king.dr.base.utils

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

/**
 * Loads images into views, skipping views of a finished activity.
 */
class GlideManageUtils {

    fun loadImage(context: Context?, imageView: ImageView, url: String?) {
        if (!canLoad(context)) return
        // canLoad has already ruled out null here.
        Glide.with(context!!).load(url).into(imageView)
    }

    fun loadImage(context: Context?, imageView: ImageView, url: String?, @DrawableRes placeholder: Int) {
        if (!canLoad(context)) return
        // The same drawable shows while loading and when the load fails.
        Glide.with(context!!).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    private fun canLoad(context: Context?): Boolean {
        if (context == null) return false
        // Glide.with rejects a destroyed activity with an exception, so such requests are skipped.
        return !(context is Activity && (context.isFinishing || context.isDestroyed))
    }

    companion object {
        private val instance = GlideManageUtils()

        @JvmStatic
        fun getInstance(): GlideManageUtils = instance
    }
}
