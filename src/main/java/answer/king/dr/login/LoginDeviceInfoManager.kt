/*
 * Builds a JSON object of device identifiers, Base64-encodes it and sends it to the server through
 * LoginRepos.registerDeviceInfo. postUserRegister hands a RegisterTask to RunUtils, and the task
 * launches a coroutine in the singleton's viewModelScope. The identifiers are cached in the
 * singleton's fields and, while empty, are reloaded from MMKV or the device utilities. While the
 * OAID is still empty, a run waits 300 ms and schedules a fresh registration instead of sending,
 * until retryCount runs out. ShuzilmListener stores the asynchronously delivered ID in MMKV under
 * "shuzilm", where a later run picks it up.
 */
package answer.king.dr.login

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import answer.king.dr.base.utils.RunUtils
import answer.king.dr.base.viewmodel.BaseViewModel
import answer.king.dr.common.tracking.SysCommonTracking
import answer.king.dr.common.utils.CommonUtils
import answer.king.dr.common.utils.UniqueDeviceIDUtils
import answer.king.dr.login.network.LoginRepos
import cn.shuzilm.core.Listener
import cn.shuzilm.core.Main
import com.xlhd.basecommon.utils.Base64Utils
import com.xlhd.basecommon.utils.BaseCommonUtil
import com.xlhd.basecommon.utils.MMKVUtil
import com.xlhd.network.listener.OnServerResponseListener
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

class LoginDeviceInfoManager : BaseViewModel() {

    companion object {

        @JvmStatic
        fun getInstance(): LoginDeviceInfoManager {
            // Returns the single instance, created the first time InstanceHolder is touched; JVM
            // class initialisation makes that creation happen once.
            return InstanceHolder.manager_Holder
        }
    }

    private object InstanceHolder{
        private val manager = LoginDeviceInfoManager()
        val  manager_Holder get() = manager
    }

    /**
     * Identifiers cached across runs; an empty value means not yet obtained, so each run refetches
     * only the ones that are still empty.
     */
    private var imei: String? = ""
    private var shuzilmId: String? = ""
    private var oaid: String? = ""
    private var umDeviceToken: String? = ""
    /**
     * Checked against 2 before an OAID retry: run 1 (count 1) and run 2 (count 2) each schedule
     * another run, and run 3 (count 3) sends, so there are at most two retries; nothing in this
     * class resets it.
     */
    private var retryCount: Int = 1

    fun postUserRegister(
        context: Context?,
        listener: OnServerResponseListener<LoginInfo>?
    ) {
        // The real work is launched as a coroutine from RegisterTask.run, so this call returns
        // before anything is sent.
        RunUtils.getInstance().run(RegisterTask(this, context, listener))
    }

    /**
     * Callback for Main.getQueryID; it only persists the string, so the ID reaches the payload on
     * a later run that reads MMKV, not on the run that asked for it.
     */
    object ShuzilmListener : Listener {
        override fun handler(s: String?) {
            MMKVUtil.set("shuzilm", s)
        }
    }

    /**
     * Holds the manager so the coroutine can read and update the outer class's private cache
     * fields and retry counter.
     */
    class RegisterTask(
        val manager: LoginDeviceInfoManager,
        val context: Context?,
        val listener: OnServerResponseListener<LoginInfo>?,
    ) : Runnable {
        override fun run() {
            manager.viewModelScope.launch {
                //激活 通知
                val first = MMKVUtil.get("key_first", true)
                if (first) {
                    SysCommonTracking.activate()
                }

                // Keys "1" to "5" label the identifier kinds, and each one is added only when
                // non-empty, so the payload can be an empty object.
                val jsonId = JSONObject()

                //imei
                if (TextUtils.isEmpty(manager.imei)) {
                    manager.imei = UniqueDeviceIDUtils.getIMEI(context)
                }
                if (!TextUtils.isEmpty(manager.imei)) {
                    try {
                        jsonId.put("1", manager.imei)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                //是否需要申请
                if (TextUtils.isEmpty(manager.shuzilmId)) {
                    manager.shuzilmId = MMKVUtil.get("shuzilm", "")
                }
                // The SDK is queried only when neither the cache nor MMKV has the ID; any
                // exception it throws is printed and registration continues without key "2".
                if (TextUtils.isEmpty(manager.shuzilmId)) {
                    try {
                        //如果本地还是为空 调用SDK
                        Main.getQueryID(
                            context,
                            CommonUtils.getChannelID(),
                            "fastmasterclean",
                            1,
                            ShuzilmListener
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                if (!TextUtils.isEmpty(manager.shuzilmId)) {
                    try {
                        jsonId.put("2", manager.shuzilmId)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                //OAID
                if (TextUtils.isEmpty(manager.oaid)) {
                    manager.oaid = MMKVUtil.get("oaid", "")
                }

                //OAID为空时延迟重试，最多两次
                if (TextUtils.isEmpty(manager.oaid) && manager.retryCount <= 2) {
                    // Suspends the coroutine rather than blocking a thread, which gives the OAID
                    // time to be saved to MMKV before the next run.
                    delay(300)
                    manager.postToIoThread {
                        manager.retryCount += 1
                        manager.postUserRegister(context, listener)
                    }
                } else {
                    //OAID
                    if (!TextUtils.isEmpty(manager.oaid)) {
                        try {
                            jsonId.put("3", manager.oaid)

                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    //um device token
                    if (TextUtils.isEmpty(manager.umDeviceToken)) {
                        manager.umDeviceToken = MMKVUtil.get("um_device_token", "")
                    }

                    if (!TextUtils.isEmpty(manager.umDeviceToken)) {
                        try {
                            jsonId.put("4", manager.umDeviceToken)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    //android id
                    val timeId = UniqueDeviceIDUtils.getAndroidID(BaseCommonUtil.getApp())
                    // The Android ID is read fresh on each sending run rather than cached in a
                    // field.
                    if (!TextUtils.isEmpty(timeId)){
                        try {
                            jsonId.put("5", timeId)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }

                    // The JSON text, for example {"1":"x","3":"y"}, is turned into UTF-8 bytes and
                    // then into one Base64 string, which is the only payload sent.
                    val input = jsonId.toString()
                    val intbytes = input.toByteArray(StandardCharsets.UTF_8)
                    val out = Base64Utils.encodeToString(intbytes)
                    //上报服务器数据
                    LoginRepos.instance
                        .registerDeviceInfo(out, context, listener)
                }
            }
        }
    }
}
