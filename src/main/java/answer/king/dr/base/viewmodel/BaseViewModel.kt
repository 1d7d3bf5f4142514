package answer.king.dr.base.viewmodel

import a.quick.answer.ad.common.BazPreLoadHelper
import a.quick.answer.ad.listener.OnAggregationListener
import a.quick.answer.ad.model.AdData
import a.quick.answer.ad.model.Parameters
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.View
import androidx.lifecycle.ViewModel
import answer.king.dr.base.bean.AnswerPersonalInfo
import answer.king.dr.base.bean.SignAdInfo
import answer.king.dr.base.bean.getSceneInfo
import answer.king.dr.base.extension.showToast
import answer.king.dr.base.utils.LoadingUtils
import answer.king.dr.common.base.BaseAdAssistant
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base of the page view models: loading and toasts, delayed and background steps, the position-7
 * reward video and the players named by the bullet comments.
 */
open class BaseViewModel : ViewModel() {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun showLoading(context: Context?) = showLoading(context, "")

    fun showLoading(context: Context?, msg: String) = LoadingUtils.show(context, msg)

    fun hideLoading() = LoadingUtils.dismiss()

    fun showToast(msg: String?) = msg.showToast()

    fun showViewToast(msg: String?) = LoadingUtils.showViewToast(msg)

    /**
     * A result tip in html shown for ms milliseconds (only when isShow).
     */
    fun showToLifeSuccess(context: Context?, html: String, isShow: Boolean, ms: Int) {
        if (isShow) LoadingUtils.showTip(context, Html.fromHtml(html), ms.toLong())
    }

    /**
     * A tip over the page: while isLoading it stays until hideLoading, else it goes after 1.5 s
     * (isAutoHide) or on hideLoading.
     */
    fun showCoinLoading(context: Context?, msg: String, isLoading: Boolean, isAutoHide: Boolean) {
        LoadingUtils.showTip(context, msg, if (!isLoading && isAutoHide) TIP_MS else 0L)
    }

    /**
     * A tip in html next to the answer; it goes after 1.5 s when isAutoHide.
     */
    fun showLoading5(
        context: Context?, html: String, isAutoHide: Boolean, isLoading: Boolean, isCancel: Boolean,
        anchor: View?
    ) {
        LoadingUtils.showTip(context, Html.fromHtml(html), if (isAutoHide) TIP_MS else 0L)
    }

    fun tryCatch(runnable: Runnable) {
        try {
            runnable.run()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs block off the main thread and returns when it is done.
     */
    suspend fun postToIoThread(block: () -> Unit) {
        withContext(Dispatchers.IO) { block() }
    }

    /**
     * Runs block on the main thread after ms milliseconds.
     */
    fun delayTime(ms: Long, block: () -> Unit) {
        mainHandler.postDelayed({ block() }, ms)
    }

    fun delayTime(ms: Long, runnable: Runnable) {
        mainHandler.postDelayed(runnable, ms)
    }

    override fun onCleared() {
        mainHandler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    /**
     * Plays the reward video of position 7; when it was watched to the end, block gets the proof
     * for the claim, else fail runs.
     */
    fun toCommonP7PositionPlayVideo(
        context: Context?, type: Int, signDay: Int, fail: Runnable?, onRender: Runnable?,
        block: (String?) -> Unit
    ) {
        val scene = getSceneInfo(type, signDay)
        val child = BazPreLoadHelper.findNewPreload(POSITION_P7)
        val netAdInfo = BazPreLoadHelper.getCacheNetAdInfo(POSITION_P7)
        var pending = true
        BaseAdAssistant.getInstance().renderAd(POSITION_P7, scene, object : OnAggregationListener() {
            override fun onRenderingSuccess(adType: Int?, parameters: Parameters?, adData: AdData?) {
                super.onRenderingSuccess(adType, parameters, adData)
                onRender?.run()
            }

            override fun onEnd(aggregationType: Int?, rendType: Int?) {
                super.onEnd(aggregationType, rendType)
                if (!pending) return
                pending = false
                if (BazPreLoadHelper.isReward(POSITION_P7)) {
                    block(SignAdInfo().toEncryptedIncentiveAdVideo(child, netAdInfo, POSITION_P7, scene))
                } else {
                    fail?.run()
                }
            }
        })
    }

    /**
     * Reads the players for the bullet comments from the asset file and hands them over on the
     * main thread; nothing is handed over when the file can't be read.
     */
    fun readAnswerGameInfo(context: Context?, block: (AnswerPersonalInfo) -> Unit) {
        if (context == null) return
        try {
            val text = context.assets.open(PERSONAL_FILE).bufferedReader().use { it.readText() }
            val info = Gson().fromJson(text, AnswerPersonalInfo::class.java) ?: return
            mainHandler.post { block(info) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        private const val POSITION_P7 = 7
        private const val TIP_MS = 1500L
        private const val PERSONAL_FILE = "answer_personal.json"
        private val shared by lazy { BaseViewModel() }

        @get:JvmName("instance")
        val instance: BaseViewModel
            get() = shared

        fun getInstance(): BaseViewModel = shared
    }
}
