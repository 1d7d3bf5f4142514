/*
 * Sends the countdown red packet requests: one fetches the packet info as a
 * CountDownRedPacketBean, and the other claims the reward as SignSuccessInfo. Both go through
 * doRequest using a Retrofit service created on first use. The single instance comes from a
 * private holder class, the same way as in the other repositories. Exceptions raised while a
 * request is built are printed and swallowed.
 */
package answer.king.dr.rg.countdownred.network

import android.content.Context

import answer.king.dr.base.bean.SignSuccessInfo
import answer.king.dr.rg.countdownred.bean.CountDownRedPacketBean

import com.alibaba.fastjson.JSONObject
import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.request.BaseNetRequst
import com.xlhd.network.request.RequestCovert

class CountDownRedPacketRepository private constructor() : BaseNetRequst() {
    private val service: CountDownRedPacketRequestService by lazy { retrofit.create(CountDownRedPacketRequestService::class.java) }

    companion object {
        val instance: CountDownRedPacketRepository
            get() = CountDownRedPacketRepoHolder.INSTANCE.instance
    }

    @Synchronized
    fun getCountDownRedPacketInfo(
        context: Context?,
        onServerResponseListener: OnServerResponseListener<CountDownRedPacketBean>?
    ) {
        try {
            doRequest(
                service.getCountDownRedPacketInfo(),
                context,
                0,
                onServerResponseListener
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun getCountDownRedPacketReward(
        context: Context?, json: String?,
        onServerResponseListener: OnServerResponseListener<SignSuccessInfo>?
    ) {
        try {
            val jsonObject = JSONObject()
            // A null json is sent as an empty string rather than dropped, so the body always
            // carries a data key.
            jsonObject["data"] = json ?: ""
            // "\\n" is a backslash followed by n, which is the escaped line feed in the serialized
            // text: {"data":"a\nb"} becomes {"data":"ab"}.
            val jsonStr = jsonObject.toString().replace("\\n", "")
            val requestBody = RequestCovert.jsonStrCovertRequestBody(jsonStr)
            doRequest(
                service.getCountDownRedPacketReward(requestBody),
                context,
                0,
                onServerResponseListener
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private class CountDownRedPacketRepoHolder private constructor() {
        val instance: CountDownRedPacketRepository
            get() = Companion.instance

        companion object {
            val INSTANCE = CountDownRedPacketRepoHolder()
            private val instance = CountDownRedPacketRepository()
        }
    }
}
