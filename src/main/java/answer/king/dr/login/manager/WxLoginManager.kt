/*
 * Runs WeChat authorization through UmSdk, binds the result on the server through
 * LoginRepos.weChatBind, then updates the local user record and posts events for navigation.
 * wxBind checks that WeChat is installed, sets weLoginLoading and shows a loading view. The
 * UMAuthListener callbacks then clear that state and, when uid and openid are present, pass the
 * data to doWeChatLogin. When the user is in the logout state, doWeChatLogin skips the server and
 * posts the same events after 500 ms. For the sources accepted by isNeedPush, failures are
 * reported to LoginObserver with status 2, and wxLoginSuccess reports status 1 and marks the
 * session as logged in.
 */
package answer.king.dr.login.manager

import a.answer.king.dr.umeng.UmSdk
import a.quick.answer.ad.network.ResponseHelper
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import answer.king.dr.base.bean.StepUserInfo
import answer.king.dr.base.utils.RunUtils
import answer.king.dr.base.viewmodel.BaseViewModel
import answer.king.dr.common.helper.EventBinder
import answer.king.dr.common.manager.LoginObserver
import answer.king.dr.common.tracking.CommonTrackingCategory
import answer.king.dr.common.tracking.SysCommonTracking
import answer.king.dr.common.utils.CommonToastUtils
import answer.king.dr.common.utils.CommonUtils
import answer.king.dr.login.LoginInfo
import answer.king.dr.login.network.LoginRepos
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xlhd.basecommon.model.EventMessage
import com.xlhd.basecommon.track.CommonTracking
import com.xlhd.basecommon.utils.EventBusUtils
import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.model.BaseResponse

class WxLoginManager : BaseViewModel() {
    companion object {
        @JvmStatic
        fun getInstance(): WxLoginManager {
            // Returns the single instance, created once when InstanceHolder is first accessed.
            return InstanceHolder.manager_Holder
        }
    }

    private object InstanceHolder {
        private val manager = WxLoginManager()
        val manager_Holder get() = manager
    }

    /**
     * Set at the start of authorization and cleared by the auth callbacks, the server reply,
     * onResume or wxLoginSuccess.
     */
    private var weLoginLoading = false

    fun isWeChatLogin(): Boolean {
        // Login state lives in CommonUtils, so this class only reads and writes it through there.
        return CommonUtils.isLogin()
    }

    fun setWeChatLogin(isLogin: Boolean) {
        CommonUtils.setLogin(isLogin)
    }

    fun wxBind(
        activity: Activity?,
        fromSource: String?,
        from: String?
    ) {
        tryCatch(Runnable {
            val mf = UmSdk.getInstance().isInstall(
                activity,
                SHARE_MEDIA.WEIXIN
            )
            // Without WeChat installed, the user sees a toast, the failure is tracked and, for
            // push sources, the observer gets status 2 before the block returns.
            if (!mf) {
                showToast("请先安装微信app")
                onLoginFail("请先安装微信app")
                if (isNeedPush(from)) {
                    LoginObserver.getInstance().onLoginStatus(from, 2, "请先安装微信app")
                }
                // Leaves only the Runnable lambda, so no loading state has been set yet.
                return@Runnable
            }

            setWeLoginLoading(true)
            showLoading(activity, "正在授权...")
            UmSdk.getInstance().authUserPlatformInfo(
                activity,
                SHARE_MEDIA.WEIXIN,
                object : UMAuthListener {
                    // Hides the loading view as soon as authorization starts, but weLoginLoading
                    // stays true until a later callback or onResume.
                    override fun onStart(platform: SHARE_MEDIA?) {
                        hideLoading()
                    }

                    override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
                        setWeLoginLoading(false)
                        hideLoading()
                        val uid = data["uid"]
                        val openid = data["openid"]
                        // Both uid and openid are required; if either is null or empty, the
                        // attempt counts as an authorization failure and no server call is made.
                        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(openid)) {
                            showToast("微信授权失败")
                            if (isNeedPush(from)) {
                                LoginObserver.getInstance().onLoginStatus(from, 2, "微信授权失败")
                            }
                            onLoginFail("微信授权失败")
                            return
                        }
                        // The whole auth map is forwarded because the success path later reads the
                        // "iconurl" and "name" entries from it.
                        doWeChatLogin(activity, data, fromSource, from)
                    }

                    override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
                        onLoginFail("微信调取失败")
                        if (isNeedPush(from)) {
                            LoginObserver.getInstance().onLoginStatus(from, 2, "微信调取失败")
                        }
                        setWeLoginLoading(false)
                        hideLoading()
                    }

                    // A cancel only resets the UI state: it shows no toast, records no tracking
                    // event and sends no observer report.
                    override fun onCancel(platform: SHARE_MEDIA, action: Int) {
                        setWeLoginLoading(false)
                        hideLoading()
                    }
                }
            )
        })
    }

    /**
     * Returns true only for these four exact values; null or any other string gives false, so no
     * LoginObserver report is made.
     */
    fun isNeedPush(from: String?): Boolean {
        return TextUtils.equals(from, "f_step_conversion")
                || TextUtils.equals(from, "f_wd_guess")
                || TextUtils.equals(from, "f_wd_privilege")
                || TextUtils.equals(from, "f_wd_guide2")
    }

    fun isWeLoginLoading(): Boolean {
        return weLoginLoading
    }

    fun setWeLoginLoading(loading: Boolean) {
        weLoginLoading = loading
    }

    /**
     * Clears an authorization that is still pending, so the flag and loading view do not stay set
     * when no callback resets them.
     */
    fun onResume() {
        //清除未结束的授权加载状态
        if (weLoginLoading) {
            setWeLoginLoading(false)
            hideLoading()
        }
    }

    internal fun doWeChatLogin(
        context: Context?,
        map: Map<String, String>,
        fromSource: String?,
        from: String?
    ) {
        showLoading(context, "授权成功，正在登录...")
        // In the logout state the server bind is skipped, and after 500 ms the same events as a
        // successful bind are posted, without updating StepUserInfo.
        if (CommonUtils.isLogout()) {
            CommonUtils.mHandler.postDelayed({
                hideLoading()
                EventBusUtils.post(EventMessage<Int>(20029, 1))
                CommonTrackingCategory.onWalletEvent("WechatSigin", fromSource)
                val message = EventMessage<String>()
                message.code = 3
                message.data = from
                EventBinder.getInstance().navEvent(message)
            }, 500)
            return
        }
        LoginRepos.instance.weChatBind(
            context,
            map,
            object : OnServerResponseListener<LoginInfo>() {
                // Server errors hide the loading view and show a toast but do not go through
                // onLoginFail tracking.
                override fun error(code: Int, response: BaseResponse<*>?) {
                    if (isNeedPush(from)) {
                        LoginObserver.getInstance().onLoginStatus(
                            from,
                            2,
                            response?.message ?: ""
                        )
                    }
                    showToast("登录失败" + (response?.message ?: ""))
                    setWeLoginLoading(false)
                    hideLoading()
                }

                override fun success(api: Int, response: BaseResponse<LoginInfo>?) {
                    setWeLoginLoading(false)
                    hideLoading()
                    // Only a response accepted by ResponseHelper.isQualifed counts as bound;
                    // anything else shows the server's message.
                    if (ResponseHelper.isQualifed(response)) {
                        // The profile update runs through RunUtils while the events below are
                        // posted right away, so listeners may run before the record is written.
                        RunUtils.getInstance().run {
                            val wd_avatar = map["iconurl"]
                            val wd_nickName = map["name"]
                            // Reads the current record with getData, sets avatar, nick name and
                            // wx_bind to 1, and writes it back with addData.
                            val stepUserInfo = StepUserInfo().getData()
                            stepUserInfo.avatar = wd_avatar
                            stepUserInfo.nick_name = wd_nickName
                            stepUserInfo.wx_bind = 1
                            stepUserInfo.addData()
                        }
                        EventBusUtils.post(EventMessage<Int>(20029, 1))
                        CommonTrackingCategory.onWalletEvent("WechatSigin", fromSource)
                        val message = EventMessage<String>()
                        message.code = 3
                        message.data = from
                        EventBinder.getInstance().navEvent(message)
                    } else {
                        if (isNeedPush(from)) {
                            LoginObserver.getInstance().onLoginStatus(
                                from,
                                2,
                                response?.message ?: ""
                            )
                        }
                        showToast(response?.message)
                    }
                }
            })
    }

    /**
     * Records the failure with two tracking calls.
     */
    internal fun onLoginFail(reason: String) {
        CommonTracking.onUmEvent("newUser_login_fail")
        SysCommonTracking.extEvent(3110019)
    }

    /**
     * Finishes a login: it clears the loading flag, shows a toast unless from is "f_wd", sets
     * login on and logout off, and dismisses the login dialog. It then reports status 1 for push
     * sources and posts event 20004 carrying from.
     */
    fun wxLoginSuccess(from: String) {
        weLoginLoading = false
        if (!from.equals("f_wd")) {
            CommonToastUtils.showToast("登录成功")
        }
        setWeChatLogin(true)
        CommonUtils.setLogout(false)
        LoginDialogManager.getInstance().dismiss()
        if (isNeedPush(from)) {
            LoginObserver.getInstance().onLoginStatus(from, 1, "")
        }
        val busMessage = EventMessage<String>(20004)
        busMessage.data = from
        EventBusUtils.post(busMessage)
        CommonTracking.onUmEvent("newUser_login_success")
        SysCommonTracking.extEvent(3110018)
    }
}
