/*
 * Issues the home page's wallet query and its three reward claims through a Retrofit service built
 * lazily from the inherited client. Each claim builds a fresh fastjson object, fills in its fields
 * and serialises it into a JSON request body. The resulting Observable goes to the inherited
 * doRequest together with the listener. Any exception thrown while building or starting a request
 * is printed and swallowed.
 */
package answer.king.dr.base.network

import android.content.Context
import answer.king.dr.base.bean.SignSuccessInfo
import answer.king.dr.base.bean.StepCoinInfo
import com.alibaba.fastjson.JSONObject
import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.model.BaseResponse
import com.xlhd.network.request.BaseNetRequst
import com.xlhd.network.request.RequestCovert
import io.reactivex.Observable

/**
 * Requests of the wallet and the home reward claims. POST bodies are JSON; `data` carries the ad
 * proof made by SignAdInfo.
 */
class HomeRepository private constructor() : BaseNetRequst() {
    /**
     * Created on first use from the inherited retrofit.
     */
    private val service: HomeReqService by lazy { retrofit.create(HomeReqService::class.java) }

    fun getStepCoinInfo(context: Context?, listener: OnServerResponseListener<StepCoinInfo>?) {
        try {
            doRequest(service.getStepCoinInfo(), context, 0, listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getGoldGuideReceive(
        context: Context?, json: String?, guideReward: String?,
        listener: OnServerResponseListener<SignSuccessInfo?>?
    ) {
        post(context, listener) {
            // Null arguments become empty strings, so both keys are sent on every claim.
            it["data"] = json ?: ""
            it["guide_reward"] = guideReward ?: ""
            service.getGoldGuideReceive(RequestCovert.jsonStrCovertRequestBody(it.toString()))
        }
    }

    /**
     * type 1: red packet (cash), 2: coins.
     */
    fun getIdiomCoinGetReward(
        context: Context?, json: String?, type: Int,
        listener: OnServerResponseListener<SignSuccessInfo?>?
    ) {
        post(context, listener) {
            it["data"] = json ?: ""
            // The body then holds data and type, for example type 2 for a coin claim.
            it["type"] = type
            service.getIdiomCoinGetReward(RequestCovert.jsonStrCovertRequestBody(it.toString()))
        }
    }

    fun getGoldVideoReceive(
        context: Context?, json: String?, type: Int,
        listener: OnServerResponseListener<SignSuccessInfo?>?
    ) {
        post(context, listener) {
            it["data"] = json ?: ""
            it["type"] = type
            service.getGoldVideoReceive(RequestCovert.jsonStrCovertRequestBody(it.toString()))
        }
    }

    /**
     * Shared by the three claims: call receives an empty object to fill and returns the request to
     * start.
     */
    private fun post(
        context: Context?, listener: OnServerResponseListener<SignSuccessInfo?>?,
        call: (JSONObject) -> Observable<BaseResponse<SignSuccessInfo?>>
    ) {
        try {
            doRequest(call(JSONObject()), context, 0, listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * by lazy is synchronized by default, so concurrent first calls still share one
         * repository.
         */
        private val repository by lazy { HomeRepository() }

        @JvmStatic
        fun getInstance(): HomeRepository = repository
    }
}
