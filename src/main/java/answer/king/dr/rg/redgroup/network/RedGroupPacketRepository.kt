/*
 * Singleton gateway for the red-packet group endpoints. Each request method builds a call on the
 * Retrofit service and hands the resulting Observable, the caller's context and the listener to
 * the inherited doRequest, which reports the outcome through the listener. The two reward methods
 * first serialize the reward string and a type code into a JSON body. All methods synchronize on
 * the one shared instance and print exceptions instead of rethrowing them.
 */
package answer.king.dr.rg.redgroup.network

import android.content.Context

import answer.king.dr.base.bean.SignSuccessInfo
import answer.king.dr.rg.redgroup.bean.RedPacketItem
import answer.king.dr.rg.redgroup.bean.RedPacketTaskData

import com.alibaba.fastjson.JSONObject
import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.request.BaseNetRequst
import com.xlhd.network.request.RequestCovert

import okhttp3.RequestBody

class RedGroupPacketRepository private constructor() : BaseNetRequst() {

    /**
     * A Kotlin object is initialized on first access, so the repository is created lazily and only
     * once, even if the first calls are concurrent.
     */
    object InstanceHolder {
        val repository = RedGroupPacketRepository()
    }

    companion object {
        val instance: RedGroupPacketRepository
            get() = InstanceHolder.repository
    }

    /**
     * This is built from the inherited retrofit on first use.
     */
    private val service by lazy { retrofit.create(RedGroupPacketRequestService::class.java) }
    private val getService: RedGroupPacketRequestService
        get() {
            return service
        }

    fun getRedGroupList() {
    }

    /**
     * Synchronized on the singleton, so callers on different threads submit their requests one at
     * a time.
     */
    @Synchronized
    fun getRedGroupList(
        context: Context?,
        onServerResponseListener: OnServerResponseListener<List<RedPacketItem>>?
    ) {
        try {
            doRequest(
                getService.getRedGroupList(),
                context,
                0,
                onServerResponseListener
            )
        } catch (ex: Exception) {
            // The exception is printed and not rethrown, so the caller never sees a failure that
            // happens while building or submitting the call.
            ex.printStackTrace()
        }
    }

    @Synchronized
    fun getRedGroupChatList(
        context: Context?,
        onServerResponseListener: OnServerResponseListener<RedPacketTaskData?>?
    ) {
        try {
            doRequest(
                getService.getRedGroupChatList(),
                context,
                0,
                onServerResponseListener
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    @Synchronized
    fun getCoinRedGroupRewardNum(
        context: Context?,
        reward: String?,
        uploadCoinType: Int = 0,
        onServerResponseListener: OnServerResponseListener<SignSuccessInfo?>?
    ) {
        try {
            // The body is {"data": reward, "type": uploadCoinType}. A null reward is sent as an
            // empty string, and the type is 0 when the caller omits it.
            val jsonObject = JSONObject()
            jsonObject["data"] = reward ?: ""
            jsonObject["type"] = uploadCoinType
            var jsonStr = jsonObject.toString()
            // The pattern is a literal backslash followed by n. A reward containing "a", a newline
            // and then "b" serializes with that escape and is sent as "ab".
            jsonStr = jsonStr.replace("\\n", "")
            val body = RequestCovert.jsonStrCovertRequestBody(jsonStr)
            doRequest(
                getService.getCoinRedGroupRewardNum(body),
                context,
                0,
                onServerResponseListener
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    @Synchronized
    fun getAnswerGameGetCoin(
        context: Context?,
        reward: String?,
        coinSource: Int,
        onServerResponseListener: OnServerResponseListener<SignSuccessInfo?>?
    ) {
        try {
            // This is the same body shape as the group reward call, but the type field comes from
            // the required coinSource.
            val jsonObject = JSONObject()
            jsonObject["data"] = reward ?: ""
            jsonObject["type"] = coinSource
            var jsonStr = jsonObject.toString()
            jsonStr = jsonStr.replace("\\n", "")
            val body = RequestCovert.jsonStrCovertRequestBody(jsonStr)
            doRequest(
                getService.getAnswerGameGetCoin(body),
                context,
                0,
                onServerResponseListener
            )
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


}
