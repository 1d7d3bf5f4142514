/*
 * Wraps two server calls and turns each result into exactly one callback. Coin requests go through
 * HomeRepository and, on a qualified response, also update mBlockHomeInfo. User requests go
 * through CleanRequest and never touch the LiveData.
 */
package answer.king.dr.homepage.viewmodel

import a.quick.answer.ad.network.ResponseHelper
import android.content.Context
import androidx.lifecycle.MutableLiveData
import answer.king.dr.base.bean.HomeStepInfo
import answer.king.dr.base.bean.StepCoinInfo
import answer.king.dr.base.bean.StepUserInfo
import answer.king.dr.base.network.HomeRepository
import answer.king.dr.base.viewmodel.BaseViewModel
import answer.king.dr.net.CleanRequest
import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.model.BaseResponse

/**
 * Coins and user info of the "mine" page and settings. Fresh coin info is saved locally and also
 * posted to mBlockHomeInfo, so every observer of the shared view model sees it.
 */
class HomeViewModel : BaseViewModel() {

    val mBlockHomeInfo = MutableLiveData<HomeStepInfo>()

    /**
     * 获取金币信息，失败时回调本地保存的信息
     */
    fun getStepCoinInfo(context: Context?, block: (HomeStepInfo?) -> Unit) {
        HomeRepository.getInstance().getStepCoinInfo(context, object : OnServerResponseListener<StepCoinInfo>() {
            override fun success(what: Int, response: BaseResponse<StepCoinInfo>?) {
                // info is null when ResponseHelper rejects the response, or when the response, its
                // data or the result of addData is null.
                val info = if (ResponseHelper.isQualifedData(response)) response?.data?.addData() else null
                if (info != null) {
                    // setValue reaches active observers at once, and LiveData requires it to be
                    // called on the main thread.
                    mBlockHomeInfo.value = info
                }
                // A failed or empty response leaves the last posted value in place, and the block
                // gets the data of a new HomeStepInfo instead.
                block(info ?: HomeStepInfo().data)
            }

            override fun error(what: Int, response: BaseResponse<*>?) {
                block(HomeStepInfo().data)
            }
        })
    }

    /**
     * 获取用户信息，成功时保存到本地；失败时回调 null
     */
    fun getUserInfo(context: Context?, block: (StepUserInfo?) -> Unit) {
        CleanRequest.getInstance().getUserInfo(context, object : OnServerResponseListener<StepUserInfo>() {
            override fun success(what: Int, response: BaseResponse<StepUserInfo>?) {
                val info = if (ResponseHelper.isQualifedData(response)) response?.data else null
                // The result of addData is discarded. The block receives the response data itself,
                // or null when the response does not qualify.
                info?.addData()
                block(info)
            }

            override fun error(what: Int, response: BaseResponse<*>?) {
                block(null)
            }
        })
    }
}
