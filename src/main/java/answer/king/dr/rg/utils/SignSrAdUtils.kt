/*
 * Picks and starts the rewarded-video flow for a reward type, and preloads the ad feed for the
 * next page. The app shares one instance through the companion property. playVideo matches the
 * type against SendRewardType values and hands the context, sign day, callbacks and sometimes
 * mCoinPo to one of three view models. preloadNextPageAdFeed chooses a preload call on
 * RedPAdManager or BaseAdAssistant. A private flag makes sure its callback runs only once per
 * first-day home coin red packet request.
 */
package answer.king.dr.rg.utils

import a.quick.answer.ad.listener.OnAggregationListener
import android.content.Context
import answer.king.dr.base.bean.SendRewardType
import answer.king.dr.base.utils.RedPAdManager
import answer.king.dr.common.base.BaseAdAssistant
import answer.king.dr.rg.countdownred.viewmodel.CountDownRedPacketViewModel
import answer.king.dr.rg.newredp.viewmodel.NewUserRedPacketViewModel
import answer.king.dr.rg.redgroup.viewmodel.CoinRedGroupPacketViewModel

/**
 * 签到视频广告处理 ad_id 签到
 */
class SignSrAdUtils {
    /**
     * Every caller reaches the same object through instance, which returns the single object that
     * SingletonHolder creates.
     */
    companion object {
        val instance: SignSrAdUtils
            get() = SingletonHolder.get()
    }

    object SingletonHolder {
        private val utils = SignSrAdUtils()
        fun get(): SignSrAdUtils {
            return utils
        }
    }

    var token: String? = ""
        private set

    /**
     * Each branch runs only if the view model for that type is not null. If it is null, or the
     * type matches no branch, nothing happens and none of runnable, fail or onRenderingSuccess is
     * called. The po argument is not read here.
     */
    fun playVideo(
        context: Context?,
        signDay: Int,
        po: Int,
        mCoinPo: Int,
        type: Int,
        newUserRedPacketViewModel: NewUserRedPacketViewModel?,
        countDownRedPacketViewModel: CountDownRedPacketViewModel?,
        coinRedGroupPacketViewModel: CoinRedGroupPacketViewModel?,
        runnable: Runnable?,
        fail: Runnable?,
        onRenderingSuccess: Runnable? = null
    ) {
        // The checks run in order and the first match wins. The three idiom branches differ only
        // in which NewUserRedPacketViewModel method they call, and all of them forward mCoinPo.
        if (type == SendRewardType.IDIOM_TL_JN.type) {
            //成语闯关
            if (newUserRedPacketViewModel != null) {
                newUserRedPacketViewModel.toIdiomJnTl(
                    context,
                    type,
                    signDay,
                    mCoinPo,
                    runnable,
                    fail,
                    onRenderingSuccess
                )
            }
        } else if (type == SendRewardType.IDIOM_COIN.type) {
            //成语悬浮特殊处理，金币
            if (newUserRedPacketViewModel != null) {
                newUserRedPacketViewModel.toIdiomFloatCoin(
                    context,
                    type,
                    signDay,
                    mCoinPo,
                    runnable,
                    fail,
                    onRenderingSuccess
                )
            }
        } else if (type == SendRewardType.IDIOM_RED_PACKET.type) {
            //成语悬浮特殊处理，现金
            if (newUserRedPacketViewModel != null) {
                newUserRedPacketViewModel.toIdiomFloatRedPacket(
                    context,
                    type,
                    signDay,
                    mCoinPo,
                    runnable,
                    fail,
                    onRenderingSuccess
                )
            }
        } else if (type == SendRewardType.STEP_GUIDE_SELECT_DOUBLE.type) {
            //新人引导钱包，金币弹窗
            if (newUserRedPacketViewModel != null) {
                // This calls the same method as the new-user cash branch below, but with a final
                // argument of 7 where that branch passes 1.
                newUserRedPacketViewModel.getGoldGuideReceive(
                    context,
                    type,
                    signDay,
                    mCoinPo,
                    runnable,
                    fail,
                    onRenderingSuccess,
                    7
                )
            }
        } else if (type == SendRewardType.new_red_packet.type || type == SendRewardType.new_red_back_packet.type) {
            //新人现金
            if (newUserRedPacketViewModel != null) {
                // The new_red_packet and new_red_back_packet types share this call, with final
                // argument 1.
                newUserRedPacketViewModel.getGoldGuideReceive(
                    context,
                    type,
                    signDay,
                    mCoinPo,
                    runnable,
                    fail,
                    onRenderingSuccess,
                    1
                )
            }
        } else if (type == SendRewardType.home_count_down_red_packet.type) {
            //广播倒计时红包
            if (countDownRedPacketViewModel != null) {
                countDownRedPacketViewModel.toCountDownDialogPlayVideo(
                    context,
                    type,
                    signDay,
                    runnable,
                    fail,
                    onRenderingSuccess
                )
            }
        } else if (type == SendRewardType.ANSWER_GAME_FAIL.type) {
            //答题挑战失败弹窗
            if (coinRedGroupPacketViewModel != null) {
                // Only runnable and onRenderingSuccess are forwarded here. The fail callback is
                // not passed on.
                coinRedGroupPacketViewModel.getAnswerGameFailPlayVideo(
                    context,
                    type,
                    signDay,
                    runnable,
                    onRenderingSuccess
                )
            }
        } else if (type == SendRewardType.ANSWER_GAME_GET_REWARD.type || type == SendRewardType.ANSWER_GAME_GET_REWARD_BACK.type) {
            //答题挑战金币奖励以及回头奖弹窗
            if (coinRedGroupPacketViewModel != null) {
                // The reward and comeback-reward types pass 2 to the same method that the
                // promotion branch below calls with 1.
                coinRedGroupPacketViewModel.getAnswerGameGetRewardPlayVideo(
                    context,
                    type,
                    signDay,
                    2,
                    runnable,
                    fail,
                    onRenderingSuccess
                )
            }
        } else if (type == SendRewardType.ANSWER_GAME_PERSONAL_UPGRADE.type) {
            //答题挑战晋升弹窗
            if (coinRedGroupPacketViewModel != null) {
                coinRedGroupPacketViewModel.getAnswerGameGetRewardPlayVideo(
                    context,
                    type,
                    signDay,
                    1,
                    runnable,
                    fail,
                    onRenderingSuccess
                )
            }
        } else if (type == SendRewardType.RED_GROUP.type) {
            //群红包
            if (coinRedGroupPacketViewModel != null) {
                coinRedGroupPacketViewModel.getCountDownRedPacketRewardPlayVideo(
                    context,
                    type,
                    signDay,
                    runnable,
                    fail,
                    onRenderingSuccess
                )
            }
        } else if (type == SendRewardType.others_type.type) {
            // This type plays no video. The success callback runs at once, on the calling thread.
            if (runnable != null) {
                runnable.run()
            }
        }
    }

    /**
     * This flag is shared by every call. It is set to true before each first-day home request and
     * cleared the first time onEnd fires, so repeated onEnd calls run the callback once.
     */
    private var callbackPending = true
    /**
     * The callback is used only on the home coin red packet path when signDay is 0. On every other
     * path it is ignored.
     */
    fun preloadNextPageAdFeed(type: Int, po: Int, scene: Int, signDay: Int, callback: Runnable?) {
        if (type == SendRewardType.home_coin_red_packet.type) {
            //首页金币红包预加载
            if (signDay == 0) {
                //回调只在首次结束时执行一次
                callbackPending = true
                // Preloading is asynchronous. The callback runs later inside onEnd, after the
                // superclass handling, and not before this method returns.
                RedPAdManager.getInstance()
                    .toHomeCoinRedPacketPreloadAdFeed(scene, object : OnAggregationListener() {
                        override fun onEnd(aggregationType: Int?, rendType: Int?) {
                            super.onEnd(aggregationType, rendType)
                            if (callbackPending) {
                                callbackPending = false
                                if (callback != null) {
                                    callback.run()
                                }
                            }
                        }
                    })
            } else {
                // On later sign days the home coin red packet uses the same dialog preload as
                // unknown types do.
                RedPAdManager.getInstance().toDialogDownPreloadAdFeed()
            }
        } else if (type == SendRewardType.others_type.type) {
            //其他
            BaseAdAssistant.getInstance().preloadAd(po, scene)
        } else {
            // Any type not matched above, including every video type that playVideo handles, falls
            // through to this dialog preload.
            RedPAdManager.getInstance().toDialogDownPreloadAdFeed()
        }
    }
}
