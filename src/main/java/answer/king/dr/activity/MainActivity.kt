/*
 * Main screen activity, reachable through the route "/app/more" or the static start helpers. On
 * both creation and a new intent it reads "from_source" from the launch intent and, depending on
 * its value, either switches to the red group tab or sets entry flags on CommonStepUtils. Event
 * bus codes handled in onReceiveEvent show reward dialogs. One code instead offers a withdrawal
 * privilege dialog once enough points are collected. Tapping that dialog either submits at once
 * when logged in, or starts a login flow whose outcome comes back through loginChangeListener
 * under the key "f_wd_privilege".
 */
package answer.king.dr.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import answer.king.dr.R
import answer.king.dr.base.bean.HomeStepInfo
import answer.king.dr.base.bean.SendRewardType
import answer.king.dr.base.home.HomeMediaPlayer
import answer.king.dr.base.utils.CommonStepUtils
import answer.king.dr.common.CommonConfig
import answer.king.dr.common.base.CommonVisActivity
import answer.king.dr.common.helper.EventBinder
import answer.king.dr.common.manager.LoginObserver
import answer.king.dr.common.tracking.CommonTrackingCategory
import answer.king.dr.common.tracking.SysCommonTracking
import answer.king.dr.common.utils.CommonUtils
import answer.king.dr.databinding.ActiMainBinding
import answer.king.dr.helper.MainViewAssistant
import answer.king.dr.manager.WeatherManager
import answer.king.dr.rg.redgroup.dialog.SignSendRewardDialog
import answer.king.dr.start.manager.AnswerDialogManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.xlhd.basecommon.BaseConfig
import com.xlhd.basecommon.model.EventMessage
import com.xlhd.basecommon.utils.BaseCommonUtil
import com.xlhd.basecommon.utils.EventBusUtils
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

@Route(name = "主页", path = "/app/more")
class MainActivity : CommonVisActivity<ActiMainBinding>() {
    /**
     * Refreshed from the "from_source" extra in onCreate and onNewIntent, and read only by
     * handleRedGroupEnter.
     */
    var fromSource: String? = null
    private var viewAssistant: MainViewAssistant = MainViewAssistant()

    /**
     * Reacts only to the "f_wd_privilege" key. Status 1 completes the submission, and any other
     * status just dismisses the privilege dialog.
     */
    private val loginChangeListener: LoginObserver.OnLoginChangeListener = object : LoginObserver.OnLoginChangeListener {
        override fun onLoginStatus(key: String?, status: Int, message: String?) {
            if (TextUtils.equals(key, "f_wd_privilege")) {
                if (status == 1) {
                    submitPrivilege()
                } else {
                    AnswerDialogManager.getInstance().dismissPrivilegeDialog()
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, fromSource: String?) {
            start(context, fromSource, false)
        }

        @JvmStatic
        fun start(context: Context, fromSource: String?, isRight: Boolean = false) {
            val intent = Intent(context, MainActivity::class.java)
            intent.putExtra("from_source", fromSource)
            intent.putExtra("aqg_right",isRight)
            // Activities above an existing MainActivity are cleared, so a repeat start can arrive
            // through onNewIntent, which reruns the source handling.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            context.startActivity(intent)
        }
    }

    private fun submitPrivilege() {
        AnswerDialogManager.getInstance().dismissPrivilegeDialog()
        viewAssistant.doWdSubmit()
    }

    /**
     * Logged-in users submit immediately. Otherwise it plays the WeChat guide, records tracking,
     * posts navigation event 4 carrying the key, and registers the listener under that same key so
     * the login result returns here.
     */
    private fun requestPrivilegeLogin() {
        if (CommonUtils.isLogin()) {
            submitPrivilege()
        } else {
            HomeMediaPlayer.getInstance().startGuideOpenWeChat()
            CommonTrackingCategory.onHomepageEvent("Step2_4_StepExchange_GoOn")
            SysCommonTracking.extEvent(10032)
            BaseConfig.isVisceraExit = true
            val msg: EventMessage<Any> = EventMessage<Any>(4)
            msg.data = "f_wd_privilege"
            EventBinder.getInstance().navEvent(msg)
            LoginObserver.getInstance().registerLoginChangeListener("f_wd_privilege", loginChangeListener)
        }
    }

    /**
     * Only the three listed source values act; a null or any other value leaves all flags
     * untouched.
     */
    private fun handleRedGroupEnter() {
        if(TextUtils.equals(fromSource , "fg_red_group")) {
            enterRedGroup()
            CommonStepUtils.getInstance().setMIsBackGroundEnter(false);
            CommonStepUtils.getInstance().setMIsOutEnter(true);
        } else if (TextUtils.equals(fromSource, "fg_aqg1")) {
            // The guide's mini quiz was answered outside: the quiz tab shows its result.
            CommonStepUtils.getInstance().mIsOutEnterAnswerOne = true
            // Reads the current intent, which is why onNewIntent calls setIntent before invoking
            // this method.
            CommonStepUtils.getInstance().mIsOutEnterAnswerResult = intent.getBooleanExtra("aqg_right", false)
        } else if (TextUtils.equals(fromSource, "fg_aq2")) {
            CommonStepUtils.getInstance().mIsOutEnterAnswerTwo = true
        }
    }

    private fun initWeather() {
        WeatherManager.getInstance().init()
    }

    private fun enterRedGroup() {
        // Any exception while posting or scheduling is printed and swallowed, so a failed red
        // group entry does not break onCreate or onNewIntent.
        try {
            val msg = EventMessage<Any>(20021)
            EventBusUtils.post(msg)
            CommonStepUtils.getInstance().setMIsOutRedGroupEnter(true)
            // Tab selection is deferred through the bottom bar's message queue rather than run
            // inline.
            binding.rgBottom.post(object : Runnable {
                override fun run() {
                    if (viewAssistant != null) {
                        viewAssistant.selectRedGroup()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before the source handling below, which depends on it.
        fromSource = intent.getStringExtra("from_source")
        val immersionBar = ImmersionBar.with(this)
        immersionBar
            .statusBarDarkFont(true)
            .init()
        // The view is built before handleRedGroupEnter so that a red group entry selects a tab on
        // a laid-out screen.
        viewAssistant.createView(this,binding)

        initWeather();
        handleRedGroupEnter();
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Without this, handleRedGroupEnter would read "aqg_right" from the intent that first
        // created the activity.
        setIntent(intent)
        // A null intent leaves fromSource null, so no entry branch matches.
        fromSource = intent?.getStringExtra("from_source")
        handleRedGroupEnter();
    }

    /**
     * Codes 20013, 20016, 20018 and 20037 each return early when CommonConfig.isNature() is true;
     * a null event or any other code reaches only the superclass.
     */
    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        if (event != null && event.code == 20013) {
            if (CommonConfig.isNature()) {
                return
            }
            val type = SendRewardType.ANSWER_GAME_FAIL.type
            SignSendRewardDialog(this, 0, type).show()
        } else if (event != null && event.code == 20016) {
            if (CommonConfig.isNature()) {
                return
            }
            // the event data tells whether the reward is paid back
            val type = (if (event.data as Boolean) SendRewardType.ANSWER_GAME_GET_REWARD_BACK
                    else SendRewardType.ANSWER_GAME_GET_REWARD).type
            SignSendRewardDialog(this, 0, type).show()
        } else if (event != null && event.code == 20018) {
            if (CommonConfig.isNature()) {
                return
            }
            val type = SendRewardType.ANSWER_GAME_PERSONAL_UPGRADE.type
            SignSendRewardDialog(this, 0, type).show()
        } else if (event != null && event.code == 20037) {
            if (CommonConfig.isNature()) {
                return
            }
            val homeStepInfo = HomeStepInfo().data
            val integral = homeStepInfo.integral
            // The amount is scaled by 10000 and rounded, so 0.5 becomes 5000 and is compared
            // with integral.
            val withdrawAmount = (homeStepInfo.withdrawal_amount * 10000.0).roundToInt()
            val log = "====提现引导=====准备出了=integral=$integral=====$withdrawAmount="
            // offer the withdrawal privilege once enough points are collected
            if (integral >= withdrawAmount) {
                // The dialog appears 300 ms later on whatever activity is on top at that moment,
                // which may not be this one.
                CommonUtils.mHandler.postDelayed({
                    AnswerDialogManager.getInstance()
                        .showWdPrivilegeDialog(BaseCommonUtil.getTopActivity(), View.OnClickListener {
                            requestPrivilegeLogin()
                        })
                }, 300L)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

     override fun onResume() {
        super.onResume()
    }
    override fun initContentViewRes(): Int =  R.layout.acti_main
}
