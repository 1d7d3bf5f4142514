package answer.king.dr.net

import a.quick.answer.ad.network.ResponseHelper
import android.content.Context
import answer.king.dr.base.bean.StepUserInfo
import answer.king.dr.common.manager.StartInfoManager
import answer.king.dr.login.LoginDeviceInfoManager
import answer.king.dr.login.LoginInfo
import answer.king.dr.model.LockConfig
import answer.king.dr.model.ModuleConfig
import com.xlhd.basecommon.utils.BaseCommonUtil
import com.xlhd.basecommon.utils.TokenUtils
import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.model.BaseResponse
import com.xlhd.network.request.BaseNetRequst

/**
 * Device registration and remote configuration of the main API. Registration goes through the
 * login module's LoginDeviceInfoManager; the token and user id it returns are kept for both the
 * app API ("") and the ad API ("step_app_ad"). While one registration is running, further calls
 * only queue their callbacks, so the splash loop, the interceptor and the receivers do not create
 * several users at once.
 */
class CleanRequest private constructor() : BaseNetRequst() {

    companion object {
        const val TAG_AD = "step_app_ad"
        private val INSTANCE: CleanRequest by lazy { CleanRequest() }

        @JvmStatic
        fun getInstance(): CleanRequest {
            return INSTANCE
        }
    }

    private val service: CleanRequestService by lazy { retrofit.create(CleanRequestService::class.java) }

    private var registering = false
    private val registerCallbacks = ArrayList<StartInfoManager.OnConfigCallback>()

    /**
     * 注册设备，成功后保存 token 和用户 id
     */
    fun postRegister() {
        register(null)
    }

    /**
     * Registers when there is no user id yet, then loads the start config and calls back, also
     * when registration failed, so the start flow goes on.
     */
    fun postRegisterCallback(callback: StartInfoManager.OnConfigCallback?) {
        if (TokenUtils.getUserID(TAG_AD) > 0) {
            StartInfoManager.getInstance().loadStartInfo(BaseCommonUtil.getApp())
            callback?.configCallback()
        } else {
            register(callback)
        }
    }

    @Synchronized
    private fun register(callback: StartInfoManager.OnConfigCallback?) {
        callback?.let { registerCallbacks.add(it) }
        if (registering) {
            return
        }
        registering = true
        LoginDeviceInfoManager.getInstance().postUserRegister(BaseCommonUtil.getApp(),
            object : OnServerResponseListener<LoginInfo>() {
                override fun success(what: Int, response: BaseResponse<LoginInfo>?) {
                    val info = response?.data
                    if (ResponseHelper.isQualifedData(response) && info != null && info.user_id > 0) {
                        TokenUtils.save(info.token)
                        TokenUtils.save(TAG_AD, info.token)
                        TokenUtils.saveUserID(info.user_id)
                        TokenUtils.saveUserID(TAG_AD, info.user_id)
                    }
                    registerDone()
                }

                override fun error(what: Int, response: BaseResponse<*>?) {
                    registerDone()
                }
            })
    }

    private fun registerDone() {
        val callbacks: List<StartInfoManager.OnConfigCallback>
        synchronized(this) {
            registering = false
            callbacks = ArrayList(registerCallbacks)
            registerCallbacks.clear()
        }
        if (callbacks.isEmpty()) {
            return
        }
        StartInfoManager.getInstance().loadStartInfo(BaseCommonUtil.getApp())
        for (callback in callbacks) {
            callback.configCallback()
        }
    }

    /**
     * 获取模块配置，requestId 作为请求编号回到 BaseResponse.tag
     */
    fun getModuleConfig(context: Context?, requestId: Int, listener: OnServerResponseListener<ModuleConfig>?) {
        val map = HashMap<String, Any>()
        map["id"] = requestId
        doRequest(service.getModuleConfig(map), context, requestId, listener)
    }

    /**
     * 获取锁屏配置
     */
    fun getLockConfig(context: Context?, listener: OnServerResponseListener<LockConfig>?) {
        doRequest(service.getLockConfig(), context, 0, listener)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(context: Context?, listener: OnServerResponseListener<StepUserInfo>?) {
        doRequest(service.getUserInfo(), context, 0, listener)
    }
}
