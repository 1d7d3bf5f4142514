package answer.king.dr.base.utils

import android.os.SystemClock
import android.view.View

/**
 * Tells a repeated tap within the interval from a real one, per view or per key.
 */
class FastClickUtils {
    private val lastClicks = HashMap<Any, Long>()

    fun isFastClick(view: View): Boolean = isFastClick(view.id)

    fun isFastClick(key: Any): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[key]
        if (last != null && now - last < INTERVAL) {
            return true
        }
        lastClicks[key] = now
        return false
    }

    companion object {
        private const val INTERVAL = 800L
        const val RANOM_MSG6 = "ranom_msg6"
        private val instance = FastClickUtils()

        @JvmStatic
        fun getInstance(): FastClickUtils = instance

        /**
         * A checker of its own, not shared with other screens.
         */
        @JvmStatic
        fun getNewInstance(): FastClickUtils = FastClickUtils()
    }
}
