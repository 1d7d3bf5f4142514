/*
 * Wraps the answer-game endpoints of AnswerReqService behind one shared instance, reached through
 * instance or InstanceHolder.getRep(). Each public method builds its request arguments and gets
 * the Retrofit proxy, which is created once on first use. It then passes the resulting Observable
 * and the caller's listener to the inherited doRequest. The methods are synchronized on that
 * instance. An exception thrown while building or dispatching a request is printed and swallowed,
 * and the catch blocks never call the listener.
 */
package answer.king.dr.start.network

import android.content.Context

import answer.king.dr.base.bean.AnswerGameIndex
import answer.king.dr.base.bean.AnswerGameInfo
import answer.king.dr.start.bean.AnsCommitInfo

import com.alibaba.fastjson.JSONObject
import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.request.BaseNetRequst
import com.xlhd.network.request.RequestCovert

import okhttp3.RequestBody

class AnswerRep private constructor() : BaseNetRequst() {
    object InstanceHolder {
        private val rep = AnswerRep()
        fun getRep(): AnswerRep {
            return rep
        }
    }

    /**
     * Kotlin's lazy initializes with synchronization by default, so the proxy is built from the
     * inherited retrofit only once, even when the first calls overlap.
     */
    private val service: Lazy<AnswerReqService> = lazy {
        retrofit.create(AnswerReqService::class.java)
    }

    private fun getService(): AnswerReqService{
        return service.value
    }

    @Synchronized
    fun getAnswerGameListInfo(context: Context?, onServerResponseListener: OnServerResponseListener<AnswerGameIndex>?) {
        try {
            val service = getService()
            val observab = service.getAnswerGameListInfo()
            doRequest(observab, context, 0, onServerResponseListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Synchronized
    fun getAnswerGameQuestionListInfo(context: Context?,offset:Int? = 0, onServerResponseListener: OnServerResponseListener<AnswerGameInfo>?) {
        try {
            val hashMap: MutableMap<String, Any> = HashMap()
            // A null offset is sent as 0, so the query always carries an offset key, for example
            // question/list?offset=0.
            hashMap["offset"] = offset ?: 0
            val service = getService()
            val observab = service.getAnswerGameQuestionListInfo(hashMap)
            doRequest(observab, context, 0, onServerResponseListener)
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
        }
    }

    @Synchronized
    fun toSubmitAnswer(context: Context?, questionId:Int?,answer:String?,onServerResponseListener: OnServerResponseListener<AnsCommitInfo>?) {
        try {
            val jsonObject = JSONObject()
            // Null arguments become 0 and an empty answer, so both keys are always present in the
            // JSON body.
            jsonObject["question_id"] = questionId ?: 0
            jsonObject["answer"] = answer ?: ""
            val jsonStr = jsonObject.toString()
            // Removes the two-character backslash-n escapes that toString writes for newlines
            // inside values, so an answer of a, newline, b is sent as "ab".
            val requestBody: RequestBody = RequestCovert.jsonStrCovertRequestBody(jsonStr.replace("\\n", ""))
            val service = getService()
            val observab = service.toSubmitAnswer(requestBody)
            doRequest(observab, context, 0, onServerResponseListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The constructor is private, so every caller shares the single object held by InstanceHolder.
     */
    companion object {
        val instance: AnswerRep
            get() = InstanceHolder.getRep()
    }
}
