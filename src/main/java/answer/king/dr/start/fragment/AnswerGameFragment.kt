/*
 * Drives a two-choice answer quiz screen that shows one question at a time, scores the tap, and
 * moves on through reward dialogs, ads and a withdrawal prompt. Questions come from the view model
 * into `topicList`, which is consumed from the head by `nextTopic` and refilled page by page using
 * `offset`. After an answer, `handleAnswer` goes through `doNext` and `doNextCheck`, then through
 * either an ad, an interstitial or `showWdPrivilege`, and ends in `doFirstNext` or
 * `showNextOrDone`, which load the next question. Shared flags such as `isDialogMusic`,
 * `isShowReward` and `isShowCurrentTab` decide whether music plays and which step runs next. The
 * correct-answer streak, the true-answer count, the topic number and the music and danmu switches
 * are kept in MMKV, so they outlast the fragment.
 */
package answer.king.dr.start.fragment

import a.quick.answer.ad.common.BazPreLoadHelper
import a.quick.answer.ad.listener.OnAggregationListener
import a.quick.answer.ad.model.AdData
import a.quick.answer.ad.model.Parameters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.fragment.app.activityViewModels

import answer.king.dr.base.bean.AnswerGameIndex
import answer.king.dr.base.bean.AnswerGameInfo
import answer.king.dr.base.bean.HomeStepInfo
import answer.king.dr.base.bean.SignSuccessInfo
import answer.king.dr.base.bean.StepUserInfo
import answer.king.dr.base.bean.SysInfo
import answer.king.dr.base.extension.setHtmlText
import answer.king.dr.base.extension.showToast
import answer.king.dr.base.router.ARouterUtils
import answer.king.dr.base.service.PlayingMusicServices
import answer.king.dr.base.home.HomeMediaPlayer
import answer.king.dr.base.home.HomeMediaPlayerManager
import answer.king.dr.base.utils.CommonStepUtils
import answer.king.dr.base.utils.FastClickUtils
import answer.king.dr.base.utils.GlideManageUtils
import answer.king.dr.base.utils.LoadingUtils
import answer.king.dr.common.CommonConfig
import answer.king.dr.common.base.BaseAdAssistant
import answer.king.dr.common.base.DataBindingFragment
import answer.king.dr.common.constants.BaseMMKVConstants
import answer.king.dr.common.helper.EventBinder
import answer.king.dr.common.manager.AsRightGrade
import answer.king.dr.common.manager.GlobalInfoManager
import answer.king.dr.common.manager.LoginObserver
import answer.king.dr.common.manager.StartInfoManager
import answer.king.dr.common.model.EventModel
import answer.king.dr.common.tracking.CommonTrackingCategory
import answer.king.dr.common.tracking.SysCommonTracking
import answer.king.dr.common.utils.CommonUtils
import answer.king.dr.common.utils.DensityUtils
import answer.king.dr.start.R
import answer.king.dr.start.bean.AnsCommitInfo
import answer.king.dr.start.config.AnswerConfig
import answer.king.dr.start.databinding.FragmentAnswerGameBinding
import answer.king.dr.start.dialog.AnswerGameFailDialog
import answer.king.dr.start.dialog.AnswerGameGradeDialog
import answer.king.dr.start.dialog.AnswerGameResultDig
import answer.king.dr.start.listener.OnAnsListener
import answer.king.dr.start.manager.AnswerDialogManager
import answer.king.dr.start.network.AnswerReq
import answer.king.dr.start.viewmodel.AnswerVm

import com.xlhd.basecommon.BaseConfig
import com.xlhd.basecommon.model.EventMessage
import com.xlhd.basecommon.track.CommonTracking
import com.xlhd.basecommon.utils.MMKVUtil
import com.xlhd.basecommon.utils.RandomUtils

import java.io.File
import java.util.ArrayList
import java.util.Random

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class AnswerGameFragment : DataBindingFragment<FragmentAnswerGameBinding>() {
    /**
     * Set to true by `startMusicService(1)` and to false by `startMusicService(2)`; the
     * image-question branch of `playTopicMusic` plays its sound only while this is true.
     */
    var isFirstEnter = false
    /**
     * Set together with `isFirstEnter`, but cleared by the first image-question playback; while
     * true, `playTopicMusic` waits 3000 ms before playing.
     */
    var lastFirstEnter = false
    /**
     * A one-shot flag: while it is true, the next `playTopicMusic` call plays nothing and only
     * clears it, so music does not start over an open dialog.
     */
    private var isDialogMusic = false
    /**
     * True between the fragment becoming visible and becoming hidden in `onHiddenChange`; delayed
     * callbacks check it so they do nothing once the tab is gone.
     */
    var isShowCurrentTab = false
    private var gradeDialog: AnswerGameGradeDialog? = null

    /**
     * Assigned in `onViewCreated`, so it must not be invoked before the view exists; it records
     * success and downloads the music for the queued topics.
     */
    lateinit var firstDownCallback: () -> Unit
    private var isFirstDownSuccess = false
    private var answerListener: OnAnsListener? = null
    /**
     * Set when the start config's `as_right_style` is 1; it tells `handleAnswer` to leave the next
     * step to the result2 dialog's buttons instead of calling `doNext`.
     */
    private var isResult2Style = false
    private var isPreloading = false
    /**
     * Guards `renderInterstitial`'s `onComplete`, so the follow-up step runs only once per render.
     */
    private var isRenderingAd = false
    /**
     * Set before an ad or video page is shown and cleared in `doFirstNext`; while set,
     * `doNextCheck` skips the ad chain and `loadLevelDialog` does nothing.
     */
    var isShowReward = false
    /**
     * Set by events 20028 and 20019; the next `onResume` then refreshes only the coin labels
     * instead of running `onPageShow`.
     */
    private var isNeedRefresh = false
    /**
     * Set by event 20021, so the delayed restart in the next `onResume` does not resume music; it
     * is cleared there afterwards.
     */
    private var isSkipResume = false
    /**
     * Set after the withdrawal cash click; the next `showWdPrivilege` call sees it, clears it and
     * skips the dialog once.
     */
    private var isCashClicked = false
    /**
     * Set when the login started from the privilege dialog fails; while true, `showWdPrivilege`
     * skips the dialog, and a later successful login check clears it.
     */
    private var isLoginFailed = false
    /**
     * Paging cursor returned by the server and passed back in `getAnswerGameQuestionListInfo` to
     * fetch the next batch of questions.
     */
    private var offset = 0
    /**
     * The question shown now, which is `topicList[0]` after `showTopic` may have swapped its
     * options.
     */
    var currentBean: AnswerGameInfo.ListBean? = null
    private var questionInfo: AnswerGameInfo? = null
    private var gameIndex: AnswerGameIndex? = null
    private var commitInfo: AnsCommitInfo? = null
    val viewModel by activityViewModels<AnswerVm>()
    /**
     * Queue of pending questions; the head is the one on screen, `nextTopic` removes it and the
     * question-list fetches append to the tail.
     */
    private val topicList = ArrayList<AnswerGameInfo.ListBean>()
    /**
     * One-based number shown in the title; it only grows, because `onPageShow` and
     * `startMusicService(2)` take the larger of it and the stored value.
     */
    private var topicIndex = 1
    /**
     * Incremented on each `loadLevelDialog` call that gets past the reward and ATM guard.
     */
    private var showCount = 2
    /**
     * Resource string compared against each option of the first question to place the first-time
     * guide animation.
     */
    var xbs = ""
    var warnText = ""

    override fun initContentViewRes(): Int {
        return R.layout.fragment_answer_game
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        onHiddenChange(hidden)
    }

    /**
     * Every event is ignored while the fragment is hidden; otherwise `event.code` selects the
     * reaction.
     */
    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        if (isHidden) return
        if (event?.code == 20014) {
            // The fail dialog's callback resets the stored streak to 0 and then advances to the
            // next question.
            AnswerGameFailDialog(context, Runnable {
                MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_ADD_REWARD, 0)
                nextTopic()
            }).show()
        } else if (event?.code == 20015) {
            //连对成功
            nextTopic()
            AnswerGameResultDig.ldCount = MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_ADD_REWARD, 0)
            AnswerGameResultDig.jcRate = min(AnswerGameResultDig.ldCount - 5, 30)
            viewModel.showToLifeSuccess(
                context,
                "连对<font color='#FAD855'>X${AnswerGameResultDig.ldCount}</font>  ${if (AnswerGameResultDig.ldCount > 5) "  加成<font color='#FAD855'>${min(AnswerGameResultDig.ldCount - 5, 30)}%</font>" else ""}",
                true, 2500
            )
        } else if (event?.code == 20017) {
            LoadingUtils.dismiss()
        } else if (event?.code == 20028) {
            isNeedRefresh = true
        } else if (event?.code == 20019) {
            isNeedRefresh = true
            if (gradeDialog?.isShowing == true) return
            // The grade dialog is opened only when none is already showing; its callback is an
            // empty runnable, so closing it starts no further step.
            gradeDialog = AnswerGameGradeDialog(context, true, questionInfo, false, EmptyRunnableB)
            gradeDialog?.show()
        } else if (event?.code == 20020) {
            // Clears the dialog mute first so the `playTopicMusic` calls below really play; if the
            // tab is shown and the question is unanswered, playback is requested twice, once in
            // each branch.
            isDialogMusic = false
            if (isShowCurrentTab) {
                startMusicService(1)
                playTopicMusic()
            }
            // A disabled button means the current question was already answered, so the screen
            // moves on instead of replaying it.
            if (!binding.answerOne.isEnabled || !binding.answerTwo.isEnabled) {
                nextTopic()
            } else {
                playTopicMusic()
            }
        } else if (event?.code == 20021) {
            isSkipResume = true
            startMusicService(2)
        } else if (event?.code == 20022) {
            if (isShowCurrentTab) {
                startMusicService(1)
            }
        } else if (event?.code == 20023) {
            if (isShowCurrentTab) {
                startMusicService(1)
                playTopicMusic()
            }
        } else if (event?.code == 20057) {
            // Posted to the shared main-thread handler; from the fifth correct answer on it routes
            // to the withdrawal prompt, otherwise to an interstitial.
            CommonUtils.mHandler.post {
                if (questionInfo!!.answer_count >= 5) {
                    showWdPrivilege(2)
                } else {
                    showInterstitial(2)
                }
            }
        } else if (event?.code == 20055) {
            //跟新余额
            refreshCoinInfo()
        } else if (event?.code == 20058) {
            // At exactly five correct answers and with coins below the withdrawal threshold, the
            // video reward is shown before `handleSignSuccess`; the threshold is
            // `withdrawal_amount` times 10000, so 0.3 means 3000 coins.
            if (questionInfo!!.answer_count == 5) {
                val info = HomeStepInfo().getData()
                if (info.integral < (info.withdrawal_amount * 10000.0).roundToInt()) {
                    val mSignSuccessInfo = event.data as SignSuccessInfo
                    refreshCoinInfo()
                    AnswerDialogManager.getInstance().showVideoResult(
                        activity,
                        mSignSuccessInfo.reward_num ?: 0,
                        mSignSuccessInfo.reward_bonus ?: 0f,
                        binding.ivBTag,
                        binding.ivBMoney
                    ) {
                        handleSignSuccess(event)
                    }
                } else {
                    handleSignSuccess(event)
                }
            } else {
                handleSignSuccess(event)
            }
        }
    }


    //==============================处理业务===========================================================

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Wires the click handlers and initial toggles once the view exists; question data is
        // loaded later, when the page is first shown.
        super.onViewCreated(view, savedInstanceState)
        firstDownCallback = {
            isFirstDownSuccess = true
            downloadMusic()
        }
        xbs = resources.getString(R.string.str_answer_game_xbs)
        warnText = resources.getString(R.string.str_answer_game_warn)


        // Pauses music and hides the danmu before opening the wallet; the two layout listeners
        // below reuse this handler through `performClick`.
        binding.tvWithDraw.setOnClickListener {
            startMusicService(2)
            binding.danMuLayout.hideAllDanMuView(true)
            CommonTrackingCategory.onHomeEvent("CashClick", "Answer")
            ARouterUtils.navWallet(context, "Answer")
        }

        binding.llBCoinDrawal.setOnClickListener {
            binding.tvWithDraw.performClick()
        }
        binding.llBWithDrawal.setOnClickListener {
            binding.tvWithDraw.performClick()
        }

        binding.answerOne.setOnClickListener(AnswerOneClickListener(this))
        binding.answerTwo.setOnClickListener(AnswerTwoClickListener(this))

        binding.loadData.setOnClickListener {
            loadHomeInfo()
        }

        binding.llLevel.setOnClickListener {
            CommonTrackingCategory.onAnswerEvent("AnswerCheckLvl")
            // Mutes the next `playTopicMusic` call so the level dialog does not play over the
            // question audio.
            isDialogMusic = true
            if (gradeDialog?.isShowing == true) return@setOnClickListener
            gradeDialog = AnswerGameGradeDialog(context, false, questionInfo, false, EmptyRunnableC)
            gradeDialog?.show()
        }

        initDanmu()
        setupMusicToggle()
    }

    private fun setupMusicToggle() {
        // A stored value of true means music is switched off; in that case the service is paused
        // at once.
        val isCloseMusic = MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC, false)
        binding.ivCloseMusicImg.visibility = if (isCloseMusic) View.VISIBLE else View.INVISIBLE
        if (isCloseMusic) startMusicService(2)
        binding.flPlayMusic.setOnClickListener {
            // The fast-click guard drops repeated taps so the stored switch is not flipped twice.
            if (FastClickUtils.getInstance().isFastClick(binding.flPlayMusic)) return@setOnClickListener
            val key = BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC
            // `isClose` holds the old value, so a stored true means the tap switches music back
            // on, and the icon ends up visible only when music is now off.
            val isClose = MMKVUtil.get(key, false)
            MMKVUtil.set(key, !isClose)
            if (isClose) {
                startMusicService(1)
                "音乐已开启".showToast()
                playTopicMusic()
            } else {
                startMusicService(2)
                CommonTrackingCategory.onAnswerEvent("AnswerMusicOff")
                "音乐已关闭".showToast()
            }
            binding.ivCloseMusicImg.visibility = if (!isClose) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * 处理页面展示
     */
    private fun onPageShow(isChangeTab: Boolean) {
        // A tab change restarts the music service and the question audio; a return through
        // `onResume` passes false and leaves audio to that method's own delayed restart.
        if (isChangeTab) {
            startMusicService(1)
            playTopicMusic()
        }
        // A disabled button means the question was answered before the page left view, so the next
        // one is shown.
        if (!binding.answerOne.isEnabled || !binding.answerTwo.isEnabled) {
            nextTopic()
        }
        CommonTrackingCategory.onAnswerEvent("AnswerPageShow")
        SysCommonTracking.extEvent(10082)
        // Keeps the larger of the stored and in-memory topic numbers so the title never goes back.
        val index = MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_TOPIC_NUM, 1)
        if (index > topicIndex) topicIndex = index

        if (CommonUtils.isLogout()) {
            binding.ivBg.setImageResource(R.mipmap.answer_icon_grade)
        } else {
            GlideManageUtils.getInstance().loadImage(context, binding.ivBg, StepUserInfo().getData().getAvatar(), R.mipmap.answer_icon_grade)
        }

        // Reads the upgrade-reward flag into the one-shot mute so the pending level dialog is not
        // talked over.
        if (!isDialogMusic) {
            isDialogMusic = MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_USER_IS_UPGRADE_REWARD, false)
        }

        // With an empty queue, the home data is loaded first; in both branches, after a posted
        // frame plus 1000 ms and only if the tab is still shown, the pending outside-answer result
        // is handled and then the level dialog is tried.
        if (topicList.size <= 0) {
            loadHomeInfo {
                binding.llBottom.post {
                    viewModel.delayTime(1000) {
                        if (!isShowCurrentTab) return@delayTime
                        afterAnswerResult(Runnable {
                            noop()
                            loadLevelDialog(true, Runnable {
                                isDialogMusic = true
                            })
                        })
                    }
                }
            }
        } else {
            binding.llBottom.post {
                viewModel.delayTime(1000) {
                    if (!isShowCurrentTab) return@delayTime
                    afterAnswerResult(Runnable {
                        noop()
                        loadLevelDialog(true, Runnable {
                            isDialogMusic = true
                        })
                    })
                }
            }
        }
    }

    /**
     * Continues with the same step as `renderInterstitial` would: `type` 1 later goes to
     * `doFirstNext` or the privilege prompt, any other value to `showNextOrDone`.
     */
    private fun showInterstitial(type: Int) {
        isShowReward = true
        val info = GlobalInfoManager.getInstance().lastInterstitial
        // With no cached ad for the position, the interstitial index is rolled back, the quiz
        // continues at once and a preload is started with empty callbacks for a later attempt.
        if (BazPreLoadHelper.isCachePosition(info.adPosition)) {
            renderInterstitial(type, info)
        } else {
            GlobalInfoManager.getInstance().cancelNextIndexInterstitial()
            isDialogMusic = false
            if (type == 1) doFirstNext() else showNextOrDone()
            isPreloading = false
            BaseAdAssistant.getInstance().preloadAd(info.adPosition, info.scenes, object : OnAggregationListener() {
                override fun onComplete(parameters: Parameters?, adData: AdData?) {
                }

                override fun onRenderingSuccess(adType: Int?, parameters: Parameters?, adData: AdData?) {
                }
            })
        }
    }

    /**
     * Consumes the one-shot flags on `CommonStepUtils` that record an answer given outside this
     * screen, shows its outcome, and then runs `runnable`.
     */
    private fun afterAnswerResult(runnable: Runnable?) {
        val commonUtils = CommonStepUtils.getInstance()
        if (commonUtils.mIsOutEnterAnswerOne) {
            MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_IS_GET_REWARD_DIALOG, true)
            commonUtils.mIsOutEnterAnswerOne = false
            // A correct outside answer shows the result dialog with `randomDelay(10)` coins, a
            // value from 20 to 29; a wrong one shows the "wrong answer" loading text.
            if (commonUtils.mIsOutEnterAnswerResult) {
                showResultDialog(0, activity, randomDelay(10), 0f)
            } else {
                viewModel.showCoinLoading(context, "很遗憾\n回答错误", false, true)
            }
            // After 2600 ms the callback runs, the dialogs close, and from five correct answers on
            // the withdrawal prompt is tried with type 4.
            viewModel.delayTime(2600, Runnable {
                runnable?.run()
                viewModel.hideLoading()
                AnswerDialogManager.getInstance().dismissResult()
                if (questionInfo!!.answer_count >= 5) {
                    showWdPrivilege(4)
                }
            })
        } else if (commonUtils.mIsOutEnterAnswerTwo) {
            MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_IS_GET_REWARD_DIALOG, true)
            commonUtils.mIsOutEnterAnswerTwo = false
            runnable?.run()
        } else {
            runnable?.run()
        }
    }

    /**
     * 显示回答正确的弹窗
     */
    fun showResultDialog(asRightStyle: Int, activity: Activity?, integral: Int, balance: Float) {
        // Style 0 shows the plain result dialog; any other style shows result2, whose buttons
        // decide the next step because `handleAnswer` returns without `doNext` for that style.
        if (asRightStyle == 0) {
            AnswerDialogManager.getInstance().showResult(activity, integral, balance, binding.ivBTag, binding.ivBMoney)
        } else {
            // Mutes the next question audio while result2 is open; the continue button clears
            // this, restarts music and runs `doNextCheck`.
            isDialogMusic = true
            AnswerDialogManager.getInstance().showResult2(activity, integral, balance, questionInfo!!.answer_count, View.OnClickListener { view1 ->
                if (view1.id == R.id.tv_resut2_ok) {
                    CommonTracking.onUmEvent("continueAnswer_click")
                    SysCommonTracking.extEvent(3110026)
                    isDialogMusic = false
                    startMusicService(1)
                    doNextCheck()
                } else if (view1.id == R.id.ll_result2_play_video) {
                    CommonTracking.onUmEvent("manyTimes_receive_click")
                    SysCommonTracking.extEvent(3110027)
                    navVideoPage()
                }
                AnswerDialogManager.getInstance().dismissResult()
            })
        }
    }

    /**
     * Pauses music and sets `isShowReward`, so the `doNextCheck` after returning from the ad page
     * goes straight to `doFirstNext`; navigation is sent as event code 6 with the last grade's ad
     * position.
     */
    private fun navAdPage() {
        startMusicService(2)
        isShowReward = true
        val info = GlobalInfoManager.getInstance().last
        val eventModel = EventModel()
        eventModel.from = "answer"
        eventModel.position = info.adPosition
        eventModel.scene = info.scenes
        val message = EventMessage(6, eventModel)
        EventBinder.getInstance().navEvent(message)
        SysCommonTracking.adPageShow(info.adPosition, info.scenes)
    }

    /**
     * Same as `navAdPage`, but with the fixed position 1 and scene 1001 used by the result2 video
     * button.
     */
    private fun navVideoPage() {
        startMusicService(2)
        isShowReward = true
        val eventModel = EventModel()
        eventModel.from = "answer"
        eventModel.position = 1
        eventModel.scene = 1001
        val message = EventMessage(6, eventModel)
        EventBinder.getInstance().navEvent(message)
        SysCommonTracking.adPageShow(1, 1001)
    }

    /**
     * Scores one tap: a non-null `info` means the answer was correct. It updates the streak,
     * counts and button colours, shows the matching dialog or toast, and usually schedules
     * `doNext`.
     */
    @SuppressLint("SetTextI18n")
    fun handleAnswer(info: AnsCommitInfo?, isOptionOne: Boolean) {
        commitInfo = info
        var runTime: Long = 2600
        // `ldCount` is the streak before this tap; it is incremented and stored only on a correct
        // answer, so the wrong-answer branch sees the streak that is being broken.
        var ldCount = MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_ADD_REWARD, 0)
        if (info != null) {
            CommonTrackingCategory.onAnswerEvent("AnswerRight")
            MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_ADD_REWARD, ++ldCount)
            if (questionInfo != null) {
                // The local count is raised before `refreshLevelInfo`, which then takes the larger
                // of it and the stored true count.
                questionInfo!!.answer_count = questionInfo!!.answer_count + 1
                refreshLevelInfo()
            }
        }
        if (info != null) {
            if (isOptionOne) {
                binding.answerOne.setBackgroundResource(R.drawable.answer_sp_btn_sure)
            } else {
                binding.answerTwo.setBackgroundResource(R.drawable.answer_sp_btn_sure)
            }
            val isBVersion = SysInfo().getData().isStartBVersion

            if (info.rewardIsReceive()) {
                // For the first correct answer, the new-user red packet replaces the normal flow;
                // its callback runs `doNext(-1, 1)`, which disables both buttons itself, so the
                // early return skips the disabling below.
                if (questionInfo != null && questionInfo!!.answer_count == 1) {
                    AnswerDialogManager.getInstance().showNewUserRedPack(activity, Runnable {
                        doNext(-1, 1)
                    })
                    return
                }
                // When the reward cycle counters are at 0, the global grade and interstitial
                // indexes are advanced to their next entry.
                if (questionInfo != null && questionInfo!!.currentAnswerCount == 0) {
                    GlobalInfoManager.getInstance().doNextIndex()
                }

                if (questionInfo != null && questionInfo!!.currentAnswerCountInterstitial == 0) {
                    GlobalInfoManager.getInstance().doNextIndexInterstitial()
                }

                val startInfo = StartInfoManager.getInstance().startInfo
                val asRightStyle = startInfo.as_right_style
                isResult2Style = asRightStyle == 1

                // In the result2 style, the coin labels are refreshed first and the dialog is
                // shown in that callback; the plain style shows its dialog now and refreshes the
                // coins further down.
                if (!isResult2Style) {
                    showResultDialog(asRightStyle, activity, info.reward_num, info.reward_bonus)
                } else {
                    viewModel.getStepCoinInfo(context, false) { homeStepInfo ->
                        if (homeStepInfo != null) {
                            binding.tvWithDrawCoin.text = homeStepInfo.integral.toString()
                            binding.tvWithDrawProgress.text = homeStepInfo.getWithDrawProgress()
                            binding.tvBCashPrice.text = homeStepInfo.balancePrice
                            binding.tvCoinBPrice.text = homeStepInfo.integralMsg
                        }
                        showResultDialog(startInfo.as_right_style, activity, info.reward_num, info.reward_bonus)
                    }
                }
            } else {
                // With no reward this time, the toast depends on the state: the daily limit was
                // reached, an immediate move on when `currentAnswerCount` is 0 (`runTime` becomes
                // 0), or a count of the answers still needed.
                if (questionInfo != null && questionInfo!!.isLimitGetReward) {
                    CommonTrackingCategory.onHomeEvent("AnswerNothingToast")
                    viewModel.showLoading5(
                        context, "今日奖励已领完<font><br/></font>明日再来吧", true, false, false,
                        if (!isBVersion) binding.ivATag else binding.ivBTag
                    )
                } else if (questionInfo != null && questionInfo!!.currentAnswerCount == 0) {
                    runTime = 0
                } else {
                    CommonTrackingCategory.onHomeEvent("AnswerNoCionToast")
                    // For example, a grade total of 5 and a current count of 3 give "answer 2
                    // more"; `max` keeps the shown number at least 1.
                    val leftNum = GlobalInfoManager.getInstance().asRightGrade.total - questionInfo!!.currentAnswerCount
                    viewModel.showLoading5(
                        context,
                        "再答对<font color='#FAD855'>" + max(leftNum, 1) + "</font>道题<font><br/></font>可领取红包",
                        true, false, false,
                        if (!isBVersion) binding.ivATag else binding.ivBTag
                    )
                }
            }
            HomeMediaPlayerManager.getInstance().startAnswerGameSure()
            // Increments the stored count of true answers, which `refreshLevelInfo` uses as a
            // lower bound for `answer_count`.
            val index = MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_TOPIC_NUM_TRUE, 0)
            MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_TOPIC_NUM_TRUE, index + 1)

            if (!isResult2Style) {
                viewModel.getStepCoinInfo(context, false) { homeStepInfo ->
                    if (homeStepInfo != null) {
                        binding.tvWithDrawCoin.text = homeStepInfo.integral.toString()
                        binding.tvWithDrawProgress.text = homeStepInfo.getWithDrawProgress()
                        binding.tvBCashPrice.text = homeStepInfo.balancePrice
                        binding.tvCoinBPrice.text = homeStepInfo.integralMsg
                    }
                }
            }
        } else {
            CommonTrackingCategory.onAnswerEvent("AnswerWrong")
            // With a broken streak, the fail dialog takes over and advances when it closes;
            // without a streak, the wrong message is shown and the streak is reset here.
            if (ldCount > 0) {
                AnswerGameFailDialog(context, Runnable {
                    MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_ADD_REWARD, 0)
                    nextTopic()
                }).show()
            } else {
                viewModel.showCoinLoading(context, "很遗憾\n回答错误", false, true)
                MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_ADD_REWARD, 0)
            }
            if (isOptionOne) {
                binding.answerOne.setBackgroundResource(R.drawable.answer_sp_btn_fail)
            } else {
                binding.answerTwo.setBackgroundResource(R.drawable.answer_sp_btn_fail)
            }
            HomeMediaPlayerManager.getInstance().startAnswerGameFail()
        }
        // The tapped button is disabled and both become unclickable; the disabled state is what
        // `nextTopic`, `onPageShow` and `showNextOrDone` test for "answered".
        if (isOptionOne) {
            binding.answerOne.isEnabled = false
            binding.answerOne.isClickable = false
            binding.answerTwo.isClickable = false
        } else {
            binding.answerTwo.isEnabled = false
            binding.answerOne.isClickable = false
            binding.answerTwo.isClickable = false
        }
        // A wrong answer that broke a streak is left to the fail dialog; otherwise the next step
        // runs after `runTime` (2600 ms by default), unless the tab is hidden or the result2
        // dialog owns the next step.
        if (info != null || ldCount <= 0) {
            if (!isShowCurrentTab) return
            if (isResult2Style) {
                isResult2Style = false
                return
            }
            doNext(runTime, 2)
        }
    }

    //答对第5题提现弹窗
    private fun showWdPrivilege(type: Int) {
        // `type` names the caller and tells `onWdPrivilegeReturn` how to continue when no prompt
        // is shown; a failed login, a recent cash click or an open dialog skip the prompt.
        val isDialogShow = AnswerDialogManager.getInstance().isPrivilegeDialogShowing
        if (isLoginFailed || isCashClicked || isDialogShow) {
            isCashClicked = false
            onWdPrivilegeReturn(type)
            return
        }
        // After the guider has succeeded, the dialog appears only once coins reach
        // `withdrawal_amount` times 10000; before that, a server request decides, and its failure
        // callback continues the quiz.
        if (AnswerDialogManager.getInstance().isWdGuiderSuccess) {
            if (CommonUtils.isLogin()) isLoginFailed = false
            val info = HomeStepInfo().getData()
            if (info.getIntegral() < (info.withdrawal_amount * 10000.0).roundToInt()) {
                onWdPrivilegeReturn(type)
            } else {
                isDialogMusic = true
                AnswerDialogManager.getInstance().showWdPrivilegeDialog(activity) { onPrivilegeLoginClick() }
            }
        } else {
            isDialogMusic = true
            AnswerReq.getInstance().postWdPrivilege(activity, {
                onPrivilegeLoginClick()
            }, {
                onWdPrivilegeReturn(type)
            })
        }
    }

    /**
     * Closes the prompt, hands the withdrawal to the listener and sets `isCashClicked` so the
     * prompt is not offered again at once.
     */
    private fun onPrivilegeCashClick() {
        CommonTrackingCategory.onHomeEvent("CashClick", "Answer")
        AnswerDialogManager.getInstance().dismissPrivilegeDialog()
        answerListener?.onAutoWdPrivilegeListener()
        isCashClicked = true
        isDialogMusic = false
    }

    /**
     * Handles only the "f_wd_privilege" login key; status 1 continues to the cash step, and any
     * other status closes the dialog, marks the login as failed and moves to the next question at
     * once.
     */
    private val loginChangeListener = object : LoginObserver.OnLoginChangeListener {
        override fun onLoginStatus(loginKey: String?, loginStatus: Int, loginValue: String?) {
            if (TextUtils.equals(loginKey, "f_wd_privilege")) {
                if (loginStatus == 1) {
                    onPrivilegeCashClick()
                } else {
                    AnswerDialogManager.getInstance().dismissPrivilegeDialog()
                    isDialogMusic = false
                    isLoginFailed = true
                    doNext(-1, 6)
                }
            }
        }
    }

    /**
     * A logged-in user goes straight to the cash step; otherwise a login navigation (event code 4)
     * is sent with the key "f_wd_privilege", and `loginChangeListener` is registered to receive
     * its result.
     */
    private fun onPrivilegeLoginClick() {
        if (CommonUtils.isLogin()) {
            onPrivilegeCashClick()
        } else {
            HomeMediaPlayer.getInstance().startGuideOpenWeChat()
            CommonTrackingCategory.onHomepageEvent("Step2_4_StepExchange_GoOn")
            SysCommonTracking.extEvent(10032)
            BaseConfig.isVisceraExit = true
            val message = EventMessage<Any>(4)
            message.setData("f_wd_privilege")
            EventBinder.getInstance().navEvent(message)
            LoginObserver.getInstance().registerLoginChangeListener("f_wd_privilege", loginChangeListener)
        }
    }

    /**
     * Clears the mute, then replays the question if it is still unanswered, or advances if it was
     * answered.
     */
    private fun showNextOrDone() {
        isDialogMusic = false
        if (binding.answerOne.isEnabled && binding.answerTwo.isEnabled) {
            playTopicMusic()
        } else {
            nextTopic()
        }
    }

    private var isFirstShow = true
    /**
     * Showing and hiding are both wrapped in a catch so that a view or manager failure is only
     * printed.
     */
    private fun onHiddenChange(hidden: Boolean) {
        try {
            if (!hidden) {
                // Runs only on the first show: tracking, dialog preload, the guider and filling
                // the danmu data.
                if (isFirstShow) {
                    SysCommonTracking.extEvent(3110003)
                    CommonTracking.onUmEvent("newUser_homePage_show")
                    AnswerDialogManager.getInstance().preload()
                    AnswerDialogManager.getInstance().showGuider(activity)
                    viewModel.readAnswerGameInfo(
                        context
                    ) { item -> binding.danMuLayout.setData(item) }
                }
                if (!MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_IS_CLOSE_DANMU, false)) {
                    binding.danMuLayout.doStart()
                }
                isFirstShow = false
                // The B-version flag switches which coin panel is visible: the A panel becomes
                // invisible and the B panel visible, or the reverse.
                val isBVersion = SysInfo().getData().isStartBVersion
                binding.llWithdrawal.visibility = if (isBVersion) View.INVISIBLE else View.VISIBLE
                binding.rlBVersion.visibility = if (isBVersion) View.VISIBLE else View.GONE
                isShowCurrentTab = true
                CommonStepUtils.getInstance().mIsShowAnswerDialog = true
                onPageShow(true)
                // The coin labels are filled from the cached step info so the tab shows values
                // without waiting for a request.
                val homeStepInfo = HomeStepInfo().getData()
                binding.tvWithDrawCoin.text = homeStepInfo.integral.toString()
                binding.tvWithDrawProgress.text = homeStepInfo.withDrawProgress
                binding.tvBCashPrice.text = homeStepInfo.balancePrice
                binding.tvCoinBPrice.text = homeStepInfo.integralMsg
            } else {
                // On hide, delayed callbacks stop acting, the answer dialogs are disallowed, music
                // is paused and the danmu is hidden.
                isShowCurrentTab = false
                CommonStepUtils.getInstance().mIsShowAnswerDialog = false
                startMusicService(2)
                binding?.danMuLayout?.hideAllDanMuView(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A `runTime` of zero or less locks both buttons and checks at once; a positive value waits
     * that many milliseconds. `type` is not read here.
     */
    private fun doNext(runTime: Long, type: Int) {
        answerListener?.onShow()
        isDialogMusic = false
        if (runTime <= 0) {
            binding.answerOne.isEnabled = false
            binding.answerTwo.isEnabled = false
            binding.answerOne.isClickable = false
            binding.answerTwo.isClickable = false
            doNextCheck()
        } else {
            viewModel.delayTime(runTime) {
                doNextCheck()
            }
        }
    }


    /**
     * Closes loading and result views, then picks the next step. At exactly five correct answers
     * or at the last grade's total it opens the ad page; otherwise an interstitial if allowed, the
     * withdrawal prompt from five answers on, or the next question.
     */
    private fun doNextCheck() {
        viewModel.hideLoading()
        AnswerDialogManager.getInstance().dismissResult()
        if (!isShowReward) {
            val isGridLast = questionInfo != null && questionInfo!!.answer_count == GlobalInfoManager.getInstance().last.total
            if ((questionInfo != null && questionInfo!!.answer_count == 5) || isGridLast) {
                navAdPage()
            } else if (GlobalInfoManager.getInstance().isCanInterstitial(questionInfo?.answer_count!!)) {
                showInterstitial(1)
            } else if (questionInfo!!.answer_count >= 5) {
                showWdPrivilege(1)
            } else {
                doFirstNext()
            }
        } else {
            doFirstNext()
        }
    }

    private fun renderInterstitial(type: Int, info: AsRightGrade) {
        // Resets the one-shot guard so this render's completion can run its follow-up once.
        isRenderingAd = false
        SysCommonTracking.adPageShow(info.adPosition, info.scenes)
        BaseAdAssistant.getInstance().renderAd(info.adPosition, info.scenes, object : OnAggregationListener() {
            override fun onComplete(parameters: Parameters?, adData: AdData?) {
                if (isRenderingAd) return
                isRenderingAd = true
                // Type 1 goes through the withdrawal prompt with type 5, which continues with
                // `showNextOrDone`; other types continue directly.
                if (type == 1) showWdPrivilege(5) else showNextOrDone()
            }

            override fun onRenderingSuccess(adType: Int?, parameters: Parameters?, adData: AdData?) {
                LoadingUtils.dismiss()
                // A rendered interstitial closes loading and advances the global interstitial
                // index.
                GlobalInfoManager.getInstance().doNextIndexInterstitial()
            }
        })
    }

    /**
     * Continues after the sign reward: at exactly five answers the withdrawal prompt comes first;
     * otherwise coins are refreshed and the video reward shown, then the prompt above five answers
     * or an interstitial below.
     */
    private fun handleSignSuccess(event: EventMessage<*>?) {
        val mSignSuccessInfo = event?.data as SignSuccessInfo
        if (questionInfo!!.answer_count == 5) {
            showWdPrivilege(3)
        } else {
            refreshCoinInfo()
            AnswerDialogManager.getInstance().showVideoResult(
                activity,
                mSignSuccessInfo.reward_num ?: 0,
                mSignSuccessInfo.reward_bonus ?: 0f,
                binding.ivBTag, binding.ivBMoney
            ) {
                if (questionInfo!!.answer_count > 5) {
                    showWdPrivilege(3)
                } else {
                    showInterstitial(2)
                }
            }
        }

    }

    /**
     * Types 2 and 3 go to an interstitial with type 2, type 1 loads the next question, and type 5
     * replays or advances; types 4 and 7 take no further step here.
     */
    private fun onWdPrivilegeReturn(type: Int) {
        if (type == 1) {
            doFirstNext()
        } else if (type == 2) {
            showInterstitial(2)
        } else if (type == 3) {
            showInterstitial(2)
        } else if (type == 5) {
            isDialogMusic = false
            showNextOrDone()
        }
    }

    private fun downloadMusic() {
        if (topicList.size > 0) {
            viewModel.downAllMusic(context, topicList)
        }
    }


    /**
     * The result is 20 plus a random value below `max`, so `max` 10 gives 20 to 29; it is used as
     * a coin amount, not as a time.
     */
    private fun randomDelay(max: Int): Int {
        return Random().nextInt(max) + 20
    }


    //==============================主要数据逻辑=======================================================

    /**
     * 加载主页数据
     */
    private fun loadHomeInfo(runnable: Runnable? = null) {
        // Requests the home data; on success it stores the question batch, sets visibility by
        // whether the list has items, and fills the coin, avatar and level views. `runnable` runs
        // whether or not data arrived.
        viewModel.getAnswerGameHomeInfo(context, { info ->
            if (info != null) {
                gameIndex = info
                questionInfo = info.question
                binding.llMiddle.visibility = if (questionInfo?.list != null && questionInfo?.list!!.size > 0) View.VISIBLE else View.GONE
                binding.llBottom.visibility = if (questionInfo?.list != null && questionInfo?.list!!.size > 0) View.VISIBLE else View.GONE
                binding.llNoWork.visibility = if (questionInfo?.list != null && questionInfo?.list!!.size > 0) View.GONE else View.VISIBLE
                binding.tvWithDrawCoin.text = info.integral.toString()
                binding.tvWithDrawProgress.text = info.withDrawProgress
                binding.tvBCashPrice.text = info.balancePrice
                binding.tvCoinBPrice.text = info.integralMsg
                if (CommonUtils.isLogout()) {
                    binding.ivBg.setImageResource(R.mipmap.answer_icon_grade)
                } else {
                    GlideManageUtils.getInstance().loadImage(context, binding.ivBg, info.avatar, R.mipmap.answer_icon_grade)
                }

                refreshLevelInfo()

                // The paging cursor is taken from this response before the items are queued, so
                // the next fetch continues after them.
                offset = questionInfo?.offset!!

                if (questionInfo?.list != null && questionInfo?.list!!.size > 0) {
                    topicList.addAll(questionInfo?.list!!)
                    showTopic()
                    binding.lottieWall.visibility = View.GONE

                    // The first-time guide is placed after `showTopic`, which may have swapped the
                    // options, so it points at wherever the `xbs` text now sits: 40 dp for option
                    // one, 110 dp for option two.
                    if (AnswerConfig.isFirst() && topicList.size > 0) {
                        val item = topicList[0]
                        if (item.option_one == xbs) {
                            binding.lottieWall.visibility = View.VISIBLE
                            val params = binding.lottieWall.layoutParams as RelativeLayout.LayoutParams
                            params.topMargin = DensityUtils.dp2px(40f)
                            binding.lottieWall.layoutParams = params
                        } else if (item.option_two == xbs) {
                            binding.lottieWall.visibility = View.VISIBLE
                            val params = binding.lottieWall.layoutParams as RelativeLayout.LayoutParams
                            params.topMargin = DensityUtils.dp2px(110f)
                            binding.lottieWall.layoutParams = params
                        }
                    }
                }
                runnable?.run()
            } else {
                // On failure, `runnable` runs before the content is hidden and the no-network
                // layout is shown.
                runnable?.run()
                binding.llMiddle.visibility = View.GONE
                binding.llBottom.visibility = View.GONE
                binding.llNoWork.visibility = View.VISIBLE
            }
        }, true)
    }

    /**
     * Shows the level dialog when the stored level differs from the server level, or on a first
     * call with the upgrade flag set; it stores the new level, and if a dialog is already showing
     * it returns without running `runnable`.
     */
    private fun loadLevelDialog(isFirst: Boolean, runnable: Runnable? = null) {
        if (isShowReward || CommonConfig.isATM) return
        showCount++
        val curLevel = questionInfo?.level ?: 0
        if (showCount < 2) {
            gradeDialog?.dismiss()
            return
        }
        val key = BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_USER_LEVEL
        val index = MMKVUtil.get(key, 1)
        val isDialogUpgrade =
            MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_USER_IS_UPGRADE_REWARD, false)
        if ((questionInfo != null && index != questionInfo!!.level) || (isFirst && isDialogUpgrade)) {
            MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_USER_IS_UPGRADE_REWARD, true)
            if (questionInfo != null) {
                MMKVUtil.set(key, questionInfo!!.level)
                if (gradeDialog?.isShowing == true) return
                gradeDialog = AnswerGameGradeDialog(context, true, questionInfo, isFirst, EmptyRunnableA)
                gradeDialog?.show()
            } else {
                gradeDialog?.dismiss()
            }
            runnable?.run()
        } else {
            gradeDialog?.dismiss()
        }
    }

    /**
     * 加载下一题
     */
    private fun nextTopic() {
        // Returns while both buttons are enabled, so an unanswered question is never skipped;
        // otherwise the head is dropped, its mp3 file is deleted and the number advances.
        if (binding.answerOne.isEnabled && binding.answerTwo.isEnabled) return
        if (questionInfo != null) refreshLevelInfo()
        if (topicList.size > 0) {
            val item = topicList[0]
            val mp3Name = item.mp3Name
            topicList.removeAt(0)
            deleteMusicFile(mp3Name)
            topicIndex++
            showTopic()
        }
    }

    /**
     * Shows `topicList[0]`, with a random option order, then tops up the queue when it is running
     * low.
     */
    private fun showTopic() {
        try {
            if (context == null) return
            if (topicList.size <= 0) return
            binding.titleIndex.setHtmlText("第<font color='#D44A3E'>$topicIndex</font>题")
            // 选项随机
            if (RandomUtils.getRandomNum(2) == 1) {
                currentBean = topicList[0]
            } else {
                val item = topicList[0]
                val tempOne = item.option_one
                item.option_one = item.option_two
                item.option_two = tempOne
                currentBean = item
            }
            //播放音乐问题
            playTopicMusic()
            currentBean?.setAnswerInfo(context, binding.tvAnswerDesc, binding.tvAnswerTypeImg, binding.answerOne, binding.answerTwo)
            // Re-enabling both buttons marks the question as unanswered, which `nextTopic` relies
            // on.
            binding.answerOne.isEnabled = true
            binding.answerTwo.isEnabled = true
            binding.answerOne.isClickable = true
            binding.answerTwo.isClickable = true

            val animation = AnimationUtils.loadAnimation(context, R.anim.answer_main_anim)
            binding.llBottom.startAnimation(animation)

            // A fetch happens only when the size modulo 10 is 0, 1 or 2, or the size is 2 or less:
            // 5 skips, since 5 - 2 = 3 > 0, while 12 fetches, since 2 - 2 = 0.
            if (topicList.size % 10 - 2 > 0 && topicList.size > 2) return

            viewModel.getAnswerGameQuestionListInfo(context, offset) { info ->
                if (info != null) {
                    questionInfo = info
                    refreshLevelInfo()
                    offset = info.offset
                    if (info.list != null && info.list.size > 0) topicList.addAll(info.list)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Hides and stops the first-question guide animation and records the first click and its
     * tracking, only while `AnswerConfig.isFirst()` is true.
     */
    fun hideFirstGuide() {
        if (AnswerConfig.isFirst()) {
            binding.lottieWall.visibility = View.GONE
            binding.lottieWall.clearAnimation()
            AnswerConfig.enterClick()

            CommonTracking.onUmEvent("newUser_homePage_firstQuestion_answer")
            SysCommonTracking.extEvent(3110004)
        }
    }

    /**
     * 只播放单个题目的音乐
     */
    fun playTopicMusic() {
        // Does nothing while the withdrawal page flag is set, and consumes the one-shot
        // `isDialogMusic` mute; otherwise it plays the current question's audio.
        val commonUtil = CommonStepUtils.getInstance()
        if (commonUtil.mIsWithdrawalPage) return
        if (isDialogMusic) {
            isDialogMusic = false
            return
        }
        currentBean?.let { bean ->
            if (bean.type == 1) {
                val delay = if (lastFirstEnter) 3000L else 0L
                viewModel.delayTime(delay, PlayTopicMusicTask(bean, this))
            } else {
                val delay = if (lastFirstEnter) 3000L else 0L
                viewModel.delayTime(delay, Runnable {
                    if (!isShowCurrentTab) return@Runnable
                    lastFirstEnter = false
                    if (!isFirstEnter) return@Runnable
                    HomeMediaPlayerManager.getInstance().startAnswerGameImg {
                        viewModel.delayTime(3000) {
                            val instance = HomeMediaPlayerManager.getInstance()
                            if (!instance.isStopMusic && isShowCurrentTab) playTopicMusic()
                        }
                    }
                })
            }
        }
    }

    /**
     * Type 2 pauses; it first stores the topic number and writes the remaining queue back into
     * `questionInfo`. Any other type resumes unless the app is in the background (type 1) or music
     * is switched off, and the service receives the type as an extra.
     */
    private fun startMusicService(type: Int) {
        if (CommonStepUtils.getInstance().mIsWithdrawalPage) return
        if (type == 2) {
            val key = BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_TOPIC_NUM
            val index = MMKVUtil.get(key, 1)
            if (index > topicIndex) topicIndex = index
            MMKVUtil.set(key, topicIndex)
            isFirstEnter = false
            lastFirstEnter = false
            HomeMediaPlayerManager.getInstance().pauseMusic()
            questionInfo?.list = topicList
            questionInfo?.addData()
        } else {
            if (CommonUtils.isBackground() && type == 1) return
            isFirstEnter = true
            lastFirstEnter = true
            if (MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC, false)) return
        }
        val intent = Intent(context, PlayingMusicServices::class.java)
        intent.putExtra("type", type)
        context?.startService(intent)
    }

    private fun refreshCoinInfo() {
        viewModel.getStepCoinInfo(context, false) { info ->
            if (info != null) {
                binding.tvWithDrawCoin.text = info.integral.toString()
                binding.tvWithDrawProgress.text = info.getWithDrawProgress()
                binding.tvBCashPrice.text = info.balancePrice
                binding.tvCoinBPrice.text = info.integralMsg
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun refreshLevelInfo() {
        // `answer_count` is raised to the stored true count if that is larger, for example server
        // 3 and stored 5 give 5, and then all level, streak and progress views are filled from it.
        val info = questionInfo ?: return
        val key = BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_TOPIC_NUM_TRUE
        val index = MMKVUtil.get(key, 0)
        val answerCount = max(info.answer_count, index)
        info.answer_count = answerCount
        binding.tvLevelName.text = info.levelName
        binding.progressBarLevel.max = info.levelMax
        binding.progressBarLevel.progress = info.levelProgress
        binding.tvLevel.text = info.levelDesc

        AnswerGameResultDig.ldCount = MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_ADD_REWARD, 0)
        binding.tvAddCorrectNum.text = "x" + AnswerGameResultDig.ldCount

        // The bonus views appear only when the streak is above 5; the rate is the streak minus 5,
        // capped at 30, so a streak of 40 shows 30%.
        binding.tvAddRewardDesc.visibility = if (AnswerGameResultDig.ldCount > 5) View.VISIBLE else View.INVISIBLE
        binding.tvAddRewardNum.visibility = if (AnswerGameResultDig.ldCount > 5) View.VISIBLE else View.INVISIBLE
        AnswerGameResultDig.jcRate = min(AnswerGameResultDig.ldCount - 5, 30)
        binding.tvAddRewardNum.text = AnswerGameResultDig.jcRate.toString() + "%"

        val instance = GlobalInfoManager.getInstance()
        val asRightGrade = instance.getAsRightGrade(answerCount)
        binding.progressBar.max = asRightGrade.total
        binding.progressBar.progress = answerCount
        binding.tvProgress.setHtmlText(asRightGrade.getProgressDesc(answerCount))
        // When the daily reward limit is reached, the progress text is replaced by the "red
        // packets used up today" message.
        val progressTV = if (info.isLimitGetReward) "今日红包已领完，明天再来吧~" else asRightGrade.getProgressDesc2(answerCount)
        binding.tvSureTopicNum.setHtmlText(progressTV)

        binding.titleRightDesc.setHtmlText("答对数：<font color='#D44A3E'>$answerCount</font>")
        instance.isCanInterstitial(info.answer_count)
    }

    private fun initDanmu() {
        // The stored danmu switch is applied after layout through `post`; the toggle below flips
        // it the same way as the music switch, where the old value true means danmu is being
        // turned back on.
        val isCloseDanMu = MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_IS_CLOSE_DANMU, false)
        binding.danMuLayout.post {
            binding.danMuLayout.hideAllDanMuView(isCloseDanMu)
            binding.ivCloseDmImg.visibility = if (isCloseDanMu) View.VISIBLE else View.INVISIBLE
        }
        binding.flCloseDm.setOnClickListener {
            if (FastClickUtils.getInstance().isFastClick(binding.flCloseDm)) return@setOnClickListener
            val key = BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_IS_CLOSE_DANMU
            val isClose = MMKVUtil.get(key, false)
            MMKVUtil.set(key, !isClose)
            if (isClose) {
                "弹幕已开始".showToast()
                binding.danMuLayout.doStart()
            } else {
                "弹幕已关闭".showToast()
                CommonTrackingCategory.onAnswerEvent("AnswerbarrageOff")
                binding.danMuLayout.hideAllDanMuView(true)
            }
            binding.ivCloseDmImg.visibility = if (!isClose) View.VISIBLE else View.INVISIBLE
        }
    }

    /**
     * Clears `isShowReward` and advances at once; 300 ms later, coins at or above the withdrawal
     * threshold open the prompt with type 7, otherwise the level dialog is tried.
     */
    fun doFirstNext() {
        isShowReward = false
        CommonUtils.mHandler.postDelayed({
            val homeStepInfo = HomeStepInfo().getData()
            if (homeStepInfo.integral >= (homeStepInfo.withdrawal_amount * 10000.0).roundToInt()) {
                showWdPrivilege(7)
            } else {
                loadLevelDialog(false, Runnable {
                    isDialogMusic = true
                })
            }
        }, 300)
        nextTopic()
    }

    override fun onResume() {
        super.onResume()
        // Nothing runs while hidden or while the withdrawal page is open; the fast-click guard on
        // the status bar view keeps quick repeated resumes from running this method twice.
        if (isHidden || CommonStepUtils.getInstance().mIsWithdrawalPage) {
            return
        }
        if (FastClickUtils.getInstance().isFastClick(binding.statusBarView)) return
        if (!MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_IS_CLOSE_DANMU, false)
            && isShowCurrentTab
        ) {
            binding.danMuLayout.doStart()
        }
        if (isShowCurrentTab) {
            // Music restarts after 500 ms unless event 20021 asked to skip it, and the skip
            // applies only once.
            viewModel.delayTime(500) {
                if (!isSkipResume) {
                    startMusicService(1)
                    playTopicMusic()
                }
                isSkipResume = false
            }
            // The first resume, or one after a refresh event, only reloads the coin labels; later
            // plain resumes run the full `onPageShow(false)`.
            if ((!isNeedRefresh && !mIsLoadFirst)) {
                onPageShow(false)
            } else {
                mIsLoadFirst = false
                viewModel.getStepCoinInfo(context, false) { info ->
                    if (info != null) {
                        binding.tvWithDrawCoin.text = info.integral.toString()
                        binding.tvWithDrawProgress.text = info.getWithDrawProgress()
                        binding.tvBCashPrice.text = info.balancePrice
                        binding.tvCoinBPrice.text = info.integralMsg
                    }
                }
            }
            isNeedRefresh = false
        }
    }


    override fun onStop() {
        super.onStop()
        CommonStepUtils.getInstance().onStop()
        // Stopping pauses the music service, which also saves the topic number and the remaining
        // queue.
        startMusicService(2)
        binding.danMuLayout.hideAllDanMuView(true)
    }

    /**
     * True until the first visible `onResume`, so that one skips `onPageShow`.
     */
    var mIsLoadFirst = true

    fun registerAnswerListener(listener: OnAnsListener) {
        // The listener receives `onShow` from every `doNext` and `onAutoWdPrivilegeListener` from
        // the withdrawal cash step.
        this.answerListener = listener
    }


    private fun deleteMusicFile(name: String) {
        try {
            // Question audio is kept under the app's files directory in "music/<name>"; failures
            // are only printed.
            val mp3File = File("${context?.applicationContext?.filesDir?.absolutePath}/music/$name")
            if (mp3File.exists()) mp3File.delete()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun noop() {}

    companion object {
        /**
         * Empty callbacks given to the grade dialog, so closing it starts no further step here.
         */
        private val EmptyRunnableA = Runnable { }
        private val EmptyRunnableB = Runnable { }
        private val EmptyRunnableC = Runnable { }
    }
}
