/*
 * Fetches countdown red-packet data and grants its reward after a rewarded video, handing results
 * to callers through nullable callbacks. toCountDownDialogPlayVideo reads preload ad info, plays
 * the video through RedPAdManager, and when the ad ends with the reward earned, encrypts that info
 * into the request sent by getCountDownRedPacketReward. A granted reward posts two event-bus
 * messages and shows a success dialog if the activity is still alive. The canReward flag, shared
 * between a playback and its listener, limits reward handling to one onEnd per playback.
 */
package answer.king.dr.rg.countdownred.viewmodel

import a.quick.answer.ad.common.BazPreLoadHelper
import a.quick.answer.ad.listener.OnAggregationListener
import a.quick.answer.ad.model.AdData
import a.quick.answer.ad.model.Parameters
import a.quick.answer.ad.network.ResponseHelper

import android.app.Activity
import android.content.Context

import answer.king.dr.base.bean.SceneCodeType
import answer.king.dr.base.bean.SendRewardType
import answer.king.dr.base.bean.SignAdInfo
import answer.king.dr.base.bean.SignSuccessInfo
import answer.king.dr.base.dialog.NewResultSuccessDialog
import answer.king.dr.base.utils.ContextUtils
import answer.king.dr.base.utils.RedPAdManager
import answer.king.dr.base.viewmodel.BaseViewModel
import answer.king.dr.rg.countdownred.bean.CountDownRedPacketBean
import answer.king.dr.rg.countdownred.network.CountDownRedPacketRepository

import com.xlhd.basecommon.model.EventMessage
import com.xlhd.basecommon.utils.EventBusUtils
import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.model.BaseResponse

class CountDownRedPacketViewModel : BaseViewModel() {

    /**
     * Set to true when a playback starts and cleared on its first onEnd, so a repeated onEnd
     * cannot request the reward twice; it is also reset when starting the playback throws.
     */
    private var canReward = true

    /**
     * When block is non-null it is called exactly once: with the data on a qualified response,
     * otherwise with null, including on a network error.
     */
    fun getCountDownRedPacketInfo(context: Context?, block: ((info: CountDownRedPacketBean?) -> Unit)?) {
        CountDownRedPacketRepository.instance.getCountDownRedPacketInfo(context, object : OnServerResponseListener<CountDownRedPacketBean>() {
            override fun error(code: Int, response: BaseResponse<*>?) {
                response?.message
                block?.invoke(null)
            }

            override fun success(code: Int, response: BaseResponse<CountDownRedPacketBean>?) {
                if (ResponseHelper.isQualifed(response)) {
                    // invoke returns Unit whenever block exists, so this returns after one call;
                    // the null fallback below runs only when block is null, where it does nothing.
                    if (block?.invoke(response?.data) != null) {
                        return
                    }
                    block?.invoke(null)
                } else {
                    block?.invoke(null)
                }
            }
        })
    }

    /**
     * Shows loading for the request and hides it on both outcomes; json goes to the repository
     * unchanged.
     */
    fun getCountDownRedPacketReward(context: Context?, json: String?, block: ((info: SignSuccessInfo?) -> Unit)?) {
        showLoading(context)
        CountDownRedPacketRepository.instance.getCountDownRedPacketReward(context, json, object : OnServerResponseListener<SignSuccessInfo>() {
            override fun error(code: Int, response: BaseResponse<*>?) {
                hideLoading()
                // On error the message is toasted and block still receives null.
                showToast(response?.message)
                block?.invoke(null)

                response?.message
            }

            override fun success(code: Int, response: BaseResponse<SignSuccessInfo>?) {
                response?.data
                response?.message

                hideLoading()
                if (ResponseHelper.isQualifed(response)) {
                    if (block?.invoke(response?.data) != null) {
                        return
                    }
                    block?.invoke(null)
                } else {
                    // An unqualified response only toasts its message; block is not called, so a
                    // caller waiting on it gets no signal.
                    showToast(response?.message)
                }
            }
        })
    }

    /**
     * 播放广告请求接口
     */
    fun toCountDownDialogPlayVideo(context: Context?, type: Int, signDay: Int, runnable: Runnable?, failRunnable: Runnable?, onRenderingSuccess: Runnable? = null) {
        try {
            canReward = true
            // Read before playback starts and captured by the listener, then encoded into the
            // reward request once the ad ends.
            val findNewPreload = BazPreLoadHelper.findNewPreload(1)
            val cacheNetAdInfo = BazPreLoadHelper.getCacheNetAdInfo(1)

            // context must be an Activity; a failed cast is caught below, and neither runnable
            // runs.
            RedPAdManager.getInstance().playIncentiveAdVideo(type, signDay, context as Activity, false, object : OnAggregationListener() {

                /**
                 * 广告结束，包括观看完成或未观看完成。需要在这里处理激励。
                 */
                override fun onEnd(aggregationType: Int?, rendType: Int?) {
                    super.onEnd(aggregationType, rendType)
                    if (canReward) {
                        canReward = false
                        // When isReward is false, failRunnable runs and no reward request is sent.
                        if (BazPreLoadHelper.isReward(1)) {
                            //看完了 去领取奖励
                            val params: String? = SignAdInfo().toEncryptedIncentiveAdVideo(findNewPreload, cacheNetAdInfo, 1, SceneCodeType.DS_RED_PACKET.type)
                            getCountDownRedPacketReward(context, params, { data ->
                                runnable?.run()

                                if (data != null) {
                                    EventBusUtils.post(EventMessage<Any>(20002))
                                    EventBusUtils.post(EventMessage<Any>(20005))

                                    // The dialog shows only if the activity is not finishing;
                                    // reward_num becomes its text or an empty string, and
                                    // reward_bonus defaults to 0.
                                    ContextUtils.getInstance().activityIsNotFinish(context) {
                                        NewResultSuccessDialog(
                                                it,
                                                data.reward_num?.toString() ?: "",
                                                data.reward_bonus ?: 0f,
                                                SendRewardType.home_count_down_red_packet.type
                                        ).show()
                                    }
                                }
                            })
                        } else {
                            failRunnable?.run()
                        }
                    }
                }

                /**
                 * 广告开始展示，会在这里返回
                 */
                override fun onRenderingSuccess(adType: Int?, parameters: Parameters?, adData: AdData?) {
                    super.onRenderingSuccess(adType, parameters, adData)
                    onRenderingSuccess?.run()
                }
            })
        } catch (e: Exception) {
            // Restoring the guard lets the next call reward again after a failed start.
            canReward = true

            e.printStackTrace()
        }
    }
}
