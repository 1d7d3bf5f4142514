package answer.king.dr.delay

import android.app.Application
import android.content.Context
import com.xlhd.LockApplication
import com.xlhd.basecommon.utils.MMKVUtil
import com.xlhd.basecommon.utils.SharedPrefsUtil

/**
 * Holds back the keep-alive service and its resident notification until the user has accepted
 * the agreement. The application asks shouldDelay before starting them; deal starts them once the
 * agreement is accepted (the agree button, or the remote start config arriving afterwards).
 */
object DelayAliveManager {
    private const val KEY_AGREE = "key_is_agree_agreement"
    private const val KEY_CLICK_URL = "key_delay_click_url_time"

    private var application: Application? = null
    private var mainProcess = false
    private var started = false

    /**
     * 记录当前进程，只有主进程会启动保活
     */
    fun checkProcess(app: Application, processName: String?) {
        application = app
        mainProcess = processName == null || processName == app.packageName
    }

    fun shouldDelay(context: Context): Boolean {
        return !SharedPrefsUtil.getBoolean(context, KEY_AGREE, false)
    }

    /**
     * 同意协议后启动保活，每个进程只启动一次
     */
    fun deal() {
        val app = application ?: return
        if (!mainProcess || started || shouldDelay(app)) {
            return
        }
        started = true
        if (app is LockApplication) {
            app.startServiceAndShowPermanentNotification()
        }
    }

    /**
     * 用户在协议弹窗里点开了协议页面
     */
    fun setClickUrl() {
        MMKVUtil.set(KEY_CLICK_URL, System.currentTimeMillis())
    }
}
