/*
 * Plays rewarded ads and, once the ad layer reports that a reward was earned, sends an encrypted
 * ad receipt to the server to claim coins or red packets, then shows a result dialog, posts
 * EventBus messages or updates persisted guide and course state. Each ad flow sets its own pending
 * flag to true before playing and clears it in the first onEnd, so one play leads to at most one
 * claim; most flows set the flag back to true when an exception is caught. The network wrappers
 * show loading, hide it on both outcomes, toast the server message on failure and pass the
 * SignSuccessInfo, or null, to a caller block. Course rewards go from toCourseToadyFinishPlayVideo
 * through toCommonP7PositionPlayVideo to getCourseReward and then showCourseRewardDialog, and
 * clear the course's today-packet flags stored in MMKV.
 */
package answer.king.dr.rg.newredp.viewmodel

import a.quick.answer.ad.common.BazPreLoadHelper
import a.quick.answer.ad.listener.OnAggregationListener
import a.quick.answer.ad.model.AdData
import a.quick.answer.ad.model.Aggregation
import a.quick.answer.ad.model.Parameters
import a.quick.answer.ad.network.ResponseHelper

import android.app.Activity
import android.content.Context

import answer.king.dr.base.bean.CourseLocalInfo
import answer.king.dr.base.bean.HomeGuideInfo
import answer.king.dr.base.bean.HomeStepInfo
import answer.king.dr.base.bean.RewardResult
import answer.king.dr.base.bean.SceneCodeType
import answer.king.dr.base.bean.SendRewardType
import answer.king.dr.base.bean.SignAdInfo
import answer.king.dr.base.bean.SignSuccessInfo
import answer.king.dr.base.dialog.NewResultSuccessDialog
import answer.king.dr.base.dialog.RewardSuccessDialog
import answer.king.dr.base.network.HomeRepository
import answer.king.dr.base.utils.ContextUtils
import answer.king.dr.base.utils.RedPAdManager
import answer.king.dr.base.viewmodel.BaseViewModel
import answer.king.dr.common.CommonConfig
import answer.king.dr.common.base.BaseAdAssistant
import answer.king.dr.common.constants.BaseMMKVConstants
import answer.king.dr.common.manager.StartInfoManager
import answer.king.dr.common.tracking.CommonTrackingCategory
import answer.king.dr.common.tracking.SysCommonTracking
import answer.king.dr.rg.countdownred.network.CourseRepository
import answer.king.dr.rg.newredp.network.NewRedPacketRepository
import answer.king.dr.rg.utils.SignSrAdUtils

import com.blankj.utilcode.util.GsonUtils
import com.xlhd.basecommon.model.EventMessage
import com.xlhd.basecommon.utils.EventBusUtils
import com.xlhd.basecommon.utils.MMKVUtil
import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.model.BaseResponse

/**
 * The only state kept is the pending flags below. Results reach callers through callbacks,
 * EventBus posts and dialogs, not through observable fields.
 */
class NewUserRedPacketViewModel() : BaseViewModel() {

    /**
     * Set to true when the step-guide ad starts and to false in its first onEnd. A repeated onEnd
     * from the ad layer therefore cannot submit the guide claim twice.
     */
    var goldGuideAdPending = true
    /**
     * Guards the single claim for toHomeFloatRedPacket in the same way. Note that its catch block
     * only logs and does not set it back.
     */
    var homeFloatAdPending = true
    /**
     * Guards toHomeYYRedPacket, which uses ad slot 10 rather than slot 1.
     */
    var homeYYAdPending = true

    /**
     * Guards toIdiomFloatRedPacket, which claims with the red-packet variant of the idiom request.
     */
    var idiomRedPacketAdPending = true

    /**
     * Guards toIdiomJnTl, which posts an event instead of making a server claim. This flag is the
     * only private one, so outside code cannot read or reset it.
     */
    private var idiomJnTlAdPending = true

    /**
     * Guards toIdiomFloatCoin, which claims with the coin variant of the idiom request.
     */
    var idiomCoinAdPending = true

    /**
     * Shared by both failure paths of getCourseReward. It does nothing unless the code is exactly
     * 60108.
     */
    private fun resetCourseRedPacket(code: Int, id: Int) {
        if (code == 60108) {
            // 清除今日红包标记
            val mmkvName = "course_$id"
            val courseData = MMKVUtil.get(mmkvName, "")
            // getCourseInfo builds the object from the stored JSON. Its trailing block is empty
            // here, and apply then edits the object that comes back.
            CourseLocalInfo().getCourseInfo(mmkvName, courseData) {
            }.apply {
                // Both the flag and its value marker are cleared, so the course no longer counts a
                // red packet as pending for today.
                hasTodayRedPacket = false
                hasToadyRedPacketValue = false
                // The edited object is written back as JSON under the same key, replacing the
                // earlier entry.
                MMKVUtil.set(mmkvName, GsonUtils.getGson().toJson(this))
            }
        }
    }

    /**
     * 倒计时红包金币赠送
     */
    internal fun showCourseRewardDialog(info: SignSuccessInfo, context: Context?, id: Int) {
        // A null reward_num counts as 0, so nothing happens unless the server granted at least one
        // coin. For example, reward_num 0 shows no dialog and leaves the stored flags untouched.
        if ((info.reward_num
                ?: 0) > 0
        ) { // 当数量多于0 才给反馈
            // Clearing the flags and showing the dialog both sit inside the activityIsNotFinish
            // block, so they happen together or not at all.
            ContextUtils.getInstance().activityIsNotFinish(context) {
                // 清除今日红包标记
                val mmkvName = "course_$id"
                val courseData = MMKVUtil.get(mmkvName, "")
                CourseLocalInfo().getCourseInfo(mmkvName, courseData) {
                }.apply {
                    hasTodayRedPacket = false
                    hasToadyRedPacketValue = false
                    MMKVUtil.set(mmkvName, GsonUtils.getGson().toJson(this))
                }

                // The coin count is passed as a string, and a missing bonus becomes 0f. The
                // COURSE_TODAY_PLAN_FINISH type tells the dialog which reward kind it is showing.
                NewResultSuccessDialog(
                    context,
                    (info.reward_num ?: 0).toString(),
                    info.reward_bonus ?: 0f,
                    SendRewardType.COURSE_TODAY_PLAN_FINISH.type
                ).show()
            }
        }

    }

    /**
     * 金币赠送
     */
    fun getCoinRedPacketRewardNum(
        context: Context?,
        json: String?,
        multiGoldVideo: Boolean = false,
        isFloatRedPacket: Boolean = false,
        block: ((cashInfo: SignSuccessInfo?) -> Unit)?
    ) {
        // Loading is shown only for multi-gold claims. Both home flows in this class pass true.
        if (multiGoldVideo) {
            showLoading(context)
        }

    }


    /**
     * 保存倒计时红包进度
     */
    fun getCourseReward(
        context: Context?,
        id: Int, json: String?,
        block: ((cashInfo: SignSuccessInfo?) -> Unit)?
    ) {
        // hideLoading runs on each branch of the listener below, so the loading view opened here
        // is always closed.
        showLoading(context)
        // The json argument is the encrypted receipt that the ad flow produced, sent together with
        // the course id.
        CourseRepository.instance.getCourseReward(
            context,
            id,
            json,
            object : OnServerResponseListener<SignSuccessInfo>() {
                override fun success(
                    code: Int,
                    response: BaseResponse<SignSuccessInfo>?
                ) {
                    hideLoading()
                    if (ResponseHelper.isQualifed(response)) {
                        // A qualified response gives the block its data, or null when the data is
                        // missing, so callers must accept null.
                        response?.data?.let { block?.invoke(it) } ?: block?.invoke(null)
                    } else {
                        // A null response gives code 0, which resetCourseRedPacket ignores. Only a
                        // real 60108 response clears the flags.
                        resetCourseRedPacket(response?.code ?: 0, id)
                        // On this unqualified-success branch the block is not invoked. Only the
                        // toast reports the failure.
                        showToast(response?.message)
                    }
                }

                override fun error(code: Int, response: BaseResponse<*>?) {
                    // The error path passes the transport callback's code, not a body code, to the
                    // 60108 check.
                    resetCourseRedPacket(code, id)
                    hideLoading()
                    showToast(response?.message)
                    // Unlike the unqualified-success branch, the error path always calls the block
                    // with null.
                    block?.invoke(null)
                }
            })
    }

    /**
     * 首页（步骤）金币红包领取
     */
    fun getGoldGuideReceive(
        context: Context?,
        type: Int,
        signDay: Int,
        mCoinPo: Int,
        runnable: Runnable?,
        failRunnable: Runnable?,
        onRenderingSuccess: Runnable? = null,
        process: Int //  引导步骤
    ) {
        // The cast of context to Activity and the ad call can throw. The catch below logs the
        // exception and sets the flag back so a later attempt can claim.
        try {
            // Set before the ad starts, so the first onEnd of this play will claim.
            goldGuideAdPending = true
            // The preload and its cached network ad info for slot 1 are captured before playback.
            // The receipt built in onEnd then uses these values rather than anything loaded later.
            val preloadChild = BazPreLoadHelper.findNewPreload(1)
            val preloadNetAdInfo = BazPreLoadHelper.getCacheNetAdInfo(1)
            // A null or non-Activity context makes the cast throw before any ad is requested.
            RedPAdManager.getInstance()
                .playIncentiveAdVideo(
                    type,
                    signDay,
                    (context as Activity),
                    false,
                    object : OnAggregationListener() {

                        override fun onRenderingSuccess(
                            adType: Int?,
                            parameters: Parameters?,
                            adData: AdData?
                        ) {
                            super.onRenderingSuccess(adType, parameters, adData)
                            // Lets the caller react as soon as the ad renders, for example to
                            // dismiss a waiting state.
                            onRenderingSuccess?.run()
                        }

                        override fun onEnd(aggregationType: Int?, rendType: Int?) {
                            super.onEnd(aggregationType, rendType)
                            // Only the first onEnd passes this check. Clearing the flag at once
                            // makes later calls no-ops.
                            if (goldGuideAdPending) {
                                goldGuideAdPending = false
                                // Asks the preload helper whether slot 1 earned a reward.
                                // Otherwise only failRunnable runs and no request is sent.
                                if (BazPreLoadHelper.isReward(1)) {
                                    // 记下领取前的余额和积分
                                    HomeStepInfo().data.apply {
                                        CommonConfig.oldBalance = this.balance
                                        CommonConfig.oldIntegral = this.integral
                                    }
                                    // The extra parameter is "guide_reward" only when the start
                                    // config sets step_guide_reward_num to 1. Otherwise an empty
                                    // string is sent.
                                    var guideReward =
                                        if (StartInfoManager.getInstance().startInfo?.step_guide_reward_num == 1) "guide_reward" else ""
                                    // Calls the four-argument network overload with a receipt for
                                    // slot 1 and the HOME_COIN scene. The guide step is passed in
                                    // through process.
                                    getGoldGuideReceive(
                                        context,
                                        SignAdInfo().toEncryptedIncentiveAdVideo(
                                            preloadChild,
                                            preloadNetAdInfo,
                                            1,
                                            SceneCodeType.HOME_COIN.type,
                                            process = process
                                        ),
                                        guideReward
                                    )
                                    { it ->
                                        runnable?.run()
                                        if (it != null) {
                                            // Loads the stored guide state. Each branch below
                                            // changes only its type, which is then saved.
                                            val homeGuideInfo = HomeGuideInfo().data


                                            // The type selects the next guide step, and -1 means
                                            // the guide is over. A process value not listed here
                                            // leaves the type unchanged but still reaches the
                                            // dialog logic and the save.
                                            when (process) {
                                                //  首页第一步引导完成
                                                1 -> {
                                                    // When the server reports progress ds, the next step
                                                    // is ds+1 but never lower than the stored type. For
                                                    // example, ds 3 with stored type 2 gives 4, and ds 3
                                                    // with stored 6 stays 6. Any ds of 7 or more ends
                                                    // the guide with -1.
                                                    if ((it.guide_process ?: 0) > 0) {
                                                        homeGuideInfo.type = ((it.guide_process
                                                            ?: 0).let { ds ->
                                                            if ((ds) < 7) (ds + 1).coerceAtLeast(
                                                                homeGuideInfo.type
                                                            ) else -1
                                                        })//  步骤引导状态
                                                        // This branch saves immediately, and the common save
                                                        // after the when saves the same object again.
                                                        homeGuideInfo.addData()
                                                    } else {
                                                        // With no progress reported, the guide moves to step
                                                        // 2.
                                                        homeGuideInfo.type = 2
                                                    }
                                                    // Records that the new-user sign reward guide has
                                                    // been handled, whatever the server returned.
                                                    MMKVUtil.set(
                                                        BaseMMKVConstants.MMKV_USER_IS_NEW_SIGN_REWARD_GUIDE,
                                                        true
                                                    )
                                                    // A missing or zero bonus posts 20053 with no data.
                                                    // A positive bonus logs tracking events and posts
                                                    // 20054 carrying the bonus amount.
                                                    if ((it.reward_bonus ?: 0f) == 0f) {
                                                        EventBusUtils.post(
                                                            EventMessage<Any>(
                                                                20053
                                                            )
                                                        )
                                                    } else {
                                                        CommonTrackingCategory.onHomeEvent("Step1_3_NewUserRedpacket_Done")
                                                        SysCommonTracking.extEvent(10027)
                                                        EventBusUtils.post(
                                                            EventMessage<Any>(
                                                                20054
                                                            ).apply {
                                                                setData(
                                                                    it.reward_bonus
                                                                        ?: 0f
                                                                )
                                                            }
                                                        )
                                                    }
                                                }
                                                //首页第二步引导完成
                                                2 -> {
                                                    CommonTrackingCategory.onHomeEvent("Step2_3_StepExchange_Done")
                                                    SysCommonTracking.extEvent(10031)
                                                    // Finishing step 2 moves the guide to step 3.
                                                    homeGuideInfo.type = 3
                                                }
                                                6 -> {
                                                    // Finishing step 6 moves the guide to step 7.
                                                    homeGuideInfo.type = 7
                                                }
                                                //  首页多倍红包
                                                7 -> {
                                                    CommonTrackingCategory.onHomepageEvent("step7_3_DoubleRedPacket_Done")
                                                    SysCommonTracking.extEvent(10052)
                                                    // Step 7 is the last tracked step, so the guide ends
                                                    // here.
                                                    homeGuideInfo.type =
                                                        -1 //  首页引导结束
                                                }
                                            }
                                            // 第一步不弹奖励弹窗
                                            if (process != 1) {
                                                // Step 2 always gets a dialog. Other steps get one
                                                // only when the start config sets
                                                // step_guide_is_show_six_seven to 1. Otherwise the
                                                // guide is ended below.
                                                if (StartInfoManager.getInstance().startInfo?.step_guide_is_show_six_seven == 1 || process == 2) {
                                                    // Dialog type 22 is used for step 6 and 23 for step
                                                    // 7. Any other step, including 2, uses 21.
                                                    var type = if (process == 6) {
                                                        22
                                                    } else if (process == 7) {
                                                        23
                                                    } else 21
                                                    RewardSuccessDialog(
                                                        context,
                                                        RewardResult(type).apply {
                                                            // A missing count is shown as an empty string and a
                                                            // missing bonus as 0f.
                                                            setData(
                                                                it.reward_num?.toString() ?: "",
                                                                it.reward_bonus ?: 0f
                                                            )
                                                        }
                                                    ).show()
                                                } else {
                                                    // Without the dialog, the guide ends here, even if
                                                    // the when above had set a later step.
                                                    homeGuideInfo.type = -1
                                                }
                                            }
                                            // The final type is saved for every non-null result,
                                            // including step 1, where it was already saved.
                                            homeGuideInfo.addData()
                                        } else {
                                            // A null result, whether from an error or from missing
                                            // data, posts 20053 and leaves the guide state
                                            // unchanged.
                                            EventBusUtils.post(
                                                EventMessage<Any>(
                                                    20053
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    // Runs when the ad ended without earning a reward. No request
                                    // is sent.
                                    failRunnable?.run()
                                }

                            }
                        }
                    })
        } catch (e: Exception) {
            e.printStackTrace()
            // Set back so the next call can claim, since a throw before onEnd leaves the flag
            // undecided.
            goldGuideAdPending = true
        }
    }

    /**
     * 获取成语红包奖励请求接口
     */
    fun getIdiomCoinRedPacket(
        context: Context?,
        json: String?,
        isRedPacket: Boolean = false,
        block: ((cashInfo: SignSuccessInfo?) -> Unit)?
    ) {
        // Loading is hidden on each path of the listener.
        showLoading(context)
        HomeRepository.getInstance()
            .getIdiomCoinGetReward(
                context, json,
                if (isRedPacket) 1 else 2,
                object : OnServerResponseListener<SignSuccessInfo?>() {
                    override fun error(code: Int, response: BaseResponse<*>?) {
                        hideLoading()
                        showToast(response?.message)
                        block?.invoke(null)
                    }

                    override fun success(
                        code: Int,
                        response: BaseResponse<SignSuccessInfo?>?
                    ) {
                        hideLoading()
                        if (ResponseHelper.isQualifed(response)) {
                            // let returns the block's result, which is Unit only when a block
                            // exists. So the early return happens only when both the data and the
                            // block are present.
                            if (response?.data?.let { block?.invoke(it) } != null) return
                            // Reached when the data is null or no block was given. The block, if
                            // any, gets null and the server message is toasted.
                            block?.invoke(null)
                            showToast(response?.message)
                        } else {
                            // An unqualified response shows its message first and then reports
                            // null to the caller.
                            showToast(response?.message)
                            block?.invoke(null)
                        }
                    }
                })
    }

    /**
     * 设置新人领取红包
     */
    fun setNewUserGetRedPacket(
        context: Context?
    ) {
        // Loading is shown here and hidden in both callbacks. Failures show the server message.
        showLoading(context)
        NewRedPacketRepository.instance
            .setNewUserGetRedPacket(
                context,
                object : OnServerResponseListener<Any?>() {
                    override fun error(code: Int, response: BaseResponse<*>?) {
                        hideLoading()
                        showToast(response?.message)
                    }

                    override fun success(
                        code: Int,
                        response: BaseResponse<Any?>?
                    ) {
                        hideLoading()
                        // A qualified response only hides loading. Its data is not used further
                        // here.
                        if (ResponseHelper.isQualifed(response)) {
                            response?.data?.let {
                            }
                        } else {
                            showToast(response?.message)
                        }
                    }
                })
    }

    /**
     * 倒计时红包
     */
    fun toCourseToadyFinishPlayVideo(
        context: Context?,
        id: Int,
        type: Int,
        signDay: Int,
        runnable: Runnable?,
        failRunnable: Runnable?,
        onRenderingSuccess: Runnable? = null
    ) {
        try {
            // Playback and the reward check are handled by toCommonP7PositionPlayVideo. Its
            // trailing block receives the receipt json, which is passed straight to
            // getCourseReward.
            toCommonP7PositionPlayVideo(context, type, signDay, failRunnable, onRenderingSuccess) {
                // 服务器请求领取金币
                getCourseReward(context, id, it) { cashInfo ->
                    // 按照是否有金额弹出红包
                    runnable?.run()
                    // A dialog is attempted only for a non-null result. showCourseRewardDialog
                    // also requires a positive reward_num.
                    cashInfo?.let {
                        showCourseRewardDialog(it, context, id)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions are only logged. This flow keeps no pending flag of its own.
            e.printStackTrace()
        }
    }

    /**
     * Home floating red packet. The ad plays on slot 1, and a rewarded play is claimed through
     * getCoinRedPacketRewardNum.
     */
    fun toHomeFloatRedPacket(
        context: Context?,
        type: Int,
        signDay: Int,
        mCoinPo: Int,
        isFloatRedPacket: Boolean,
        runnable: Runnable?,
        failRunnable: Runnable?,
        onRenderingSuccess: Runnable? = null
    ) {
        try {
            // Set before playback so the first onEnd claims. The catch below only logs and does
            // not set it back.
            homeFloatAdPending = true
            // The slot-1 preload is captured before playback, so the receipt describes the ad that
            // was actually shown.
            val preloadChild = BazPreLoadHelper.findNewPreload(1)
            val preloadNetAdInfo = BazPreLoadHelper.getCacheNetAdInfo(1)
            RedPAdManager.getInstance()
                .playIncentiveAdVideo(
                    type,
                    signDay, (context as Activity), false,
                    object : OnAggregationListener() {

                        override fun onRenderingSuccess(
                            adType: Int?,
                            parameters: Parameters?,
                            adData: AdData?
                        ) {
                            super.onRenderingSuccess(adType, parameters, adData)
                            onRenderingSuccess?.run()
                        }

                        override fun onEnd(aggregationType: Int?, rendType: Int?) {
                            super.onEnd(aggregationType, rendType)
                            // Only the first onEnd proceeds, which blocks a duplicate claim.
                            if (homeFloatAdPending) {
                                homeFloatAdPending = false
                                if (BazPreLoadHelper.isReward(1)) {
                                    // The receipt includes the SignSrAdUtils token. true selects
                                    // the multi-gold loading, and isFloatRedPacket is passed on as
                                    // given.
                                    getCoinRedPacketRewardNum(
                                        context,
                                        SignAdInfo().toEncryptedIncentiveAdVideo(
                                            preloadChild,
                                            preloadNetAdInfo,
                                            1,
                                            SceneCodeType.HOME_COIN.type,
                                            SignSrAdUtils.instance.token
                                        ),
                                        true,
                                        isFloatRedPacket
                                    ) {
                                        runnable?.run()
                                        // The trailing block posts 20001 with mCoinPo, so
                                        // listeners can tell which coin position was claimed.
                                        EventBusUtils.post(
                                            EventMessage<Any>(
                                                20001
                                            ).apply {
                                                setData(
                                                    mCoinPo
                                                )
                                            }
                                        )
                                        // For a non-null result, shows the reward dialog with the
                                        // HOME_FLOAT_RED_PACKET type. A missing count becomes "0"
                                        // and a missing bonus 0f.
                                        it?.run {
                                            ContextUtils.getInstance()
                                                .activityIsNotFinish(context) { con ->
                                                    NewResultSuccessDialog(
                                                        con,
                                                        (reward_num ?: 0).toString(),
                                                        reward_bonus ?: 0f,
                                                        SendRewardType.HOME_FLOAT_RED_PACKET.type
                                                    ).show()
                                                }
                                        }
                                    }
                                } else {
                                    // A play that earned no reward only runs failRunnable.
                                    failRunnable?.run()
                                }
                            }
                        }
                    }

                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * Same claim flow as toHomeFloatRedPacket, but the ad is loaded through BaseAdAssistant on
     * slot 10. The context is never cast, so any Context can be passed.
     */
    fun toHomeYYRedPacket(
        context: Context?,
        type: Int,
        signDay: Int,
        mCoinPo: Int,
        isFloatRedPacket: Boolean,
        runnable: Runnable?,
        failRunnable: Runnable?,
        onRenderingSuccess: Runnable? = null
    ) {
        try {
            homeYYAdPending = true
            // The preload and cached info for slot 10 are captured to match the ad that this flow
            // loads.
            val preloadChild = BazPreLoadHelper.findNewPreload(10)
            val preloadNetAdInfo = BazPreLoadHelper.getCacheNetAdInfo(10)
            // Shared between onShowVerify and onEnd through the closure. It stays 0 unless
            // onShowVerify runs before onEnd.
            var bid = 0
            BaseAdAssistant.getInstance().loadInternalAdNoContainer(
                10, 27, 102,
                object : OnAggregationListener() {

                    override fun onRenderingSuccess(
                        adType: Int?,
                        parameters: Parameters?,
                        adData: AdData?
                    ) {
                        super.onRenderingSuccess(adType, parameters, adData)
                        onRenderingSuccess?.run()
                    }

                    override fun onEnd(aggregationType: Int?, rendType: Int?) {
                        super.onEnd(aggregationType, rendType)
                        // Only the first onEnd claims, and the flag is cleared at once.
                        if (homeYYAdPending) {
                            homeYYAdPending = false
                            // The reward check uses slot 10, the same slot this flow loaded.
                            if (BazPreLoadHelper.isReward(10)) {
                                // Unlike the slot-1 flows, this receipt also carries the captured
                                // bid.
                                getCoinRedPacketRewardNum(
                                    context,
                                    SignAdInfo().toEncryptedIncentiveAdVideo(
                                        preloadChild,
                                        preloadNetAdInfo,
                                        10,
                                        SceneCodeType.HOME_COIN.type,
                                        SignSrAdUtils.instance.token, bid
                                    ),
                                    true,
                                    isFloatRedPacket
                                ) {
                                    runnable?.run()
                                    // Posts 20001 with mCoinPo, as in the floating flow, so both
                                    // flows notify the same listeners.
                                    EventBusUtils.post(
                                        EventMessage<Any>(
                                            20001
                                        ).apply {
                                            setData(
                                                mCoinPo
                                            )
                                        }
                                    )
                                    it?.run {
                                        ContextUtils.getInstance()
                                            .activityIsNotFinish(context) { con ->
                                                NewResultSuccessDialog(
                                                    con,
                                                    (reward_num ?: 0).toString(),
                                                    reward_bonus ?: 0f,
                                                    SendRewardType.HOME_FLOAT_RED_PACKET.type
                                                ).show()
                                            }
                                    }
                                }
                            } else {
                                failRunnable?.run()
                            }
                        }
                    }

                    override fun onShowVerify(
                        parameters: Parameters?,
                        aggregation: Aggregation?,
                        adData: AdData?,
                        stepNum: Int
                    ) {
                        // Stores the verified ad's bid as an Int, or 0 when no ad data or bid is
                        // available. onEnd reads it later when building the receipt.
                        bid = adData?.bid?.toInt() ?: 0
                    }
                }
            )

        } catch (e: Exception) {
            e.printStackTrace()
            // Set back after a throw so a later call can claim.
            homeYYAdPending = true
        }
    }

    /**
     * （新）成语模块奖励金币
     */
    fun toIdiomFloatCoin(
        context: Context?,
        type: Int,
        signDay: Int,
        mCoinPo: Int,
        runnable: Runnable?,
        failRunnable: Runnable?,
        onRenderingSuccess: Runnable? = null
    ) {
        // The idiom coin reward plays on slot 1 and claims through getIdiomCoinRedPacket with the
        // default coin variant, which sends 2.
        try {
            // Armed here and cleared by the first onEnd, so one play gives at most one claim.
            idiomCoinAdPending = true
            // Captured before playback so the receipt matches the ad that was played.
            val preloadChild = BazPreLoadHelper.findNewPreload(1)
            val preloadNetAdInfo = BazPreLoadHelper.getCacheNetAdInfo(1)
            RedPAdManager.getInstance()
                .playIncentiveAdVideo(
                    type,
                    signDay, (context as Activity), false,
                    object : OnAggregationListener() {

                        override fun onRenderingSuccess(
                            adType: Int?,
                            parameters: Parameters?,
                            adData: AdData?
                        ) {
                            super.onRenderingSuccess(adType, parameters, adData)
                            onRenderingSuccess?.run()
                        }

                        override fun onEnd(aggregationType: Int?, rendType: Int?) {
                            super.onEnd(aggregationType, rendType)
                            if (idiomCoinAdPending) {
                                idiomCoinAdPending = false
                                // A play that earned no reward skips the request and runs
                                // failRunnable.
                                if (BazPreLoadHelper.isReward(1)) {
                                    getIdiomCoinRedPacket(
                                        context,
                                        SignAdInfo().toEncryptedIncentiveAdVideo(
                                            preloadChild,
                                            preloadNetAdInfo,
                                            1,
                                            SceneCodeType.HOME_COIN.type,
                                            SignSrAdUtils.instance.token
                                        )
                                    ) {
                                        // runnable runs for every claim result, and only a
                                        // non-null result shows the IDIOM_RED_PACKET dialog.
                                        runnable?.run()
                                        it?.run {
                                            ContextUtils.getInstance()
                                                .activityIsNotFinish(context) { con ->
                                                    NewResultSuccessDialog(
                                                        con,
                                                        (reward_num ?: 0).toString(),
                                                        reward_bonus ?: 0f,
                                                        SendRewardType.IDIOM_RED_PACKET.type
                                                    ).show()
                                                }
                                        }
                                    }
                                } else {
                                    failRunnable?.run()
                                }
                            }
                        }
                    }
                )
        } catch (e: Exception) {
            e.printStackTrace()
            // Set back after a throw so the next attempt can claim.
            idiomCoinAdPending = true
        }
    }

    /**
     * （新）成语试炼悬浮红包
     */
    fun toIdiomFloatRedPacket(
        context: Context?,
        type: Int,
        signDay: Int,
        mCoinPo: Int,
        runnable: Runnable?,
        failRunnable: Runnable?,
        onRenderingSuccess: Runnable? = null
    ) {
        // Same flow as toIdiomFloatCoin, except that the claim passes true and so sends the
        // red-packet variant, 1.
        try {
            // Armed per play and consumed by the first onEnd below.
            idiomRedPacketAdPending = true
            val preloadChild = BazPreLoadHelper.findNewPreload(1)
            val preloadNetAdInfo = BazPreLoadHelper.getCacheNetAdInfo(1)
            RedPAdManager.getInstance()
                .playIncentiveAdVideo(
                    type,
                    signDay, (context as Activity), false,
                    object : OnAggregationListener() {

                        override fun onRenderingSuccess(
                            adType: Int?,
                            parameters: Parameters?,
                            adData: AdData?
                        ) {
                            super.onRenderingSuccess(adType, parameters, adData)
                            onRenderingSuccess?.run()
                        }

                        override fun onEnd(aggregationType: Int?, rendType: Int?) {
                            super.onEnd(aggregationType, rendType)
                            // Only the first onEnd reaches the claim.
                            if (idiomRedPacketAdPending) {
                                idiomRedPacketAdPending = false
                                if (BazPreLoadHelper.isReward(1)) {
                                    getIdiomCoinRedPacket(
                                        context,
                                        SignAdInfo().toEncryptedIncentiveAdVideo(
                                            preloadChild,
                                            preloadNetAdInfo,
                                            1,
                                            SceneCodeType.HOME_COIN.type,
                                            SignSrAdUtils.instance.token
                                        ),
                                        true
                                    ) {
                                        // The dialog type is IDIOM_RED_PACKET, the same as the
                                        // coin variant, so the dialog does not tell the two apart.
                                        runnable?.run()
                                        it?.run {
                                            ContextUtils.getInstance()
                                                .activityIsNotFinish(context) { con ->
                                                    NewResultSuccessDialog(
                                                        con,
                                                        (reward_num ?: 0).toString(),
                                                        reward_bonus ?: 0f,
                                                        SendRewardType.IDIOM_RED_PACKET.type
                                                    ).show()
                                                }
                                        }
                                    }
                                } else {
                                    failRunnable?.run()
                                }
                            }
                        }
                    }
                )
        } catch (e: Exception) {
            e.printStackTrace()
            // Set back after a throw so a later play can claim.
            idiomRedPacketAdPending = true
        }
    }

    /**
     * 成语答题悬浮红包
     */
    fun toIdiomJnTl(
        context: Context?,
        type: Int,
        signDay: Int,
        mCoinPo: Int,
        runnable: Runnable?,
        failRunnable: Runnable?,
        onRenderingSuccess: Runnable? = null
    ) {
        // No server request is made here. The result of the ad is only broadcast as event 20046,
        // with true when the play earned a reward and false when it did not.
        try {
            // Armed per play, so the first onEnd posts exactly one 20046 event.
            idiomJnTlAdPending = true
            val preloadChild = BazPreLoadHelper.findNewPreload(1)
            val preloadNetAdInfo = BazPreLoadHelper.getCacheNetAdInfo(1)
            RedPAdManager.getInstance()
                .playIncentiveAdVideo(
                    type,
                    signDay, (context as Activity), false,
                    object : OnAggregationListener() {
                        override fun onRenderingSuccess(
                            adType: Int?,
                            parameters: Parameters?,
                            adData: AdData?
                        ) {
                            super.onRenderingSuccess(adType, parameters, adData)
                            onRenderingSuccess?.run()
                        }

                        override fun onEnd(aggregationType: Int?, rendType: Int?) {
                            super.onEnd(aggregationType, rendType)
                            // Later onEnd calls are ignored once the flag is cleared.
                            if (idiomJnTlAdPending) {
                                idiomJnTlAdPending = false
                                if (BazPreLoadHelper.isReward(1)) {
                                    // A rewarded play posts true, and listeners are expected to
                                    // grant the reward.
                                    EventBusUtils.post(
                                        EventMessage<Any>(
                                            20046
                                        ).apply {
                                            setData(true)
                                        }
                                    )
                                } else {
                                    // A play that earned no reward posts false before failRunnable
                                    // runs, so listeners learn the outcome first.
                                    EventBusUtils.post(
                                        EventMessage<Any>(
                                            20046
                                        ).apply {
                                            setData(false)
                                        }
                                    )
                                    failRunnable?.run()
                                }
                            }
                        }
                    }
                )
        } catch (e: Exception) {
            e.printStackTrace()
            // Set back after a throw so the next play can post its result.
            idiomJnTlAdPending = true
        }
    }

    /**
     * 提交 点击金币引导
     */
    fun getGoldGuideReceive(
        context: Context?,
        json: String?,
        guideReward: String?,
        block: ((cashInfo: SignSuccessInfo?) -> Unit)?
    ) {
        // Loading is hidden on both outcomes of the request below.
        showLoading(context)
        // guideReward is sent with the receipt. It is "guide_reward" or an empty string, as chosen
        // by the ad flow.
        HomeRepository.getInstance()
            .getGoldGuideReceive(context, json, guideReward, object :
                OnServerResponseListener<SignSuccessInfo?>() {
                override fun error(code: Int, response: BaseResponse<*>?) {
                    hideLoading()
                    showToast(response?.message)
                    block?.invoke(null)
                }

                override fun success(
                    code: Int,
                    response: BaseResponse<SignSuccessInfo?>?
                ) {
                    hideLoading()
                    if (ResponseHelper.isQualifed(response)) {
                        // Returns early only when both the data and a block are present, because
                        // let gives back the block's Unit result.
                        if (response?.data?.let { block?.invoke(it) } != null) return
                        // With no data, or no block, the caller gets null and the message is
                        // toasted, even though the response was qualified.
                        block?.invoke(null)
                        showToast(response?.message)
                    } else {
                        // An unqualified response shows its message, then reports null so the ad
                        // flow posts 20053.
                        showToast(response?.message)
                        block?.invoke(null)
                    }
                }
            })
    }
}
