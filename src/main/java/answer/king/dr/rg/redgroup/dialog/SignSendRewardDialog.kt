/*
 * Shows a progress dialog while a rewarded video ad is preloaded, and starts the video once it is
 * cached. The constructor picks the ad slot, tracking call, text and sound from the reward type
 * and sign day, then starts a 1000 ms progress animation. Ad-load callbacks, animation frames and
 * animation starts all call tryPlayPendingVideo, which plays the video once when every gate field
 * is true. If the ad is still not cached, the animation reruns three times for 3500 ms each; after
 * that the dialog posts failure events, shows a toast and dismisses itself.
 */
package answer.king.dr.rg.redgroup.dialog

import a.quick.answer.ad.common.BazPreLoadHelper
import a.quick.answer.ad.listener.OnAggregationListener

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View

import answer.king.dr.base.bean.SendRewardType
import answer.king.dr.base.bean.getSceneInfo
import answer.king.dr.base.dialog.CommonBaseDialog
import answer.king.dr.base.extension.showToast
import answer.king.dr.base.home.HomeMediaPlayer
import answer.king.dr.base.home.HomeMediaPlayerManager
import answer.king.dr.base.utils.FastClickUtils
import answer.king.dr.base.utils.RedPAdManager
import answer.king.dr.common.CommonConfig
import answer.king.dr.common.base.BaseAdAssistant
import answer.king.dr.common.tracking.SysCommonTracking
import answer.king.dr.rg.R
import answer.king.dr.rg.countdownred.viewmodel.CountDownRedPacketViewModel
import answer.king.dr.rg.databinding.DialogSignSendRewardBinding
import answer.king.dr.rg.newredp.viewmodel.NewUserRedPacketViewModel
import answer.king.dr.rg.redgroup.viewmodel.CoinRedGroupPacketViewModel
import answer.king.dr.rg.sign.viewmodel.SignVm
import answer.king.dr.rg.utils.SignSrAdUtils

import com.xlhd.basecommon.model.EventMessage
import com.xlhd.basecommon.utils.BaseCommonUtil
import com.xlhd.basecommon.utils.EventBusUtils

class SignSendRewardDialog(
    context: Context?,
    signDay: Int,
    type: Int,
    po: Int = 0,
    scene: Int = 0, from: String = "",  playVideoRunnable: Runnable? = null,
    playVideoFailRunnable: Runnable? = null
) : CommonBaseDialog<DialogSignSendRewardBinding>(context, 0.9f, false, false) {
    
    
    /**
     * Set in onCreate; calls made through it before then are skipped by the safe call.
     */
    private var mSignVM: SignVm? = null
    private var newUserRedPacketViewModel: NewUserRedPacketViewModel? = null
    private var countDownRedPacketViewModel: CountDownRedPacketViewModel? = null
    private  var coinRedGroupPacketViewModel: CoinRedGroupPacketViewModel?=null
    /**
     * True once BazPreLoadHelper reports the current ad position as cached; one of the gates in
     * tryPlayPendingVideo.
     */
    private var adCached: Boolean = false
    /**
     * Also set when the first 1000 ms progress pass ends, so playback can start from the first
     * retry onward.
     */
    private var mDelayTimedPass = false//延时时间是否已过
    /**
     * Set only on the failure path, so no playback starts after the dialog has given up.
     */
    private var mAnimateEnd = false
    /**
     * Counts finished progress passes. Values 0 to 2 start a retry, 3 ends the retries, and
     * dismiss forces it to 10 so no branch that depends on it keeps running.
     */
    private var animationRepeatCount = 0//已重播次数
    private val signDay: Int
    /**
     * Both loading flags let an ad listener handle only its first onEnd call. The flag stays true
     * after an exception.
     */
    private var adLoading = false
    private var incentiveloading = false
    private val fastClickUtils:FastClickUtils
    /**
     * Set by the third playVideo callback so the failure path in onAnimationEnd stops before
     * posting events and toasts.
     */
    private var cancel = false

    private val rewardType: Int
    /**
     * position is the caller's original slot and stays fixed; adPosition starts with the same
     * value but preloadRewardAd or preloadNextPageAd may overwrite it.
     */
    private val position: Int
    private var adPosition: Int
    private val scene: Int
    private var source: String
    private val playVideoRunnable: Runnable?
    private val playVideoFailRunnable: Runnable?
    private var isPlayVideo = false
    private var mProgressAnimator: ValueAnimator? = null

    init {
        this.signDay = signDay
        this.rewardType = type
        this.adPosition = po
        this.position = po
        this.source = from
        this.scene = scene
        this.playVideoRunnable = playVideoRunnable
        this.playVideoFailRunnable = playVideoFailRunnable
        // Allows a single playback; tryPlayPendingVideo clears it before it does anything else.
        isPlayVideo = true
        // home_coin_red_packet preloads a reward ad and sends tracking only on sign day 1. Every
        // other type always preloads, and others_type reports the caller's position and scene
        // instead of slot 1.
        if(rewardType != SendRewardType.home_coin_red_packet.type){
            preloadRewardAd()
            if (rewardType == SendRewardType.others_type.type){
                SysCommonTracking.adPageShow(position, scene)
            }else{
                SysCommonTracking.adPageShow(1, getSceneInfo(rewardType,signDay))
            }
        }else{
            if(signDay==1){
                preloadRewardAd()
                SysCommonTracking.adPageShow(1, getSceneInfo(rewardType,signDay))
            }
        }
        preloadNextPageAd(rewardType, position, scene)
        mSignVM?.delayTime(800) {
            mDelayTimedPass = true
        }
        // The first pass is short (1000 ms); later retry passes take 3500 ms.
        startProgressAnimation(1000L)
        if (rewardType==SendRewardType.RED_GROUP.type){
            binding.tvSendReward.text = "抢到大额红包"
        }
        // For home_coin_red_packet on sign day 0, the text says the reward is on its way. Every
        // other case says the reward is credited after the full video.
        if (rewardType==SendRewardType.home_coin_red_packet.type&&signDay==0){
            binding.tvTitleDesc.text = "奖励正在路上，请您耐心等待"
        }else{
            binding.tvTitleDesc.text = "看完完整视频后自动发放到账户"
        }
        // The first matching branch picks the sound. Checks on others_type need the source or
        // scene too, and home_coin_red_packet on sign day 0 plays nothing.
        if (rewardType==SendRewardType.new_red_packet.type ||
            rewardType==SendRewardType.ANSWER_GAME_GET_REWARD.type ||
            rewardType==SendRewardType.ANSWER_GAME_GET_REWARD_BACK.type ||
            (rewardType==SendRewardType.others_type.type&&TextUtils.equals(source, "fg_lucky_gold"))
        ){
            HomeMediaPlayerManager.getInstance().startGetRewardRedPacket()
        }else if (rewardType==SendRewardType.RED_GROUP.type){
            HomeMediaPlayer.getInstance().startRedGroupSendState()
        }else if (rewardType==SendRewardType.others_type.type&&scene==31){
            HomeMediaPlayer.getInstance().startGuideWithdrawalBack2()
        }else if(rewardType==SendRewardType.others_type.type&&scene==33){
            HomeMediaPlayer.getInstance().startGuideWithdrawalBack()
        }else if(rewardType==SendRewardType.STEP_CHANGE_MONEY.type){
            HomeMediaPlayer.getInstance().startGuideStepChangeRedProgress()
        }else if(rewardType==SendRewardType.STEP_GUIDE_SELECT.type){
            HomeMediaPlayer.getInstance().startGuideProgressRedSelectOne()
        }else if(rewardType==SendRewardType.home_step_get_reward.type){
            HomeMediaPlayer.getInstance().homeStepChangeRewardMusic()
        }else if(rewardType==SendRewardType.home_coin_red_packet.type&&signDay==0){
            //此情况不播放音效
        }else{
            HomeMediaPlayerManager.getInstance().startSignGetReward()
        }
        adLoading = true
        incentiveloading = true
        fastClickUtils= FastClickUtils.getNewInstance()
    }

    /**
     * Synchronized because ad-listener callbacks and animator frames can both reach this method,
     * and isPlayVideo must be tested and cleared as one step.
     */
    @Synchronized
    private fun tryPlayPendingVideo() {
        if (mDelayTimedPass && !mAnimateEnd && isShowing() && adCached && isPlayVideo) {
            // Cleared before the fast-click check, so a call blocked by that check also uses up
            // the single playback.
            isPlayVideo = false
            if(fastClickUtils.isFastClick(FastClickUtils.RANOM_MSG6)){
                return
            }
            SignSrAdUtils.instance.playVideo(
                mContext,
                signDay,
                adPosition,
                position,
                rewardType,
                newUserRedPacketViewModel,
                countDownRedPacketViewModel,
                coinRedGroupPacketViewModel,
                {
                    // Success callback: others_type runs the caller's playVideoRunnable, and
                    // ANSWER_GAME_FAIL posts event 20015. Both then close the dialog.
                    if(rewardType==SendRewardType.others_type.type){
                        playVideoRunnable?.run()
                        dismiss()
                    }else{
                        if (rewardType == SendRewardType.ANSWER_GAME_FAIL.type) {
                            EventBusUtils.post(EventMessage<Any>(20015))
                        }
                        dismiss()
                    }
                },
                {
                    // Failure callback: it runs the caller's fail runnable or posts 20015, then
                    // posts the reward events, shows a retry toast and dismisses.
                    if(rewardType==SendRewardType.others_type.type){
                        playVideoFailRunnable?.run()
                    }else{
                        if (rewardType == SendRewardType.ANSWER_GAME_FAIL.type) {
                            EventBusUtils.post(EventMessage<Any>(20015))
                        }
                    }
                    postRewardEvents(true)
                    newUserRedPacketViewModel?.showViewToast("视频未完整播放\n请重试哦")
                    dismiss()
                },
                {
                    // Marks the dialog as cancelled and stops the progress animation so the retry
                    // loop ends.
                    dismiss()
                    cancel = true
                    mProgressAnimator?.cancel()
                }
            )
        }
    }

    /**
     * Example: home_coin_red_packet with sign day 0 gives position 4 and scene 4 and also moves
     * adPosition to 4; sign day 1 gives scene 3; others_type keeps the scene and uses position 4;
     * other types use scene 3.
     */
    private fun preloadNextPageAd(rewardType: Int, position: Int, scene: Int) {
        var position = position
        var scene = scene
        if(rewardType==SendRewardType.home_coin_red_packet.type&&signDay==0){
            adPosition=4
            position=4
        }
        if(rewardType==SendRewardType.others_type.type){
            position=4
        }else{
            if(rewardType==SendRewardType.home_coin_red_packet.type){
                if(signDay!=1){
                    scene=4
                }else{
                    scene=3
                }
            }else{
                scene=3
            }
        }
        mSignVM?.preloadNextPageAdFeed(rewardType, position, scene, signDay) {
            // Only the home_coin_red_packet sign-day-0 case waits on this feed preload. That case
            // skips preloadRewardAd, so this is where its cache check comes from.
            if(rewardType==SendRewardType.home_coin_red_packet.type&&signDay==0){
                adCached = BazPreLoadHelper.isCachePosition(position)
                tryPlayPendingVideo()
            }
        }
    }


    /**
     * others_type preloads the caller's slot through BaseAdAssistant. Other types use
     * RedPAdManager with slot 1, or slot 10 for HOME_YY_RED_PACKET, and check the cache of that
     * slot when loading ends.
     */
    private fun preloadRewardAd() {
        if(rewardType==SendRewardType.others_type.type){
            try {
                adLoading = true
                BaseAdAssistant.getInstance().preloadAd(adPosition, scene, object : OnAggregationListener() {
                    override fun onEnd(aggregationType: Int?, rendType: Int?) {
                        if (adLoading){
                            adLoading = false
                            adCached = BazPreLoadHelper.isCachePosition(adPosition)
                            tryPlayPendingVideo()
                        }
                    }
                })
            } catch (e: Exception) {
                adLoading = true
                e.printStackTrace()
            }
        }else{
            try {
                incentiveloading = true
                adPosition = if (rewardType != SendRewardType.HOME_YY_RED_PACKET.type) 1 else 10
                if (rewardType != SendRewardType.HOME_YY_RED_PACKET.type) {
                    RedPAdManager.getInstance().playIncentiveAdVideo(
                        rewardType,
                        signDay,
                        mContext as Activity,
                        true,
                        object : OnAggregationListener() {
                            override fun onEnd(aggregationType: Int?, rendType: Int?) {
                                super.onEnd(aggregationType, rendType)
                                if (incentiveloading){
                                    incentiveloading = false
                                    adCached = BazPreLoadHelper.isCachePosition(adPosition)
                                    tryPlayPendingVideo()
                                }
                            }
                        }
                    )
                }else{
                    RedPAdManager.getInstance().playIncentive10AdVideo(
                        rewardType,
                        signDay,
                        mContext as Activity,
                        true,
                        object : OnAggregationListener() {
                            override fun onEnd(aggregationType: Int?, rendType: Int?) {
                                super.onEnd(aggregationType, rendType)
                                if (incentiveloading){
                                    incentiveloading = false
                                    adCached = BazPreLoadHelper.isCachePosition(adPosition)
                                    tryPlayPendingVideo()
                                }
                            }
                        }
                    )
                }
            } catch (e: Exception) {
                incentiveloading = true
                e.printStackTrace()
            }
        }
    }

    /**
     * Setting the count to 10 keeps the 18 s fallback check and any later animation end from
     * treating the dialog as still retrying.
     */
    override fun dismiss() {
        super.dismiss()
        animationRepeatCount = 10
        // Cancelling makes the animator call onAnimationEnd, which returns at once because the
        // dialog is no longer showing.
        mProgressAnimator?.cancel()
    }


    /**
     * Each pass creates a new animator in mProgressAnimator, so dismiss and cancel only affect the
     * pass that is running.
     */
    private fun startProgressAnimation(time: Long) {
        mProgressAnimator = ValueAnimator.ofInt(0, 100).setDuration(time)
        mProgressAnimator?.addUpdateListener { animation -> 
            binding.progressBar.progress = animation.animatedValue as Int
            // Called on every frame so playback starts as soon as an ad that finished loading
            // mid-pass passes the gates.
            tryPlayPendingVideo()
        }
        mProgressAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                tryPlayPendingVideo()
            }
            @SuppressLint("SetTextI18n")
            override fun onAnimationEnd(animation: Animator) {
                if (!isShowing()) {
                    return
                } else {
                    // Example: passes end with the count at 0, 1 and 2, each starting retries 1 to
                    // 3. The end with count 3 checks the cache one last time and then either plays
                    // or fails.
                    if (animationRepeatCount >= 3) {//已重播次数达到3次时
                        animationRepeatCount++
                        if (!adCached){
                            // Checks the cache again here because an ad-load callback may never
                            // have arrived.
                            adCached = BazPreLoadHelper.isCachePosition(adPosition)
                        }
                        // tryPlayPendingVideo still sees mAnimateEnd as false here, so it can
                        // start the video before the dialog closes.
                        if (isPlayVideo && adCached) {//广告已缓存则播放
                            tryPlayPendingVideo()
                            dismiss()
                            return
                        } else {
                            mAnimateEnd = true
                            // The caller's fail runnable runs even when the cancel flag is set;
                            // only the events and toasts below are skipped.
                            playVideoFailRunnable?.run()
                            if(cancel){
                                return
                            }
                            postRewardEvents(false)
                            // home_coin_red_packet shows a plain toast, others_type shows no toast
                            // for scene 31, and every other type shows the view-model toast.
                            if (rewardType == SendRewardType.home_coin_red_packet.type){
                                showToast("领取失败，请重试")
                            }else if (rewardType == SendRewardType.others_type.type){
                                if(scene!=31){
                                    newUserRedPacketViewModel?.showViewToast("视频加载失败\n请重试")
                                }
                            }else{
                                newUserRedPacketViewModel?.showViewToast("视频加载失败\n请重试")
                            }
                            dismiss()
                        }
                    } else {//已重播次数不足3次时
                        binding.tvDesc.visibility = View.VISIBLE
                        binding.tvDesc.text = "正在进行第" + (animationRepeatCount + 1) + "次重试"
                        startProgressAnimation(3500L)
                        if(animationRepeatCount==0){
                            mDelayTimedPass = true
                        }
                    }
                    // Runs after the failure path too, moving the count from the 10 set by dismiss
                    // to 11.
                    animationRepeatCount++
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        mProgressAnimator?.start()
    }

    /**
     * Posts event 20046 with data false, then event 20022. The isSkip argument does not change
     * what is posted.
     */
    private fun postRewardEvents(isSkip: Boolean) {
        EventBusUtils.post(EventMessage<Any>(20046).apply {
            data = false
        })
        EventBusUtils.post(EventMessage<Any>(20022))
    }

    override fun show(): Boolean {
        // The flag is set before the network check, so it is also true when show returns false.
        CommonConfig.isSignSendRewardDialogShow = true
        // Idiom reward types check the network first. Without a connection the dialog posts the
        // same 20046 false event, shows a no-network toast and returns false without showing.
        if(rewardType == SendRewardType.IDIOM_RED_PACKET.type||rewardType == SendRewardType.IDIOM_COIN.type){
            if (mContext!=null&&!BaseCommonUtil.isNetWorkConnected(mContext)) {
                EventBusUtils.post(EventMessage<Any>(20046).apply {
                    data = false
                })
                showToast(mContext.resources.getString(R.string.common_no_net))
                return false
            }
        }
        return super.show()
    }

    override fun initContentView(): Int {
        return R.layout.dialog_sign_send_reward
    }

    override fun onCreate() {
        // Posted before super.onCreate, so listeners hear it before the base dialog finishes
        // creating.
        EventBusUtils.post(EventMessage<Any>(310108))
        super.onCreate()
        mSignVM = SignVm()
        newUserRedPacketViewModel = NewUserRedPacketViewModel()
        countDownRedPacketViewModel= CountDownRedPacketViewModel()
        coinRedGroupPacketViewModel = CoinRedGroupPacketViewModel()
        // An 18 s fallback that closes the dialog only if it is still showing after all three
        // retries have run; dismiss sets the count to 10, so this check passes after a dismiss.
        newUserRedPacketViewModel?.delayTime(18*1000) {
            if (isShowing() && animationRepeatCount > 3) {
                dismiss()
            }
        }
    }
    override fun isOutSideCancel(): Boolean {
        return false
    }
    
}
