package answer.king.dr.utils

import android.app.Activity
import answer.king.dr.base.home.HomeMediaPlayer
import answer.king.dr.wd.manager.WithdrawManager

/**
 * Steps of the new-user guide started from events: the confirm-info dialog of the withdrawal
 * guide, and stopping the guide's voice once the guide is cancelled.
 */
class GuideNewPersonalUtils private constructor() {

    companion object {
        private val INSTANCE: GuideNewPersonalUtils by lazy { GuideNewPersonalUtils() }

        @JvmStatic
        fun getInstance(): GuideNewPersonalUtils {
            return INSTANCE
        }
    }

    /**
     * 取消新用户指引
     */
    fun cancelNewUserGuide() {
        HomeMediaPlayer.getInstance().releaseHomeGuide()
    }

    fun showConfirmInfoDialog(activity: Activity?) {
        if (activity == null || activity.isFinishing) {
            return
        }
        WithdrawManager.getInstance().showConfirmInfoDialog(activity)
    }
}
