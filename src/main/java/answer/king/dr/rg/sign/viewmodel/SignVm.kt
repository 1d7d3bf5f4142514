/*
 * Backs the sign-in screen. It loads the sign task list, either from a local SignInfo or from the
 * server. It also plays incentive video ads and, once a play is rewarded, asks the server for the
 * coin reward and shows a result dialog. The rewardInProgress flag ties the ad callbacks to one
 * play.
 */
package answer.king.dr.rg.sign.viewmodel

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
import answer.king.dr.base.bean.SignInfo
import answer.king.dr.base.bean.SignSuccessInfo
import answer.king.dr.base.dialog.NewResultSuccessDialog
import answer.king.dr.base.extension.showToast
import answer.king.dr.base.network.HomeRepository
import answer.king.dr.base.utils.ContextUtils
import answer.king.dr.base.utils.RedPAdManager
import answer.king.dr.base.utils.RunUtils
import answer.king.dr.base.viewmodel.BaseViewModel
import answer.king.dr.rg.sign.network.SignRep
import answer.king.dr.rg.utils.SignSrAdUtils

import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.model.BaseResponse

class SignVm : BaseViewModel() {
    /**
     * toCsjVideoPlayAdVideo sets this to true before each play. The first onEnd clears it, so any
     * later onEnd for the same play is ignored. It is set back to true when playing throws.
     */
    var rewardInProgress: Boolean = true


    /**
     * 获取激励视频金币奖励
     */
    fun getCsjVideoCoinInfo(context: Context?, loading: Boolean = false, json: String?, callback: ((data : SignSuccessInfo?)->Unit)? = null) {
        if (loading) showLoading(context)
        // When loading is true, the loading indicator is shown before the request and hidden in
        // both outcomes. On error the server message is shown as a toast and the callback gets
        // null, which callers can read as failure.
        HomeRepository.getInstance()
                .getGoldVideoReceive(context, json, 2, object : OnServerResponseListener<SignSuccessInfo?>() {

                    override fun error(code: Int, response: BaseResponse<*>?) {
                        if (loading)  hideLoading()
                        response?.message?.showToast()
                        callback?.invoke(null)
                    }

                    override fun success(code: Int, response: BaseResponse<SignSuccessInfo?>?) {
                        if (loading)  hideLoading()
                        callback?.invoke(response?.data)
                    }
                })
    }

    /**
     * 获取签到任务列表
     */
    fun getSignTaskList(context: Context?, useCache: Boolean = false, callback: ((data: SignInfo?) -> Unit)?) {
        // The work is handed to RunUtils.run as a Runnable.
        RunUtils.getInstance().run(object  : Runnable {
            override fun run() {
                // With useCache set, a new SignInfo's data is used if it has any items, and no
                // loading is shown or request sent. Otherwise it falls through to the network.
                if (useCache) {
                    val localSign = SignInfo().data
                    if (localSign.items.size > 0) {
                        callback?.invoke(localSign)
                        return
                    }
                }
                showLoading(context)
                SignRep.instance.getSignTaskList(context, object : OnServerResponseListener<SignInfo?>() {
                    override fun error(code: Int, response: BaseResponse<*>?) {
                        hideLoading()
                        showToast(response?.message)
                        // On error the callback still gets the fallback SignInfo().data instead of
                        // null.
                        callback?.invoke(SignInfo().data)

                    }

                    override fun success(code: Int, response: BaseResponse<SignInfo?>?) {
                        hideLoading()
                        // A response counts as success only if ResponseHelper.isQualifed accepts
                        // it. Otherwise it is handled like an error, with fallback data and a
                        // toast.
                        val success = ResponseHelper.isQualifed(response)
                        if (success) {
                            // addData is called on the server data before it is passed on. Null
                            // data falls back to SignInfo().data.
                            val data = response?.data?.apply {
                                addData()
                            } ?: SignInfo().data
                            callback?.invoke(data)
                        } else {
                            callback?.invoke(SignInfo().data)
                            showToast(response?.message)
                        }
                    }

                })
            }
        })
    }

    fun preloadNextPageAdFeed(type:Int,position: Int,scene: Int,signDay: Int,runnable: Runnable?){
        // Wrapping the runnable gives SignSrAdUtils a Runnable that is never null, even when the
        // caller passes none.
        SignSrAdUtils.instance.preloadNextPageAdFeed(type, position, scene,signDay,SafeRunnable(runnable))
    }

    /**
     * 展示激励视频
     */
    fun toCsjVideoPlayAdVideo(context: Context?, type: Int, signDay: Int,
                              runnable: Runnable?, failRunnable: Runnable?,
                              onRenderingSuccess: Runnable? = null) {
        try {
            rewardInProgress = true
            // The preload info and cached ad info are read before playing and later encrypted into
            // the reward request's json.
            val preloadVideoInfo = BazPreLoadHelper.findNewPreload(1)
            val cacheNetAdInfo = BazPreLoadHelper.getCacheNetAdInfo(1)
            // A context that is not an Activity makes this cast throw, which goes to the catch
            // below and runs failRunnable.
            RedPAdManager.getInstance().playIncentiveAdVideo(type, signDay, context as Activity, false,  object : OnAggregationListener() {

                override fun onRenderingSuccess(adType: Int?, parameters: Parameters?, adData: AdData?) {
                    super.onRenderingSuccess(adType, parameters, adData)
                    onRenderingSuccess?.run()
                }

                override fun onEnd(aggregationType: Int?, rendType: Int?) {
                    super.onEnd(aggregationType, rendType)
                    if (!rewardInProgress) {
                        return
                    }
                    rewardInProgress = false
                    // When the play is rewarded, the coin request runs with loading shown.
                    // runnable runs after the response even if the data is null. The dialog
                    // appears only when the data is non-null and the activity is not finishing,
                    // and a null reward_num or reward_bonus shows as "" or 0f.
                    if (BazPreLoadHelper.isReward(1)) {
                        getCsjVideoCoinInfo(context = context, loading= true,json = SignAdInfo().toEncryptedIncentiveAdVideo(preloadVideoInfo, cacheNetAdInfo, 1, SceneCodeType.SIGN_REWARD.type), callback = {
                            runnable?.run()
                            it?.let {
                                ContextUtils.getInstance().activityIsNotFinish(context) { context: Context ->
                                    NewResultSuccessDialog(context,
                                            it.reward_num?.toString() ?: "",
                                            it.reward_bonus ?: 0f,
                                            SendRewardType.CSJ_VIDEO_LOOK_AD.type).show()
                                }
                            }
                        } )
                    }else{
                        // An unrewarded play makes no server call and only runs failRunnable.
                        failRunnable?.run()
                    }
                }
            })
        } catch (e: Exception) {
            rewardInProgress = true
            e.printStackTrace()
            failRunnable?.run()
        }
    }
}
