/*
 * Claims a course reward: getCourseReward wraps the training id and a data string into one JSON
 * body and posts it through CourseRequestService. The SignSuccessInfo result reaches the listener
 * through doRequest. The shared instance comes from a private holder, and exceptions raised while
 * the request is built are printed and swallowed.
 */
package answer.king.dr.rg.countdownred.network

import android.content.Context

import answer.king.dr.base.bean.SignSuccessInfo

import com.alibaba.fastjson.JSONObject
import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.request.BaseNetRequst
import com.xlhd.network.request.RequestCovert

class CourseRepository private constructor() : BaseNetRequst() {
    private val service: CourseRequestService by lazy { retrofit.create(CourseRequestService::class.java) }

    companion object {
        val instance: CourseRepository
            get() = CourseRepoHolder.INSTANCE.instance
    }

    @Synchronized
    fun getCourseReward(
        context: Context?,
        id: Int,
        json: String?,
        onServerResponseListener: OnServerResponseListener<SignSuccessInfo>
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject["train_id"] = id
            // id is sent as a JSON number under train_id, and a null json becomes an empty string.
            // Escaped line feeds are then stripped from the serialized text, as in the countdown
            // reward request.
            jsonObject["data"] = json ?: ""
            val jsonStr = jsonObject.toString().replace("\\n", "")
            val requestBody = RequestCovert.jsonStrCovertRequestBody(jsonStr)
            doRequest(
                service.getCourseTodayReward(requestBody),
                context,
                0,
                onServerResponseListener
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private class CourseRepoHolder private constructor() {
        val instance: CourseRepository
            get() = Companion.instance

        companion object {
            val INSTANCE = CourseRepoHolder()
            private val instance = CourseRepository()
        }
    }
}
