/*
 * Builds the JSON bodies for device registration and WeChat binding and sends them through
 * doRequest of BaseNetRequst, using a Retrofit LoginReqService created on first use. One shared
 * instance is reached through the companion's instance, which is backed by a private holder class.
 * Both public methods are synchronized on that instance, and any exception thrown while a request
 * is built is printed and swallowed. Binding runs every field through encryptMessage first, while
 * registration sends plain values.
 */
package answer.king.dr.login.network

import android.com.ali.AliServiceManager
import android.content.Context

import answer.king.dr.common.utils.CommonUtils
import answer.king.dr.common.utils.UniqueDeviceIDUtils
import answer.king.dr.login.LoginInfo

import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.request.BaseNetRequst
import com.xlhd.network.request.RequestCovert

import org.json.JSONObject

class LoginRepos private constructor() : BaseNetRequst() {

    private val service: LoginReqService by lazy { retrofit.create(LoginReqService::class.java) }

    companion object {
        val instance: LoginRepos
            get() = LoginRepoHolder.INSTANCE.instance
    }

    // Trims and strips line breaks before and after encrypting
    private fun encryptMessage(context: Context?, message: String): String {
        // Example: " ab\nc " becomes "abc". The trim drops every leading or trailing character at
        // or below a space, and the replace removes inner line feeds.
        val msg = message.trim { it <= ' ' }.replace(Regex("\n"), "")
        // The encrypted text is cleaned the same way, so the value put into the JSON holds no line
        // breaks.
        return AliServiceManager.getInstance().encrypt(msg).trim { it <= ' ' }.replace(Regex("\n"), "")
    }

    @Synchronized
    fun registerDeviceInfo(
        devices: String?,
        context: Context?,
        onServerResponseListener: OnServerResponseListener<LoginInfo>?
    ) {
        try {
            val device_id = UniqueDeviceIDUtils.getDeviceID()
            val channel = CommonUtils.getChannel()
            val json = JSONObject()
            json.put("device_id", device_id)
            json.put("version_code", CommonUtils.getVersionCode())
            json.put("app_channel", channel)
            // String concatenation turns a null devices into the text "null" rather than leaving
            // the field out.
            json.put("devices", "" + devices)
            doRequest(
                service.postUserRegister(RequestCovert.jsonStrCovertRequestBody(json.toString())),
                context,
                0,
                onServerResponseListener
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    @Synchronized
    fun weChatBind(
        context: Context?,
        data: Map<String, String>,
        onServerResponseListener: OnServerResponseListener<LoginInfo>
    ) {
        try {
            val json = com.alibaba.fastjson.JSONObject()
            // A key missing from data leaves this field null, and fastjson leaves null fields out
            // of toString by default, so that field is not sent.
            json["avatar"] = data["iconurl"]?.let { encryptMessage(context, it) }
            json["gender"] = data["gender"]?.let { encryptMessage(context, it) }
            json["nick_name"] = data["name"]?.let {
                encryptMessage(
                    context,
                    it
                )
            }
            json["open_id"] = data["openid"]?.let { encryptMessage(context, it) }
            json["union_id"] = data["unionid"]?.let { encryptMessage(context, it) }
            val jsonStr = json.toString()
            val requestBody = RequestCovert.jsonStrCovertRequestBody(jsonStr)
            doRequest(service.wxBind(requestBody), context, 0, onServerResponseListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private class LoginRepoHolder private constructor() {
        val instance: LoginRepos
            get() = Companion.instance

        companion object {
            val INSTANCE = LoginRepoHolder()
            /**
             * Created when the holder class is first initialized, which happens on the first read
             * of LoginRepos.instance.
             */
            private val instance = LoginRepos()
        }
    }
}
