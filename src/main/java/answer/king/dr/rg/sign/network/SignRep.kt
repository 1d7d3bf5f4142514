/*
 * Wraps the sign-in endpoints in a single shared repository that sends requests through the
 * inherited doRequest. InstanceHolder creates the one instance on first access through instance,
 * and the Retrofit service is built lazily on the first getService call. Each public method is
 * synchronized, builds its request body if it needs one, and passes the observable and the
 * caller's listener to doRequest. Exceptions thrown while building or sending a request are only
 * printed.
 */
package answer.king.dr.rg.sign.network

import android.content.Context

import answer.king.dr.base.bean.SignInfo
import answer.king.dr.base.bean.SignSuccessInfo

import com.alibaba.fastjson.JSONObject
import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.request.BaseNetRequst
import com.xlhd.network.request.RequestCovert

class  SignRep private constructor() : BaseNetRequst() {

    /**
     * The service is created from the inherited retrofit only on first use, and that same service
     * is reused for every later request.
     */
    private val serviceLazy: Lazy<SignReqService> = lazy {
        retrofit.create(SignReqService::class.java)
    }


    /**
     * Holder object that creates the shared SignRep when instance is first read.
     */
    private object InstanceHolder {
        private val sharedRep = SignRep()
        fun getRep(): SignRep {
            return sharedRep
        }
    }

    companion object {
        val instance: SignRep
            get() = InstanceHolder.getRep()
    }

    @Synchronized
    fun getSignTaskList(context: Context?, callback: OnServerResponseListener<SignInfo?>?) {
        try {
            doRequest(getService().signList, context, 0, callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun toSign(context: Context?, json: String?, onServerResponseListener: OnServerResponseListener<SignSuccessInfo>) {
        try {
            val jsonObject = JSONObject()
            // A null json is sent as an empty string, so the body is always {"data": ...}.
            jsonObject["data"] = json ?: ""
            // Removes the two-character backslash-n escapes that serialization gives to newlines
            // inside the value.
            val requestBody = RequestCovert.jsonStrCovertRequestBody(jsonObject.toString().replace("\\n", ""))
            // If anything above throws, the catch only prints it and this method makes no call to
            // the listener.
            doRequest(getService().toSign(requestBody), context, 0, onServerResponseListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun toSignTask(context: Context?, signDay: Int?, onServerResponseListener: OnServerResponseListener<SignSuccessInfo>) {
        try {
            val jsonObject = JSONObject()
            // A null signDay is sent as 0, so 3 becomes {"sign_day":3}.
            jsonObject["sign_day"] = signDay ?: 0
            val requestBody = RequestCovert.jsonStrCovertRequestBody(jsonObject.toString().replace("\\n", ""))
            doRequest(getService().toSignTask(requestBody), context, 0, onServerResponseListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun getService(): SignReqService {
        return serviceLazy.value
    }
}
