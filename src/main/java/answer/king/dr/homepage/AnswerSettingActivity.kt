/*
 * Builds the settings screen: the user id and profile, two persisted switches (sound effects and
 * personalized ad recommendation), links to the policy pages, version checking, logout and account
 * cancellation. onCreate wires every view once. The profile comes from HomeViewModel only when the
 * user counts as logged in. Switch changes go through stateless listener objects in the companion,
 * which write straight to MMKV. Logout only changes local state and the UI, then broadcasts an
 * EventBus message. Account cancellation asks the server first and, on success, restarts the app
 * at SpaActivity in a cleared task.
 */
package answer.king.dr.homepage

import a.answer.king.dr.umeng.UmSdk
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import answer.king.dr.R
import answer.king.dr.activity.SpaActivity
import answer.king.dr.base.extension.showToast
import answer.king.dr.base.utils.GlideManageUtils
import answer.king.dr.common.CommonConfig
import answer.king.dr.common.base.CommonVisActivity
import answer.king.dr.common.constants.BaseMMKVConstants
import answer.king.dr.common.manager.VersionUpdateChecker
import answer.king.dr.common.net.SysReq2
import answer.king.dr.common.tracking.CommonTrackingCategory
import answer.king.dr.common.utils.CommonToastUtils
import answer.king.dr.common.utils.CommonUtils
import answer.king.dr.common.utils.UniqueDeviceIDUtils
import answer.king.dr.databinding.ActAnsSettingBinding
import answer.king.dr.helper.WebNavHelper
import answer.king.dr.homepage.viewmodel.HomeViewModel
import answer.king.dr.login.dialog.LoginWxLogoutDialog
import answer.king.dr.login.dialog.LoginWxRelayDialog
import answer.king.dr.login.manager.WxLoginManager
import answer.king.dr.model.LauncherInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xlhd.basecommon.model.EventMessage
import com.xlhd.basecommon.utils.BaseCommonUtil
import com.xlhd.basecommon.utils.EventBusUtils
import com.xlhd.basecommon.utils.MMKVUtil
import com.xlhd.basecommon.utils.TokenUtils
import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.model.BaseResponse

@Route(path = "/use/set", name = "设置")
class AnswerSettingActivity : CommonVisActivity<ActAnsSettingBinding>() {
    /**
     * Tap times for the hidden app-info gesture. It stays null until the first tap and is reset to
     * null after the gesture fires, so each reveal needs five fresh taps.
     */
    var mHits: LongArray? = null
    /**
     * Created in onCreate, so it is non-null by the time onResume and the upgrade click
     * dereference it with !!.
     */
    var versionUpdateChecker: VersionUpdateChecker? = null
    /**
     * Both dialog fields are replaced with a new instance on every tap of their trigger view.
     */
    var logoutDialog: LoginWxRelayDialog? = null
    var cancelDialog: LoginWxLogoutDialog? = null


    override fun initContentViewRes(): Int = R.layout.act_ans_setting
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        versionUpdateChecker = VersionUpdateChecker()
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        CommonTrackingCategory.onMyPageEvent("SettingPageShow")
        binding.fraTitleBarLeft.setOnClickListener { finish() }

        binding.tvUserId.text = TokenUtils.getUserID().toString()

        // A user is shown as logged out if the logout flag is set, even while isLogin is still
        // true.
        val isLogout = CommonUtils.isLogout()
        val isLogin = CommonUtils.isLogin()
        if (isLogout || !isLogin) {
            binding.tvUserName.text = "未登录"
            binding.ivUserIcon.setImageResource(R.drawable.common_icon_avatar_img_def)
            binding.tvLogout.visibility = View.GONE
        } else {
            // A null userInfo leaves the default name and avatar in place; the logout button is
            // made visible regardless.
            homeViewModel.getUserInfo(this) {
                it?.let { userInfo ->
                    binding.tvUserName.text = userInfo.userName
                    GlideManageUtils.getInstance().loadImage(this, binding.ivUserIcon, userInfo.avatar,
                            R.drawable.common_icon_avatar_img_def)
                }
            }
            binding.tvLogout.visibility = View.VISIBLE
        }

        // Defaults to true when the key was never written, so sound effects start enabled.
        var isOpen: Boolean = MMKVUtil.get("key_on_ff_sound_effects", true) as Boolean
        binding.switchRealTime.isChecked = isOpen
        // The listener is attached only after the initial isChecked is set, so restoring the saved
        // state neither toasts nor rewrites MMKV.
        binding.switchRealTime.setOnCheckedChangeListener(SoundEffectCheckListener)
        binding.switchRealTime.setOnClickListener {
            isOpen = binding.switchRealTime.isChecked
            binding.switchRealTime.isChecked = isOpen
        }

        var isShowAdRecommend: Boolean = MMKVUtil.get(BaseMMKVConstants.MMKV_HOME_STEP_SETTING_AD_SWITCH, true) as Boolean
        binding.switchOpen.isChecked = isShowAdRecommend
        // Same ordering as the sound switch: set from storage first, then listen, so only user
        // changes are persisted.
        binding.switchOpen.setOnCheckedChangeListener(adRecommendCheckListener)

        binding.tvVersionName.text = CommonUtils.getAppVersionName(this)
        binding.switchOpen.setOnClickListener {
            isShowAdRecommend = binding.switchOpen.isChecked
            binding.switchOpen.isChecked = isShowAdRecommend
        }

        binding.rlYsYc.setOnClickListener { WebNavHelper.navUserPrivicy(this) }
        binding.rlUserXy.setOnClickListener { WebNavHelper.navUserAgreement(this) }
        binding.rlCancel.setOnClickListener {
            cancelDialog = LoginWxLogoutDialog(this)
            cancelDialog!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    when (v.id) {
                        R.id.tv_cancel_sure -> {
                            // On confirmation, the account is cancelled on the server. Local state
                            // is touched only in the success or error callbacks.
                            SysReq2.getInstance().cancelUser(this@AnswerSettingActivity, object : OnServerResponseListener<Any?>() {
                                override fun success(code: Int, baseResponse: BaseResponse<Any?>?) {
                                    try {
                                        val info = LauncherInfo()
                                        // The LauncherInfo is passed to SpaActivity as a
                                        // serializable extra under key_bean, with this source code
                                        // and message.
                                        info.source = 5000
                                        info.msg = "账号异常，已注销"
                                        val bundle = Bundle()
                                        bundle.putSerializable("key_bean", info)
                                        // The application context is used instead of the activity.
                                        // Starting an activity from a non-activity context needs
                                        // FLAG_ACTIVITY_NEW_TASK, and CLEAR_TASK then removes this
                                        // screen and the rest of the back stack.
                                        val context = BaseCommonUtil.getApp()
                                        val intent = Intent(context, SpaActivity::class.java)
                                        intent.putExtras(bundle)
                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                                        context.startActivity(intent)
                                    } catch (e: java.lang.Exception) {
                                        e.printStackTrace()
                                    }
                                }

                                override fun error(code: Int, baseResponse: BaseResponse<*>?) {
                                    CommonToastUtils.showToast("注销失败，请稍后重试")
                                }
                            })
                        }
                        else -> {}
                    }
                }
            })
            cancelDialog!!.show()

        }
        binding.rlAboutUs.setOnClickListener(AboutUsClickListener)
        // Five taps on the user id within one second reveal the app info
        binding.tvUserId.setOnClickListener { // 如果点击了一次，就把第一次点击事件删除。
            if (mHits == null) {
                mHits = LongArray(5)
            }
            // Shifts the four newer times left, dropping the oldest. Example: with taps at 0, 200,
            // 400, 600 and 800 ms, mHits[0] is 0, and 800 − 0 ≤ 1000 triggers the reveal.
            System.arraycopy(mHits!!, 1, mHits!!, 0, mHits!!.size - 1)
            // 把当前要点击的事件保存在最后一位
            mHits!![mHits!!.size - 1] = SystemClock.uptimeMillis()
            // Until five taps have happened, mHits[0] is still 0, so the difference is the full
            // uptime and the check fails.
            if (SystemClock.uptimeMillis() - mHits!![0] <= 1000) {
                mHits = null
                binding.tvAppInfo.text = ""
                val uniqueInfo = UniqueDeviceIDUtils.getAppInfoPrint(this)
                binding.tvAppInfo.text = uniqueInfo
                binding.tvAppInfo.visibility = View.VISIBLE
                // Besides showing the info, the gesture persists true under MMKV_STEP_IS_PROXY.
                MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_IS_PROXY, true)
            }
        }
        binding.relUpgrade.setOnClickListener { v: View? -> versionUpdateChecker!!.checkUpdate(this, 3) }
        // In the isNature configuration, the ad recommendation row is hidden, but its switch and
        // listener stay wired.
        if (CommonConfig.isNature()) {
            binding.rlAdRecommend.visibility = View.GONE
        }
        binding.tvLogout.setOnClickListener {
            logoutDialog = LoginWxRelayDialog(this)
            logoutDialog!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    when (v.id) {
                        // Only the confirm button logs out. Other clicks forwarded by the dialog
                        // are ignored.
                        R.id.tv_logout_sure -> logout()
                        else -> {}
                    }
                }
            })
            logoutDialog!!.show()
        }
        if (CommonConfig.isNew()) {
            binding.relNickName.visibility = View.GONE
            binding.viewNickNameLine.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume to the checker, which is why it must already exist from onCreate.
        versionUpdateChecker!!.onResume()
    }

    /**
     * Resets login locally in this order: WeChat login flag, logout flag, WeChat authorization via
     * UmSdk, then the same default UI as the logged-out branch of onCreate. No server request is
     * made here.
     */
    private fun logout() {
        WxLoginManager.getInstance().setWeChatLogin(false)
        CommonUtils.setLogout(true)
        UmSdk.getInstance().deleteAuth(this, SHARE_MEDIA.WEIXIN, null)
        binding.tvLogout.setVisibility(View.GONE)
        binding.tvUserName.text = "未登录"
        binding.ivUserIcon.setImageResource(R.drawable.common_icon_avatar_img_def)
        // Other components learn of the logout through this EventBus message; the code 20036 must
        // match what their subscribers check.
        EventBusUtils.post(EventMessage<Any>(20036))
        CommonToastUtils.showToast("退出登录成功")
    }


    /**
     * Created lazily through the viewModels delegate. Its first access is the getUserInfo call in
     * onCreate, after the activity is attached.
     */
    private val homeViewModel by viewModels<HomeViewModel>()

    companion object {
        // Singleton and stateless, so one instance is shared by every settings screen. Each
        // checked change toasts and immediately writes the same key that onCreate reads.
        private object SoundEffectCheckListener : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    showToast("音效已开启")
                } else {
                    showToast("音效已关闭")
                }
                MMKVUtil.set("key_on_ff_sound_effects", isChecked)
            }
        }

        // Mirrors the sound listener, storing under MMKV_HOME_STEP_SETTING_AD_SWITCH, the key read
        // in onCreate to restore the switch.
        private object adRecommendCheckListener : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked) {
                    showToast("个性化广告推荐已开启")
                } else {
                    showToast("个性化广告推荐已关闭")
                }
                MMKVUtil.set(BaseMMKVConstants.MMKV_HOME_STEP_SETTING_AD_SWITCH, isChecked)
            }
        }

        // Ignores the clicked view and always opens the ABOUNT_US page through WebNavHelper.
        private object AboutUsClickListener : View.OnClickListener {
            override fun onClick(v: View) {
                WebNavHelper.navRandomoor(1, WebNavHelper.ABOUNT_US)
            }
        }
    }
}
