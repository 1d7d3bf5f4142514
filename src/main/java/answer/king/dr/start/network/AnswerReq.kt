/*
 * Sends answer-game reward requests. Each one builds a fastjson object as the body and sends it
 * through doRequest to a service that Retrofit creates on first use. All public methods are
 * synchronized on the single instance, print and swallow exceptions from building or sending, and
 * pass 0 as the request code. postWdPrivilege also interprets the reply itself. It either opens
 * the privilege dialog through AnswerDialogManager or calls onDecline.
 */
package answer.king.dr.start.network

import a.quick.answer.ad.model.CacheAdInfoChild
import a.quick.answer.ad.model.NetAdInfo
import a.quick.answer.ad.network.ResponseHelper

import android.app.Activity
import android.content.Context

import answer.king.dr.base.bean.SceneCodeType
import answer.king.dr.base.bean.SignAdInfo
import answer.king.dr.base.bean.SignSuccessInfo
import answer.king.dr.start.bean.WdPrivilegeInfo
import answer.king.dr.start.manager.AnswerDialogManager

import com.alibaba.fastjson.JSONObject
import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.model.BaseResponse
import com.xlhd.network.request.BaseNetRequst
import com.xlhd.network.request.RequestCovert

/**
 * Answer-game reward requests (the POSTs of AnswerReqService that AnswerRep does not wrap).
 */
class AnswerReq private constructor() : BaseNetRequst() {

    object InstanceHolder {
        /**
         * Created on first access to InstanceHolder. Both getInstance and direct access share this
         * one object.
         */
        val req = AnswerReq()
    }

    /**
     * Lazy, so retrofit is first read on the first request rather than at construction.
     */
    private val service by lazy { retrofit.create(AnswerReqService::class.java) }

    /**
     * First-correct-answer red packet. `data` is an optional ad proof; null sends an empty body.
     */
    @Synchronized
    fun postGoldGuideReceive(context: Context?, data: String?, listener: OnServerResponseListener<SignSuccessInfo>?) {
        try {
            val jsonObject = JSONObject()
            // A null data sends the body "{}".
            if (data != null) jsonObject["data"] = data
            // "\\n" in Kotlin is the two characters backslash and n, so escaped newlines are cut
            // out of the JSON text. For example, {"data":"ab\ncd"} is sent as {"data":"abcd"}.
            val body = RequestCovert.jsonStrCovertRequestBody(jsonObject.toString().replace("\\n", ""))
            doRequest(service.postGoldGuideReceive(body), context, 0, listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Answer red packet after the rewarded video of scene 1001/2001/3001; the scene goes as "type".
     */
    @Synchronized
    fun postAnswerGameGetCoin(
        context: Context?, netAdInfo: NetAdInfo?, preload: CacheAdInfoChild?, scene: Int,
        listener: OnServerResponseListener<SignSuccessInfo>?
    ) {
        try {
            val jsonObject = JSONObject()
            // An elvis fallback to "" keeps the data key present even when encryption returns
            // null.
            jsonObject["data"] = SignAdInfo().toEncryptedIncentiveAdVideo(
                preload, netAdInfo, 1, SceneCodeType.ANSWER_GAME_RED_PACKET.type
            ) ?: ""
            // The scene goes as a number under "type", next to the encrypted ad data.
            jsonObject["type"] = scene
            val body = RequestCovert.jsonStrCovertRequestBody(jsonObject.toString().replace("\\n", ""))
            doRequest(service.postAnswerGameGetCoin(body), context, 0, listener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * First withdraw-privilege offer: when the server opens it, the privilege dialog shows and its
     * button runs onAccept; otherwise (not offered, or no reply) onDecline runs.
     */
    @Synchronized
    fun postWdPrivilege(activity: Activity?, onAccept: () -> Unit, onDecline: () -> Unit) {
        try {
            // No fields are needed, so the body is the empty object "{}".
            val body = RequestCovert.jsonStrCovertRequestBody(JSONObject().toString())
            doRequest(service.postWdPrivilege(body), activity, 0, object : OnServerResponseListener<WdPrivilegeInfo>() {
                override fun success(what: Int, response: BaseResponse<WdPrivilegeInfo>?) {
                    // All four checks must pass to show the offer. A qualified reply with
                    // privilege 0, or an activity that has finished, goes to onDecline.
                    if (ResponseHelper.isQualifed(response) && response?.data?.privilege == 1
                        && activity != null && !activity.isFinishing
                    ) {
                        // If a privilege dialog is already showing, showWdPrivilegeDialog returns
                        // early, and neither onAccept nor onDecline runs for this reply.
                        AnswerDialogManager.getInstance().showWdPrivilegeDialog(activity) { onAccept() }
                    } else {
                        onDecline()
                    }
                }

                override fun error(what: Int, response: BaseResponse<*>?) {
                    // A failed request is treated like a refusal, so the caller always gets an
                    // answer.
                    onDecline()
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            // onDecline also runs when building or sending throws, so the caller's flow does not
            // stall.
            onDecline()
        }
    }

    companion object {
        /**
         * JvmStatic lets Java callers write AnswerReq.getInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun getInstance(): AnswerReq {
            return InstanceHolder.req
        }
    }
}
