/*
 * Wraps the three new-user red-packet endpoints in one process-wide repository. Each method builds
 * its request and passes the call to the inherited doRequest, together with the caller's listener.
 * The Retrofit service is created lazily from the inherited retrofit. Any exception thrown while
 * building or issuing a request is printed and swallowed, not rethrown to the caller.
 */
package answer.king.dr.rg.newredp.network

import android.content.Context

import answer.king.dr.base.bean.SignSuccessInfo
import answer.king.dr.common.manager.StartInfoManager
import answer.king.dr.rg.newredp.bean.NewRedPacketCoinNum

import com.alibaba.fastjson.JSONObject
import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.request.BaseNetRequst
import com.xlhd.network.request.RequestCovert

class NewRedPacketRepository private constructor(): BaseNetRequst(){
    /**
     * Lazy, so retrofit is first read when a request is made, not when the singleton is built.
     */
    private val service by lazy {
        retrofit.create(NewRedPacketRequestService::class.java)
    }

    companion object {
        val instance = InstanceHolder.repository
    }


    /**
     * Holder idiom: JVM class initialization builds the single repository exactly once.
     */
    private object InstanceHolder {
        val repository = NewRedPacketRepository()
    }

    /**
     * Synchronized on the shared instance, so concurrent calls to this method and
     * getNewUserRedPacket run one at a time; the GET carries no body.
     */
    @Synchronized
    fun getIsHasNewRedPacket(context: Context?, onServerResponseListener: OnServerResponseListener<NewRedPacketCoinNum>?) {
        try {
            doRequest(service.getIsHasNewRedPacket(), context, 0, onServerResponseListener)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 新用户拆红包
     * @param context
     * @param json
     * @param onServerResponseListener
     */
    @Synchronized
    fun getNewUserRedPacket(
        context: Context?,
        json: String?,
        onServerResponseListener: OnServerResponseListener<SignSuccessInfo>
    ) {
        try {
            val obj = JSONObject()
            // A null json becomes "", so the "data" key is always sent.
            obj.put("data", json?:"")
            // Falls back to "" when there is no start info or no amount, e.g.
            // {"data":"abc","type":""}.
            obj.put("type",StartInfoManager.getInstance().startInfo?.newuser_redpacket_Amount?:"")
            val jsonStr = obj.toString()
            var body =
                RequestCovert.jsonStrCovertRequestBody(jsonStr.replace("\\n", ""))
            doRequest(service.getNewUserRedPacket(body), context, 0, onServerResponseListener)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike the other two requests, this one is not synchronized and always posts an empty
     * object, "{}".
     */
    fun setNewUserGetRedPacket(
        context: Context?,
        onServerResponseListener: OnServerResponseListener<Any?>
    ) {
        try {
            val obj = JSONObject()
            val jsonStr = obj.toString()
            val body =
                RequestCovert.jsonStrCovertRequestBody(jsonStr.replace("\\n", ""))
            doRequest(service.setNewUserGetRedPacket(body), context, 0, onServerResponseListener)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
