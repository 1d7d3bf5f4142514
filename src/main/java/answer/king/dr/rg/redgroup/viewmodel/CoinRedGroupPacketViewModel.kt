/*
 * Plays rewarded incentive ads for the answer game and the red packet group, and turns each
 * finished ad into a coin or reward-count request. Each play method resets its own pending flag,
 * posts an event, and asks RedPAdManager to play the ad. The listener's first onEnd then checks
 * BazPreLoadHelper.isReward(1). If the check passes, it builds an encrypted SignAdInfo and calls
 * getAnswerGameGetCoin or getCoinRedGroupRewardNum. Those two calls show loading, go through
 * RedGroupPacketRepository, hide loading on both outcomes, and hand a SignSuccessInfo or null to
 * the caller. Separately, one CountDownTimer field drives a per-second countdown and is cancelled
 * on restart and in onCleared.
 */
package answer.king.dr.rg.redgroup.viewmodel

import a.quick.answer.ad.common.BazPreLoadHelper
import a.quick.answer.ad.listener.OnAggregationListener
import a.quick.answer.ad.model.AdData
import a.quick.answer.ad.model.Parameters
import a.quick.answer.ad.network.ResponseHelper

import android.app.Activity
import android.content.Context
import android.os.CountDownTimer

import answer.king.dr.base.bean.SceneCodeType
import answer.king.dr.base.bean.SignAdInfo
import answer.king.dr.base.bean.SignSuccessInfo
import answer.king.dr.base.bean.StepUserInfo
import answer.king.dr.base.bean.SysInfo
import answer.king.dr.base.dialog.NewResultSuccessDialog
import answer.king.dr.base.utils.ContextUtils
import answer.king.dr.base.utils.RedPAdManager
import answer.king.dr.base.viewmodel.BaseViewModel
import answer.king.dr.common.R
import answer.king.dr.common.utils.CommonToastUtils
import answer.king.dr.common.utils.CommonUtils
import answer.king.dr.rg.redgroup.bean.RedPacketChatItemData
import answer.king.dr.rg.redgroup.bean.RedPacketFakeUser
import answer.king.dr.rg.redgroup.dialog.RedGroupSuccessDialog
import answer.king.dr.rg.redgroup.network.RedGroupPacketRepository

import com.xlhd.basecommon.model.EventMessage
import com.xlhd.basecommon.utils.BaseCommonUtil
import com.xlhd.basecommon.utils.EventBusUtils
import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.model.BaseResponse

class CoinRedGroupPacketViewModel : BaseViewModel() {
    /**
     * Plays an ad with no reward request behind it. renderingRunnable runs on every rendering
     * success. endRunnable and the second event run only for the first onEnd handled while
     * failVideoPending is still true.
     */
    fun getAnswerGameFailPlayVideo(
        context: Context?,
        type: Int,
        signDay: Int,
        endRunnable: Runnable?,
        renderingRunnable: Runnable?
    ) {
        try {
            // The flag is reset before playing, so this play's first onEnd is handled even when an
            // earlier play already cleared it.
            failVideoPending = true
            EventBusUtils.post(EventMessage<Any>(20021))
            // A null or non-Activity context makes this cast throw. The catch below then prints
            // the stack trace, so no ad plays and neither runnable ever runs.
            RedPAdManager.getInstance().playIncentiveAdVideo(
                type,
                signDay,
                context as Activity,
                false,
                object : OnAggregationListener() {
                    override fun onRenderingSuccess(
                        adType: Int?,
                        parameters: Parameters?,
                        adData: AdData?
                    ) {
                        super.onRenderingSuccess(adType, parameters, adData)
                        renderingRunnable?.run()
                    }

                    override fun onEnd(aggregationType: Int?, rendType: Int?) {
                        super.onEnd(aggregationType, rendType)
                        // failVideoPending is a class field, so a repeated onEnd, or one arriving
                        // late from an earlier play, does nothing once the flag has been cleared.
                        if (failVideoPending) {
                            failVideoPending = false
                            endRunnable?.run()
                            EventBusUtils.post(EventMessage<Any>(20023))
                        }
                    }
                })
        } catch (e: Exception) {
            failVideoPending = true
            e.printStackTrace()
        }
    }

    /**
     * Loading is hidden on every outcome. A qualified success passes response.data, which may be
     * null, to the callback. An unqualified success only toasts the server message and never calls
     * the callback. An error toasts and then calls the callback with null.
     */
    fun getAnswerGameGetCoin(
        context: Context?,
        json: String?,
        type: Int,
        callback: ((SignSuccessInfo?) -> Unit)?
    ) {
        showLoading(context)
        RedGroupPacketRepository.instance.getAnswerGameGetCoin(
            context,
            json,
            type,
            object : OnServerResponseListener<SignSuccessInfo?>() {
                override fun success(
                    code: Int,
                    response: BaseResponse<SignSuccessInfo?>?
                ) {
                    val data = response?.data
                    val string = response?.message
                    hideLoading()
                    // Callers waiting on the callback get no signal when the response is
                    // unqualified. Only the toast shows.
                    if (ResponseHelper.isQualifed(response)) {
                        // invoke returns Unit when a callback is set, so the inner call runs only
                        // when the callback is null, and then it does nothing. In effect the
                        // callback runs once, with the data.
                        if (callback?.invoke(response?.data) == null) {
                            callback?.invoke(null)
                        }
                    } else {
                        showToast(response?.message)
                    }
                }

                override fun error(
                    code: Int,
                    response: BaseResponse<*>?
                ) {
                    hideLoading()
                    // The network check needs a context. With a context and no connection, the
                    // local common_no_net string replaces the server message.
                    if (context != null && !BaseCommonUtil.isNetWorkConnected(context)) {
                        CommonToastUtils.showToast(context.resources.getString(R.string.common_no_net))
                    } else {
                        showToast(response?.message)
                    }
                    // Calling back with null on error lets callers take their failure branch. The
                    // reward flow below maps that null to failRunnable.
                    callback?.invoke(null)
                    val message = response?.message
                }
            })
    }

    // Each flag lets only the first onEnd of an ad play be handled
    var answerRewardPending = true
    /**
     * Kept separate from answerRewardPending, so a fail-video play and a reward play do not clear
     * each other's guard.
     */
    private var failVideoPending = true
    /**
     * Plays a rewarded ad and, on its first onEnd, requests coins using upgradeType as the request
     * type. runnable runs before the success dialog. failRunnable runs when the ad is not rewarded
     * or the coin request yields null.
     */
    fun getAnswerGameGetRewardPlayVideo(
        context: Context?,
        type: Int,
        signDay: Int,
        upgradeType: Int,
        runnable: Runnable?,
        failRunnable: Runnable?,
        onRenderingSuccess: Runnable? = null
    ) {
        try {
            answerRewardPending = true
            EventBusUtils.post(EventMessage<Any>(20021))
            // Both preload values are read before the play starts. They are later used inside
            // onEnd to build the encrypted request for slot 1.
            val child = BazPreLoadHelper.findNewPreload(1)
            val cacheNetAdInfo = BazPreLoadHelper.getCacheNetAdInfo(1)
            RedPAdManager.getInstance().playIncentiveAdVideo(
                type,
                signDay,
                context as Activity,
                false,
                object : OnAggregationListener() {
                    // Every close posts this event, whether or not a reward follows.
                    override fun onAdClose(aggregationType: Int?, rendType: Int?) {
                        super.onAdClose(aggregationType, rendType)
                        EventBusUtils.post(
                            EventMessage<Any>(20028)
                        )
                    }

                    override fun onEnd(aggregationType: Int?, rendType: Int?) {
                        super.onEnd(aggregationType, rendType)
                        if (answerRewardPending) {
                            answerRewardPending = false
                            // If isReward(1) is false, no coin request is made. failRunnable runs
                            // and a separate load-fail event is posted.
                            if (BazPreLoadHelper.isReward(1)) {
                                getAnswerGameGetCoin(
                                    context, SignAdInfo().toEncryptedIncentiveAdVideo(
                                        child, cacheNetAdInfo, 1,
                                        SceneCodeType.ANSWER_GAME_RED_PACKET.type
                                    ),
                                    upgradeType,
                                    { info: SignSuccessInfo? ->
                                        if (info == null) {
                                            // A null info here comes from the error path or from a
                                            // qualified response with no data. An unqualified
                                            // response never reaches this lambda.
                                            failRunnable?.run()
                                            return@getAnswerGameGetCoin
                                        }
                                        runnable?.run()
                                        // The dialog is shown only while activityIsNotFinish
                                        // accepts the context. runnable has already run either
                                        // way.
                                        ContextUtils.getInstance().activityIsNotFinish(context,
                                            { con: Context ->
                                                EventBusUtils.post(EventMessage<Any>(20021))
                                                // With reward_num 50 and reward_bonus null, the
                                                // dialog gets "50" and 0f. A null reward_num shows
                                                // an empty string.
                                                NewResultSuccessDialog(
                                                    con, info.reward_num?.toString() ?: "",
                                                    info.reward_bonus ?: 0f, type
                                                ).show()
                                            })
                                    })
                            } else {
                                failRunnable?.run()
                                postMsgLoadVideoFail()
                            }
                        }
                    }

                    private fun postMsgLoadVideoFail() {
                        EventBusUtils.post(
                            EventMessage<Any>(20022)
                        )
                    }

                    override fun onRenderingSuccess(
                        adType: Int?,
                        parameters: Parameters?,
                        adData: AdData?
                    ) {
                        super.onRenderingSuccess(adType, parameters, adData)
                        onRenderingSuccess?.run()
                    }
                })
        } catch (e: Exception) {
            // A cast or playback exception leaves the flag true and runs neither runnable.
            answerRewardPending = true
            e.printStackTrace()
        }
    }

    /**
     * Same request and callback pattern as getAnswerGameGetCoin, but a qualified response with
     * data also stores receive_count in SysInfo. Unlike getAnswerGameGetCoin, the error path has
     * no offline check and always toasts the server message.
     */
    fun getCoinRedGroupRewardNum(
        context: Context?,
        json: String?,
        type: Int,
        callback: ((SignSuccessInfo?) -> Unit)?
    ) {
        showLoading(context)
        RedGroupPacketRepository.instance.getCoinRedGroupRewardNum(
            context,
            json,
            type,
            object : OnServerResponseListener<SignSuccessInfo?>() {
                override fun success(
                    code: Int,
                    response: BaseResponse<SignSuccessInfo?>?
                ) {
                    val data = response?.data
                    val string = response?.message
                    hideLoading()
                    if (ResponseHelper.isQualifed(response)) {
                        try {
                            val bean = response?.data
                            if (null != bean) {
                                // type 1 writes group_free_receive_count and any other type writes
                                // group_receive_count. A missing receive_count is written as 0,
                                // and the bean is then passed to addData.
                                val sysInfoBean = SysInfo().data
                                if (type == 1) {
                                    sysInfoBean.group_free_receive_count =
                                        bean.receive_count ?: 0
                                } else {
                                    sysInfoBean.group_receive_count = bean.receive_count ?: 0
                                }
                                sysInfoBean.addData()
                            }
                        } catch (e: java.lang.Exception) {
                            // A failure while updating SysInfo is only printed. The callback below
                            // still runs.
                            e.printStackTrace()
                        }
                        if (callback?.invoke(response?.data) == null) {
                            callback?.invoke(null)
                        }
                    } else {
                        showToast(response?.message)
                    }
                }

                override fun error(
                    code: Int,
                    response: BaseResponse<*>?
                ) {
                    hideLoading()
                    showToast(response?.message)
                    callback?.invoke(null)
                    val message = response?.message
                }
            })
    }

    private var countDownRewardPending = true
    /**
     * Works like the answer reward flow but posts no start event and has no close handler. It
     * always requests with type 0, so it updates group_receive_count.
     */
    fun getCountDownRedPacketRewardPlayVideo(
        context: Context?,
        type: Int,
        signDay: Int,
        runnable: Runnable?,
        failRunnable: Runnable?,
        onRenderingSuccess: Runnable? = null
    ) {
        try {
            countDownRewardPending = true
            val child = BazPreLoadHelper.findNewPreload(1)
            val cacheNetAdInfo = BazPreLoadHelper.getCacheNetAdInfo(1)
            RedPAdManager.getInstance().playIncentiveAdVideo(
                type,
                signDay,
                context as Activity,
                false,
                object : OnAggregationListener() {
                    override fun onEnd(aggregationType: Int?, rendType: Int?) {
                        super.onEnd(aggregationType, rendType)
                        if (countDownRewardPending) {
                            countDownRewardPending = false
                            if (BazPreLoadHelper.isReward(1)) {
                                getCoinRedGroupRewardNum(
                                    context, SignAdInfo().toEncryptedIncentiveAdVideo(
                                        child, cacheNetAdInfo, 1,
                                        SceneCodeType.RED_GROUP_PACKET.type
                                    ), 0, { info: SignSuccessInfo? ->
                                        runnable?.run()
                                        // runnable runs on every callback, including a null info
                                        // after an error. The event carrying info is posted only
                                        // when reward_num is above 0, so a null or 0 reward posts
                                        // nothing.
                                        if ((info?.reward_num ?: 0) > 0) {
                                            EventBusUtils.post(
                                                EventMessage<Any>(
                                                    20006,
                                                    info
                                                )
                                            )
                                        }
                                    })
                            } else {
                                // When the ad is not rewarded, only failRunnable runs. No fail
                                // event is posted here, unlike the answer reward flow.
                                failRunnable?.run()
                            }
                        }
                    }

                    override fun onRenderingSuccess(
                        adType: Int?,
                        parameters: Parameters?,
                        adData: AdData?
                    ) {
                        super.onRenderingSuccess(adType, parameters, adData)
                        onRenderingSuccess?.run()
                    }
                })
        } catch (e: Exception) {
            countDownRewardPending = true
            e.printStackTrace()
        }
    }

    /**
     * Requests the free reward with type 1, so receive_count goes to group_free_receive_count.
     * Nothing more happens if reward_num is null or 0, or if viewModel is null. In those cases
     * runnable is never handed to a dialog.
     */
    fun getFreeCoinRedGroupRewardNum(
        viewModel: RedPacketChatViewModel?,
        context: Context?,
        type: String,
        item: RedPacketChatItemData?,
        runnable: Runnable?
    ) {
        getCoinRedGroupRewardNum(
            context,
            SignAdInfo().toNormalInfo(),
            1
        ) { info: SignSuccessInfo? ->
            if ((info?.reward_num ?: 0) > 0) {
                // The current user, built from StepUserInfo, is inserted at index 0 of the fake
                // users returned by getRandomPersonal, ahead of them in the dialog's list.
                viewModel?.getRandomPersonal(context) { fakeUsers: ArrayList<RedPacketFakeUser> ->
                    val userInfo = StepUserInfo().data
                    fakeUsers.add(
                        0, RedPacketFakeUser(userInfo.avatar, userInfo.nick_name)
                    )
                    // The dialog is built and shown through CommonUtils.mHandler, not directly
                    // inside the getRandomPersonal callback.
                    CommonUtils.mHandler.post {
                        RedGroupSuccessDialog(
                            context, type, info?.reward_num ?: 0, false,
                            info?.reward_bonus ?: 0f, runnable
                        )
                            .setData(fakeUsers)
                            .setTitle(item?.user)
                            .show()
                    }
                }
            }
        }
    }

    /**
     * Only one countdown exists at a time. Starting a new one replaces this reference.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCleared() {
        super.onCleared()
        // Cancelling here stops onTick and onFinish from calling back after the view model is
        // cleared.
        countDownTimer?.cancel()
    }

    /**
     * Counts down from time milliseconds, ticking every second. block receives an "mm:ss" string
     * and a minutes-and-seconds text. runnableIsFinish runs when the count reaches its end.
     */
    fun startGetRewardCountDown(
        time: Long,
        runnableIsFinish: Runnable? = null,
        block: ((time: String, minutes: String) -> Unit)? = null
    ) {
        // Any running countdown is cancelled first, so two timers never call block at once.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // For 125000 ms left, totalSeconds is 125, minutes 2 and seconds 5. That gives
                // "02:05" and "2分5秒", where the minutes part is left out whenever it is 0. Minutes
                // are taken modulo 60, so whole hours do not appear in either string.
                val totalSeconds = millisUntilFinished / 1000
                var hours = (totalSeconds / 60) / 60
                val minutes = (totalSeconds / 60) % 60
                val seconds = totalSeconds % 60
                block?.invoke(
                    "${if (minutes < 10) "0$minutes" else minutes}:${if (seconds < 10) "0$seconds" else seconds}",
                    "${if (minutes > 0) "${minutes}分" else ""}${seconds}秒"
                )
            }

            // Runs only if the timer was not cancelled first, whether by a restart or by
            // onCleared.
            override fun onFinish() {
                runnableIsFinish?.run()
            }
        }.also { it.start() }
    }
}
