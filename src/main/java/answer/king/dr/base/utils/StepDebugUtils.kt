/*
 * Exposes one shared instance whose isDebug always returns false, reached through getInstance.
 */
package answer.king.dr.base.utils

class StepDebugUtils {
    fun isDebug() : Boolean{
        return false
    }

    object StepDebugHolder{
        val instance = StepDebugUtils()
    }
    companion object{
        @JvmStatic
        fun getInstance(): StepDebugUtils {
            return StepDebugHolder.instance
        }
    }


}
