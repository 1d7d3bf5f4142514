package answer.king.dr.base.utils

/**
 * Runs a step at once and keeps a failure inside it from reaching the caller.
 */
class RunUtils {

    fun run(runnable: Runnable) {
        try {
            runnable.run()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private val instance = RunUtils()

        @JvmStatic
        fun getInstance(): RunUtils = instance
    }
}
