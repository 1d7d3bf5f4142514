package answer.king.dr.base.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.xlhd.basecommon.utils.BaseCommonUtil

/**
 * Runs UI work only on a live activity: the given one, or the top one when none (or no activity)
 * is given.
 */
class ContextUtils {

    fun activityIsNotFinish(context: Context?, block: (Context) -> Unit) {
        val activity = (context as? Activity)?.takeIf { isAlive(it) }
            ?: BaseCommonUtil.getTopActivity()?.takeIf { isAlive(it) }
            ?: return
        block(activity)
    }

    /**
     * The same, run on the main thread.
     */
    fun activityIsNotFinishB(context: Context?, block: (Context) -> Unit) {
        Handler(Looper.getMainLooper()).post { activityIsNotFinish(context, block) }
    }

    private fun isAlive(activity: Activity) = !activity.isFinishing && !activity.isDestroyed

    companion object {
        private val instance = ContextUtils()

        @JvmStatic
        fun getInstance(): ContextUtils = instance
    }
}
