package answer.king.dr.base.utils

import android.app.Dialog
import answer.king.dr.base.bean.AnswerGameInfo
import answer.king.dr.base.bean.SignInfo
import answer.king.dr.base.home.HomeMediaPlayer
import answer.king.dr.base.home.HomeMediaPlayerManager
import answer.king.dr.common.constants.BaseMMKVConstants
import com.xlhd.basecommon.utils.MMKVUtil
import java.lang.ref.WeakReference

/**
 * Process-wide page state shared by the home, answer and wallet pages, and the dialogs now open.
 */
class CommonStepUtils {
    @JvmField var mIsWithdrawalPage = false
    @JvmField var mIsOutRedGroupEnter = false
    @JvmField var mIsBackGroundEnter = false
    @JvmField var mIsOutEnter = false
    @JvmField var mIsShowAnswerDialog = false
    @JvmField var mIsOutEnterAnswerOne = false
    @JvmField var mIsOutEnterAnswerTwo = false
    @JvmField var mIsOutEnterAnswerResult = false

    private val dialogs = ArrayList<WeakReference<Dialog>>()

    fun setMIsWithdrawalPage(value: Boolean) {
        mIsWithdrawalPage = value
    }

    fun setMIsOutRedGroupEnter(value: Boolean) {
        mIsOutRedGroupEnter = value
    }

    fun getMIsBackGroundEnter(): Boolean = mIsBackGroundEnter

    fun setMIsBackGroundEnter(value: Boolean) {
        mIsBackGroundEnter = value
    }

    fun setMIsOutEnter(value: Boolean) {
        mIsOutEnter = value
    }

    fun addDialog(dialog: Dialog) {
        synchronized(dialogs) {
            dialogs.removeAll { it.get() == null }
            dialogs.add(WeakReference(dialog))
        }
    }

    /**
     * The home page may show an ad only while none of the registered dialogs is showing.
     */
    fun getHomeIsShowAd(): Boolean {
        synchronized(dialogs) {
            return dialogs.none { it.get()?.isShowing == true }
        }
    }

    /**
     * The new-user red packet guide has been done.
     */
    fun getIsGetNewRedPacketGuide(): Boolean =
        MMKVUtil.get(BaseMMKVConstants.MMKV_USER_IS_NEW_SIGN_REWARD_GUIDE, false)

    /**
     * Signed in today, as the last sign-in list said.
     */
    fun getIsSignSuccess(): Boolean = SignInfo().data.today_signed == 1

    fun isLimitGetReward(): Boolean = AnswerGameInfo().data.isLimitGetReward

    /**
     * A page went away or a dialog covers it: the voice prompt and the question audio stop.
     */
    fun onStop() {
        HomeMediaPlayer.getInstance().releaseGuide2Player()
        HomeMediaPlayerManager.getInstance().pauseMusic()
    }

    companion object {
        private val instance = CommonStepUtils()

        @JvmStatic
        fun getInstance(): CommonStepUtils = instance
    }
}
