/*
 * Runs a two-option quiz screen: it loads home data and question batches through the
 * activity-scoped AnswerVm, shows the head of dataList as the current question, submits the tapped
 * option and moves to the next question after a delay. dataList works as a queue whose first item
 * is always the displayed question. Tab visibility (onHiddenChanged) and the lifecycle (onResume,
 * onStop) start and pause background music through PlayingMusicServices, and playTopicMusic loops
 * the question audio. EventMessage codes sent from elsewhere advance questions, open the grade
 * dialog or resume music. Answer streaks, right-answer totals, level and mute state are kept in
 * MMKV, so they survive across sessions.
 */
package answer.king.dr.start.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import answer.king.dr.base.bean.AnswerGameIndex
import answer.king.dr.base.bean.AnswerGameInfo
import answer.king.dr.base.bean.StepUserInfo
import answer.king.dr.base.extension.setHtmlText
import answer.king.dr.base.extension.showToast
import answer.king.dr.base.home.HomeMediaPlayerManager
import answer.king.dr.base.service.PlayingMusicServices
import answer.king.dr.base.utils.CommonStepUtils
import answer.king.dr.base.utils.FastClickUtils
import answer.king.dr.base.utils.GlideManageUtils
import answer.king.dr.base.utils.LoadingUtils
import answer.king.dr.common.base.DataBindingFragment
import answer.king.dr.common.constants.BaseMMKVConstants
import answer.king.dr.common.tracking.CommonTrackingCategory
import answer.king.dr.common.tracking.SysCommonTracking
import answer.king.dr.common.utils.CommonUtils
import answer.king.dr.common.utils.DensityUtils
import answer.king.dr.start.R
import answer.king.dr.start.bean.AnsCommitInfo
import answer.king.dr.start.config.AnswerConfig
import answer.king.dr.start.databinding.AnswerGameFragmentMainBinding
import answer.king.dr.start.dialog.AnswerGameGradeDialog
import answer.king.dr.start.viewmodel.AnswerVm
import com.xlhd.basecommon.model.EventMessage
import com.xlhd.basecommon.track.CommonTracking
import com.xlhd.basecommon.utils.CommonToast
import com.xlhd.basecommon.utils.MMKVUtil
import com.xlhd.basecommon.utils.RandomUtils
import java.io.File
import java.util.Random
import kotlin.math.max
import kotlin.math.min

/**
 * Uses visibility flags to decide whether delayed callbacks may still touch music or dialogs,
 * because many of its steps run later through getViewModel().delayTime.
 */
class AsMainFragment : DataBindingFragment<AnswerGameFragmentMainBinding>() {
   /**
    * Set to true by controlMusicService for non-pause types and to false by type 2. playTopicMusic
    * plays nothing while this is false.
    */
   private var isFirstEnter: Boolean = false
   /**
    * While true, playTopicMusic waits 3000 ms before its first play. The first delayed playback
    * clears it.
    */
   private var lastFirstEnter: Boolean = false
   /**
    * When true, the next playTopicMusic call resets it and skips exactly one playback. Dialog
    * paths use it so that audio does not start under a dialog.
    */
   private var isDialogMusic: Boolean = false
   /**
    * True only while the tab is shown. Delayed callbacks check it so that nothing plays or
    * advances on a hidden tab.
    */
   private var isShowCurrentTab: Boolean = false
   /**
    * Kept so that a second tap or event can see that a dialog is already showing and not stack
    * another one.
    */
   private var gradeDialog: AnswerGameGradeDialog? = null
   /**
    * Assigned in onViewCreated and invoked after each successful audio download.
    */
   private var lisMusicDownSuccess: (() -> Unit)? = null
   private var isFirstDownSuccess: Boolean = false
   /**
    * Text of the only option accepted in first-use mode. It is compared with the button text.
    */
   private var xbsText : String = ""
   private var warnText : String = ""
   /**
    * When true, loadLevel returns at once. doFirstNext resets it to false before each advance.
    */
   var isShowReward : Boolean = false
   /**
    * Set by events 20028 and 20019. It makes the next onResume skip onTabShow(false) once, and
    * onResume then clears it.
    */
   private var isShowLoadLevelDialog : Boolean = false
   //第一次进入页面创建，再次进入不创建
   private var isFirst = true
   //首页是否第一次加载
   var mIsLoadFirst = true

   //获取easy 随机偏移量
   private var offset: Int = 0

   //当前这期题目
   private var mCurrentBean : AnswerGameInfo.ListBean ?= null

   /**
    * Current question batch with level data. It is replaced whenever a new batch arrives in
    * showCurrentTopic.
    */
   private var answerGameInfo: AnswerGameInfo? = null
   /**
    * Whole response of the home call. Only its question field is read.
    */
   private var answerGameIndex: AnswerGameIndex? = null
   //答题提交接口信息
   private var answerSubmitInfo: AnsCommitInfo? = null

   /**
    * Scoped to the host activity, so other fragments of the same activity share the same instance.
    */
   private val viewModelLazy : AnswerVm by activityViewModels()
   /**
    * Queue of questions. Index 0 is the one shown. next() removes it, and new batches are appended
    * at the end.
    */
   private val dataList = ArrayList<AnswerGameInfo.ListBean>()
   //当前第几题
   private var currentTopicNum = 1
   /**
    * Incremented by each loadLevel call that gets past the isShowReward check.
    */
   private var loadNum = 2
   override fun initContentViewRes(): Int {
      return R.layout.answer_game_fragment_main
   }

   /**
    * Called on FragmentTransaction hide and show. The first show sends the new-user tracking
    * events once, and every show starts music through onTabShow(true).
    */
   override fun onHiddenChanged(hidden: Boolean) {
      super.onHiddenChanged(hidden)
      try {
         if (!hidden){
            if (isFirst) {
               SysCommonTracking.extEvent(3110003)
               CommonTracking.onUmEvent("newUser_homePage_show")
            }
            isFirst = false
            isShowCurrentTab = true
            // Mirrors this tab's visibility into the shared CommonStepUtils singleton so that
            // other code can read it.
            CommonStepUtils.getInstance().mIsShowAnswerDialog = true
            onTabShow(true)
         }else{
            isShowCurrentTab = false
            CommonStepUtils.getInstance().mIsShowAnswerDialog = false
            onTabHide()
         }
      }catch (e: Exception){
         e.printStackTrace()
      }

   }

   /**
    * Dispatches on the event code. A null event matches no branch and does nothing.
    */
   override fun onReceiveEvent(event: EventMessage<*>?) {
      super.onReceiveEvent(event)
      if (event?.code == 20014) {
         LoadingUtils.showViewToast("回答错误")
      } else if (event?.code == 20015) {
         next()
         // Reads the stored streak for the toast. For example, v=8 gives "X8" plus a bonus of
         // min(3,30)=3%, v=40 caps the bonus at 30%, and v≤5 shows no bonus part.
         val v = MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_ADD_REWARD, 0)
         getViewModel()?.showToLifeSuccess(
            this@AsMainFragment.context,
            "连对<font color='#FAD855'>X" + v + "</font>" + "  " + (if (v > 5) "  加成<font color='#FAD855'>" + min(
               (v - 5),
               30
            ) + "%" + "</font>" else ""), true, 2500
         )
      } else if (event?.code == 20017) {
         //隐藏加载，开启动画
         delayThenNext(-1L, answerSubmitInfo)
      } else if (event?.code == 20028) {
         //关闭翻牌dialog
         isShowLoadLevelDialog = true
      }else if (event?.code == 20019) {
         //主动点击了升级页面,从接口加载过来
         isShowLoadLevelDialog = true
         // Returns from the whole handler when a grade dialog is already visible, so two dialogs
         // are never stacked.
         gradeDialog?.let {
            if (it.isShowing) {
               return
            }
         }
         // Opens a fresh grade dialog on the current answerGameInfo. The passed Runnable is empty.
         gradeDialog = AnswerGameGradeDialog(this@AsMainFragment.context, true, answerGameInfo, false,object : Runnable{
            override fun run() {
            }
         })
         gradeDialog?.show()

      } else if (event?.code == 20020) {
         //dialog消失回调
         isDialogMusic = false
         if (isShowCurrentTab){
            controlMusicService(1)
            playTopicMusic()
         }
         //当前状态
         if (binding.answerOne.isEnabled && binding.answerTwo.isEnabled) {
            // Both buttons still enabled means the question is unanswered, so only its audio
            // restarts. Otherwise the answered question is replaced through next().
            playTopicMusic()
         } else {
            next()
         }
      } else if (event?.code == 20021) {
         //关闭避险弹窗
         isClickEarningDetailDialog = true
         // Pauses music. The flag set just above makes the next delayed block in onResume skip
         // restarting audio once.
         controlMusicService(2)
      } else if (event?.code == 20022) {
         // Restarts only the background music service, unlike 20023, which also restarts the
         // question audio.
         if (isShowCurrentTab){
            controlMusicService(1)
         }
      }else if (event?.code == 20023){
         if (isShowCurrentTab){
            controlMusicService(1)
            playTopicMusic()
         }
      }
   }

   /**
    * Set by event 20021 and consumed by the delayed block in onResume, which then skips one music
    * restart and clears it.
    */
   private var isClickEarningDetailDialog = false
   override fun onResume() {
      super.onResume()
      // Nothing is resumed while the shared withdrawal-page flag is set.
      if (CommonStepUtils.getInstance().mIsWithdrawalPage) {
         return
      }
      // Uses FastClickUtils, keyed on statusBarView, as a debounce for repeated resumes.
      if (FastClickUtils.getInstance().isFastClick(binding.statusBarView)) {
         return
      }
      if (isShowCurrentTab){
         // Music restarts 500 ms after resume, and only if no close event from the detail dialog
         // arrived in between.
         getViewModel()?.delayTime(500L,Runnable {
            if (!isClickEarningDetailDialog) {
               controlMusicService(1)
               playTopicMusic()
            }
            isClickEarningDetailDialog = false
         })
         // The first resume after creation only clears mIsLoadFirst, because onHiddenChanged
         // already ran onTabShow. Later resumes refresh the tab unless the level dialog path set
         // the skip flag.
         if (!isShowLoadLevelDialog  && !mIsLoadFirst) {
            onTabShow(false)
         } else {
            mIsLoadFirst = false
         }
         isShowLoadLevelDialog = false
      }

   }

   override fun onStop() {
      super.onStop()
      CommonStepUtils.getInstance().onStop()
      // Type 2 pauses the music and also saves the topic number and the remaining queue.
      controlMusicService(2)
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // After each successful download, marks the download flag and asks the view model to fetch
      // audio for every queued question.
      lisMusicDownSuccess = fun() {
          isFirstDownSuccess = true
          downAllMusic()
      }
      xbsText = getString(R.string.str_answer_game_xbs)
      warnText = getString(R.string.str_answer_game_warn)
      // Tap flow for the first option. In first-use mode only a button whose text equals xbsText
      // is accepted, and any other tap shows warnText and returns.
      binding.answerOne.setOnClickListener {
         if (FastClickUtils.getInstance().isFastClick(binding.answerOne)) {
            return@setOnClickListener
         }
         if (AnswerConfig.isFirst()){
            if (binding.answerOne.text != xbsText){
               LoadingUtils.showViewToast(warnText)
               return@setOnClickListener
            }
         }
         // Must run before submitting so that first-use mode ends on the first accepted tap.
         toClick()
         mCurrentBean?.let {
            //播放点击音效
            HomeMediaPlayerManager.getInstance().startAnswerGameButtonClick()
            // Submits the displayed text of option_one. A non-null info in the callback means the
            // answer was right, and null means it was wrong.
            getViewModel()?.toSubmitAnswer(this@AsMainFragment.context, it.id, it.option_one) { info ->
               //处理答题逻辑
               answerSubmitInfo = info
               val reward = MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_ADD_REWARD, 0)
               var delayDismissTime = 1300L
               if (info != null) {  // 回答正确
                  CommonTrackingCategory.onAnswerEvent("AnswerRight")
                  // Adds one to the stored streak, for example 4 becomes 5.
                  MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_ADD_REWARD, reward + 1)
                  // Raises the in-memory right count. updateLevelInfo then keeps the larger of it
                  // and the stored total.
                  answerGameInfo?.let { it.answer_count += 1}
                  //更新等级相关ui
                  if (answerGameInfo != null) {
                     updateLevelInfo()
                  }
                  binding.answerOne.setBackgroundResource(R.drawable.answer_sp_btn_sure)

                  // If the reward was not received, one of two limit toasts is shown. When
                  // currentAnswerCount is 0, the delay drops to 0 and the next question follows at
                  // once.
                  if (info.rewardIsReceive()) {  // 奖励收取
                     LoadingUtils.showViewToast("回答正确")
                  } else {
                     if (answerGameInfo?.isLimitGetReward == true) {
                        CommonTrackingCategory.onHomeEvent("AnswerNothingToast");
                        CommonToast.showToast("今日已上限，明天再来吧")
                     } else if (answerGameInfo?.currentAnswerCount != 0) {
                        // 只有没有收取过奖励的才提示
                        LoadingUtils.showViewToast("今日答题上限！")
                     }else{
                        delayDismissTime = 0L
                     }
                  }
                  //播放成功音效
                  HomeMediaPlayerManager.getInstance().startAnswerGameSure()
                  // Total of right answers kept across sessions. updateLevelInfo uses it as a
                  // lower bound.
                  val answerRight = MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_TOPIC_NUM_TRUE, 0) + 1
                  MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_TOPIC_NUM_TRUE, answerRight)
               } else { // 回答错误
                  LoadingUtils.showViewToast("回答错误")
                  // A wrong answer with a positive streak leaves the stored value as it is. The
                  // advance then comes only from the 1300 ms delayThenNext below.
                  if (reward <= 0) {
                     MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_ADD_REWARD, 0)
                  }
                  binding.answerOne.setBackgroundResource(R.drawable.answer_sp_btn_fail)
                  HomeMediaPlayerManager.getInstance().startAnswerGameFail()
                  delayThenNext(1300L, answerSubmitInfo)
               }
               // Disabling the tapped button is what lets next() proceed, because next() returns
               // while both buttons are enabled.
               binding.answerOne.isEnabled = false
               binding.answerOne.isClickable = false
               binding.answerTwo.isClickable = false

               // 回答正确 或者 之前没有连对
               if (info != null || reward <= 0) {
                  // Advances only while the tab is visible. Otherwise onTabShow sees the disabled
                  // button on return and calls next().
                  if (isShowCurrentTab) {
                     delayThenNext(delayDismissTime, info)
                  }
               }
            }
         }
      }
      // Same flow as the first option, applied to option_two and answerTwo.
      binding.answerTwo.setOnClickListener {
         if (FastClickUtils.getInstance().isFastClick(binding.answerTwo)) {
            return@setOnClickListener
         }
         if (AnswerConfig.isFirst()){
            if (binding.answerTwo.text != xbsText){
               LoadingUtils.showViewToast(warnText)
               return@setOnClickListener
            }
         }
         toClick()
         mCurrentBean?.let {
            HomeMediaPlayerManager.getInstance().startAnswerGameButtonClick()
            // Submits option_two. Handling of the result matches the first button's callback.
            getViewModel()?.toSubmitAnswer(this@AsMainFragment.context, it.id, it.option_two) { info ->
               answerSubmitInfo = info
               val reward = MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_ADD_REWARD, 0)
               var delayDismissTime = 1300L
               if (info != null) {  // 回答正确
                  CommonTrackingCategory.onAnswerEvent("AnswerRight")
                  //保存连对数量
                  MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_ADD_REWARD, reward + 1)
                  answerGameInfo?.let { it.answer_count += 1 }
                  //更新等级相关ui
                  if (answerGameInfo != null) {
                     updateLevelInfo()
                  }
                  binding.answerTwo.setBackgroundResource(R.drawable.answer_sp_btn_sure)
                  if (info.rewardIsReceive()) {  // 奖励收取
                     LoadingUtils.showViewToast("回答正确")
                  } else {
                     if (answerGameInfo?.isLimitGetReward == true) {
                        CommonTrackingCategory.onHomeEvent("AnswerNothingToast");
                        CommonToast.showToast("今日已上限，明天再来吧")
                     } else if (answerGameInfo?.currentAnswerCount != 0) {
                        // 只有没有收取过奖励的才提示
                        LoadingUtils.showViewToast("今日答题上限！")
                     }else{
                        delayDismissTime = 0L
                     }
                  }
                  //播放成功音效
                  HomeMediaPlayerManager.getInstance().startAnswerGameSure()
                  val answerRight = MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_TOPIC_NUM_TRUE, 0) + 1
                  MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_TOPIC_NUM_TRUE, answerRight)
               } else { // 回答错误
                  LoadingUtils.showViewToast("回答错误")
                  if (reward <= 0) {
                     MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_ADD_REWARD, 0)
                  }
                  binding.answerTwo.setBackgroundResource(R.drawable.answer_sp_btn_fail)
                  //播放失败音效
                  HomeMediaPlayerManager.getInstance().startAnswerGameFail()
                  delayThenNext(1300L, answerSubmitInfo)
               }
               binding.answerTwo.isEnabled = false
               binding.answerOne.isClickable = false
               binding.answerTwo.isClickable = false
               // 回答正确 或者 之前没有连对
               if (info != null ||  reward <= 0) {
                  //延时加载下一题
                  if (isShowCurrentTab) {
                     delayThenNext(delayDismissTime, info)
                  }
               }
            }
         }
      }
      //加载数据失败布局
      binding.loadData.setOnClickListener{
         // Retries the home request from the layout shown when loading failed.
         loadHomeInfo()
      }
      //点击等级
      binding.llLevel.setOnClickListener{
         CommonTrackingCategory.onAnswerEvent("AnswerCheckLvl")
         //点击等级不播放音乐
         isDialogMusic = true
         // Does not open a second grade dialog while one is already showing.
         gradeDialog?.let {
            if (it.isShowing) {
               return@setOnClickListener
            }
         }
         gradeDialog = AnswerGameGradeDialog(this@AsMainFragment.context, false, answerGameInfo, false,object : Runnable{
            override fun run() {
            }
         })
         gradeDialog?.show()
      }
      //设置音乐开关
      onOpenMusic()
   }



   /**
    *  获取答题ViewModel
    */
   fun getViewModel(): AnswerVm {
      return viewModelLazy
   }


   /**
    * 删除mp3文件
    */
   private fun deleteMusicFile(name: String) {
      try {
         // Builds the path <filesDir>/music/<name>. A missing file is ignored, and exceptions are
         // only printed.
         val fileName = context?.applicationContext?.filesDir?.absolutePath + "/music/" + name
         val file: File = File(fileName)
         if (file.exists()) {
            file.delete()
         }
      } catch (e: Exception) {
         e.printStackTrace()
      }
   }

   /**
    * 随机数，最小为20
    */
   private fun Int.randomCount(): Int {
      // Returns a value from 20 to this+19. For example, 10.randomCount() lies in 20..29. The
      // receiver must be positive for Random.nextInt.
      return Random().nextInt(this) + 20
   }

   /**
    * 当前tab展示
    */
   private fun onTabShow(isChangeTab: Boolean) {
      // isChangeTab is true when called from onHiddenChanged and false when called from onResume.
      // Only the first case starts music here, because onResume starts it after a delay of its
      // own.
      if (isChangeTab){
         controlMusicService(1)
         playTopicMusic()
      }
      // A disabled button means the shown question was answered while the tab was away, so the
      // next question is shown.
      if (!binding.answerOne.isEnabled || !binding.answerTwo.isEnabled) {
         next()
      }
      CommonTrackingCategory.onAnswerEvent("AnswerPageShow")
      SysCommonTracking.extEvent(10082)
      // The stored topic number can only raise currentTopicNum, never lower it.
      val mumTopic = MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_TOPIC_NUM, 1)
      if (mumTopic > currentTopicNum) {
         currentTopicNum = mumTopic
      }
      // A logged-in user sees their avatar, and a logged-out user sees the default grade icon.
      CommonUtils.isLogout().let {
         if (!it){
            val userInfo = StepUserInfo().data
            GlideManageUtils.getInstance().loadImage(
               context,
               binding.ivBg,
               userInfo.avatar,
               R.mipmap.answer_icon_grade
            )
         }else{
            binding.ivBg.setImageResource(R.mipmap.answer_icon_grade)
         }
      }

      if (!isDialogMusic) {
         // A stored upgrade-reward flag suppresses the next audio playback, since the level dialog
         // may appear.
         isDialogMusic = MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_USER_IS_UPGRADE_REWARD, false)
      }
      // With an empty queue the home data is fetched first. In both branches the reward check,
      // then the level check, runs one second after layout while the tab is visible.
      if (dataList.size <= 0) {
         //首页数据加载完毕
         loadHomeInfo(Runnable {
            //当前是第一次初始化布局
            binding.llBottom.post(Runnable {
               getViewModel()?.delayTime(1000L,Runnable {
                  if (isShowCurrentTab){
                     showReward(Runnable {
                        //判断是否升级，显示翻牌
                        loadLevel(true,Runnable {
                           isDialogMusic = true
                        })
                     })
                  }
               })
            })
         })
      } else {
         //已有题目数据
         binding.llBottom.post(Runnable {
            getViewModel()?.delayTime(1000L,Runnable {
               if (isShowCurrentTab){
                  showReward(Runnable {
                     //判断是否升级，显示翻牌
                     loadLevel(true,Runnable {
                        isDialogMusic = true
                     })
                  })
               }
            })
         })
      }
   }

   /**
    * 当前tab隐藏，停止播放音乐
    */
   private fun onTabHide() {
      controlMusicService(2)
   }

   /**
    * 获取答题首页数据
    */
   private fun loadHomeInfo(listener: Runnable? = null) {
      // The listener runs in both the success and the failure case. On failure it runs before the
      // views switch to the no-data layout.
      getViewModel()?.getAnswerGameHomeInfo(this@AsMainFragment.context, fun(initData) {
         //请求答题题库
         if (initData != null) {
            answerGameIndex = initData
            answerGameInfo = answerGameIndex?.question
            // The middle and bottom areas show only when the batch has questions. The no-data
            // layout shows otherwise.
            binding.llMiddle.visibility = if ((answerGameInfo?.list?.size ?:0 > 0)) View.VISIBLE else View.GONE
            binding.llBottom.visibility = if ((answerGameInfo?.list?.size ?:0 > 0)) View.VISIBLE else View.GONE
            binding.llNoWork.visibility = if ((answerGameInfo?.list?.size ?:0 > 0)) View.GONE else View.VISIBLE
            CommonUtils.isLogout().let {
               if (!it){
                  GlideManageUtils.getInstance().loadImage(
                     this@AsMainFragment.context,
                     binding.ivBg,
                     initData.avatar,
                     R.mipmap.answer_icon_grade
                  )
               }else{
                  binding.ivBg.setImageResource(R.mipmap.answer_icon_grade)
               }
            }
            updateLevelInfo()
            //easy随机偏移量
            offset = answerGameInfo?.offset!!
            if (answerGameInfo?.list?.size ?: 0 > 0 ) {
               // Appends to dataList and then shows its head.
               answerGameInfo?.list?.let { dataList.addAll(it) }
               showCurrentTopic()
               binding.lottieWall.visibility = View.GONE
               // In first-use mode the lottie hint is placed over the option equal to xbsText:
               // 40dp down for the first option, 110dp for the second. The check runs after
               // showCurrentTopic, whose swap is made in place on dataList[0], so the hint follows
               // the displayed order.
               if (AnswerConfig.isFirst()){
                  if (dataList.size>0){
                     val bean = dataList[0]
                     if (bean.option_one == xbsText){
                        binding.lottieWall.visibility = View.VISIBLE
                        var params = (binding.lottieWall.layoutParams as RelativeLayout.LayoutParams)
                        params.topMargin = DensityUtils.dp2px(40F)
                        binding.lottieWall.layoutParams = params
                     }else if (bean.option_two == xbsText){
                        binding.lottieWall.visibility = View.VISIBLE
                        var params = (binding.lottieWall.layoutParams as RelativeLayout.LayoutParams)
                        params.topMargin = DensityUtils.dp2px(110F)
                        binding.lottieWall.layoutParams = params
                     }
                  }
               }
            }
            listener?.run()
         } else {
            listener?.run()
            binding.llMiddle.visibility = View.GONE
            binding.llBottom.visibility = View.GONE
            binding.llNoWork.visibility = View.VISIBLE
         }
      }, true)
   }

   /**
    * 展示当前题目内容
    */
   private fun showCurrentTopic() {
      // Shows dataList[0] and resets both buttons, and returns early when there is no context or
      // the queue is empty.
      try {
         if (context == null){
            return
         }
         if (dataList.size <= 0) {
            return
         }
         //设置题号
         binding.titleIndex.setHtmlText("第<font color='#D44A3E'>$currentTopicNum</font>题")
         // When the random value is 1 the item is used as it is. Otherwise option_one and
         // option_two are swapped in place on the queued item, so later reads see the swapped
         // order.
         val randomNum = RandomUtils.getRandomNum(2)
         if (randomNum == 1) {
            mCurrentBean = dataList[0]
         } else {
            val info = dataList[0]
            val option = info.option_one
            info.option_one = info.option_two
            info.option_two = option
            mCurrentBean = info
         }
         //播放音乐
         playTopicMusic()
         //设置界面答案
         mCurrentBean?.setAnswerInfo(context,binding.tvAnswerDesc,binding.tvAnswerTypeImg,binding.answerOne,binding.answerTwo)
         //设置控件默认样式
         binding.answerOne.isEnabled = true
         binding.answerTwo.isEnabled = true
         binding.answerOne.isClickable = true
         binding.answerTwo.isClickable = true
         //题目展示动画
         val alphaAnyAdd = AnimationUtils.loadAnimation(context, R.anim.answer_main_anim)
         binding.llBottom.startAnimation(alphaAnyAdd)

         // Prefetches when size % 10 ≤ 2 or size ≤ 2. For example, size 12 gives 0 and fetches,
         // size 15 gives 3 and does not fetch, size 10 gives -2 and fetches.
         val remain = dataList.size % 10 - 2
         //提前加载新的数据源
         if (remain <= 0 || dataList.size <= 2) {
            getViewModel()?.getAnswerGameQuestionListInfo(
               context,
               offset
            ) { answerQuestionInfo ->
               //到底加载数据更新原来数据
               if (answerQuestionInfo != null) {
                  // A new batch replaces answerGameInfo, moves the offset forward and appends its
                  // questions to the queue.
                  answerGameInfo = answerQuestionInfo
                  //update level
                  updateLevelInfo()
                  offset = answerQuestionInfo.offset
                  //更新数量
                  if (answerQuestionInfo.list?.size ?: 0 > 0) answerQuestionInfo.list?.let { dataList.addAll(it) }
               }
            }
         }

      } catch (e: Exception) {
         e.printStackTrace()
      }
   }

   /**
    * Ends first-use mode through AnswerConfig.enterClick, hides the hint animation and sends the
    * first-answer tracking events.
    */
   private fun toClick(){
      if (AnswerConfig.isFirst()){
         binding.lottieWall.visibility = View.GONE
         binding.lottieWall.clearAnimation()
         AnswerConfig.enterClick()
         CommonTracking.onUmEvent("newUser_homePage_firstQuestion_answer")
         SysCommonTracking.extEvent(3110004)
      }
   }

   /**
    *  延时加载下一题
    */
   private fun delayThenNext(dyTime: Long, info: AnsCommitInfo?) {
      // -1L disables both buttons at once before waiting. Every value is passed to delayTime as it
      // is.
      if (dyTime == -1L){
         binding.answerOne.isEnabled = false
         binding.answerTwo.isEnabled = false
         binding.answerOne.isClickable = false
         binding.answerTwo.isClickable = false
      }
      getViewModel()?.delayTime(dyTime,Runnable {
         // Hides any loading view shown for the answer and then runs the level check and the
         // advance.
         getViewModel()?.hideLoading()
         doFirstNext()
      })
   }

   /**
    * 判断升级后加载下一题
    */
   private fun doFirstNext() {
      // Clears isShowReward so that loadLevel(false) can run before the next question is shown.
      isShowReward = false
      //判断是否升级，显示牌
      loadLevel(false,Runnable {
         isDialogMusic = true
      })
      next()
   }

   /**
    * 加载下一题
    */
   private fun next() {
      // Does nothing while the current question is unanswered, that is, while both buttons are
      // enabled.
      if (binding.answerOne.isEnabled && binding.answerTwo.isEnabled){
         return
      }
      if (answerGameInfo != null) {
         updateLevelInfo()
      }
      if (dataList.size > 0) {
         //销毁当前文件
         val mp3Name = dataList[0].mp3Name
         dataList.removeAt(0)
         deleteMusicFile(mp3Name)
         currentTopicNum++
         showCurrentTopic()
      }
   }


   /**
    * 播放音乐服务
    */
   private fun controlMusicService(type: Int) {

      // Sends a "type" extra to PlayingMusicServices. Type 2 pauses, and other types start unless
      // the app is in the background or muted.
      if (CommonStepUtils.getInstance().mIsWithdrawalPage) {
         return
      }
      if (type == 2) {
         //更新题号
         val topicNumber = MMKVUtil.get<Int>(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_TOPIC_NUM, 1)
         if (topicNumber > currentTopicNum) {
            currentTopicNum = topicNumber
         }
         MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_TOPIC_NUM, currentTopicNum)
         isFirstEnter = false
         lastFirstEnter = false
         //关闭背景音
         HomeMediaPlayerManager.getInstance().pauseMusic()
         // Hands the remaining queue back to answerGameInfo before calling its addData.
         answerGameInfo?.list = dataList
         answerGameInfo?.addData()
      } else {
         // Type 1 is dropped while the app is in the background. The mute check comes after the
         // flags are set, so playTopicMusic state is updated even when muted.
         if (CommonUtils.isBackground() && type == 1) {
            return
         }
         isFirstEnter = true
         lastFirstEnter = true
         //是否静音
         val isCloseMusic = MMKVUtil.get<Boolean>(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC, false)
         if (isCloseMusic) {
            return
         }
      }
      val mServiceIntent = Intent(context, PlayingMusicServices::class.java)
      mServiceIntent.putExtra("type", type)
      this@AsMainFragment.context?.startService(mServiceIntent)
   }

   /**
    * 播放音乐
    */
   private fun playTopicMusic() {
      // Loops the question audio. When a play finishes, it waits 3 s and plays again while music
      // is not stopped and the tab is shown.
      if (CommonStepUtils.getInstance().mIsWithdrawalPage) {
         return
      }
      //弹窗时跳过本次播放
      if (isDialogMusic) {
         isDialogMusic = false
         return
      }
      //当前没有题目，return
      val currentBean = mCurrentBean ?: return
      //首次进入延时播放
      val time = if (lastFirstEnter) 3000L else 0L
      //音频题
      if (currentBean.type == 1) {
         getViewModel()?.delayTime(time, Runnable {
            if (!isShowCurrentTab) {
               return@Runnable
            }
            lastFirstEnter = false
            // The question audio is downloaded first. After a failed download it retries after 5 s
            // under the same conditions as the loop.
            if (isFirstEnter) {
               getViewModel()?.downMusic(context, currentBean.mp3Name, currentBean.resource) { url, isSuccess ->
                  if (isSuccess) {
                     lisMusicDownSuccess?.invoke()
                     HomeMediaPlayerManager.getInstance().startAnswerGameTopicMusic(
                        url,
                        Runnable {
                           getViewModel()?.delayTime(
                              3000L,
                              Runnable {
                                 if (!HomeMediaPlayerManager.getInstance()
                                       .isStopMusic && isShowCurrentTab
                                 ) {
                                    playTopicMusic()
                                 }
                              })
                        })
                  } else {

                     getViewModel()?.delayTime(
                        5000L,
                        Runnable {
                           if (!HomeMediaPlayerManager.getInstance().isStopMusic && isShowCurrentTab) {
                              playTopicMusic()
                           }
                        })
                  }
               }
            }
         })

      } else {
         //资源播放
         getViewModel()?.delayTime(time, Runnable {
            if (!isShowCurrentTab) {
               return@Runnable
            }
               lastFirstEnter = false
               if (isFirstEnter) {
                  // Non-audio questions play a fixed sound and loop with the same 3 s wait.
                  HomeMediaPlayerManager.getInstance().startAnswerGameImg(Runnable {
                     getViewModel()?.delayTime(3000L, Runnable {
                        if (!HomeMediaPlayerManager.getInstance().isStopMusic && isShowCurrentTab) {
                           playTopicMusic()
                        }
                     })
                  })
               }

         })
      }
   }

   /**
    * 下载首页设置的音乐  保证播放
    */
   private fun downAllMusic() {
      // Does nothing on an empty queue.
      if (dataList.size > 0) {
         getViewModel()?.downAllMusic(context, dataList)
      }
   }

   /**
    * 展示奖励dialog
    */
   private fun showReward(listener: Runnable?) {
      // Handles an answer flagged in the shared singleton as made outside this screen. Each flag
      // is cleared after use, so it is handled once, and the MMKV reward-dialog flag is set to
      // true.
      val instance = CommonStepUtils.getInstance()
      if (instance.mIsOutEnterAnswerOne) {
         MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_IS_GET_REWARD_DIALOG, true)
         instance.mIsOutEnterAnswerOne = false
         if (instance.mIsOutEnterAnswerResult) {
            LoadingUtils.showViewToast("回答正确")
         } else {
            getViewModel()?.showCoinLoading(context, "很遗憾\n回答错误", false, true)
         }
         // After 1300 ms it runs the listener, hides the loading view and advances with buttons
         // disabled.
         getViewModel()?.delayTime(1300L, Runnable {
            listener?.run()
            getViewModel()?.hideLoading()
            delayThenNext(-1L, answerSubmitInfo)
         })
      } else if (instance.mIsOutEnterAnswerTwo) {
         MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_IS_GET_REWARD_DIALOG, true)
         instance.mIsOutEnterAnswerTwo = false
         listener?.run()
      } else {
         listener?.run()
      }
   }

   /**
    * 加载升级dialog
    */
   private fun loadLevel(isFirst: Boolean,listener: Runnable? = null) {
      // Shows the grade dialog when the level changed or on a tab show with a stored upgrade. For
      // example, stored level 3 with batch level 4 shows the dialog and stores 4, while equal
      // levels with isFirst false dismiss the dialog.
      if (isShowReward) {
         return
      }
      loadNum++
      answerGameInfo?.level
      if (loadNum < 2) {
         gradeDialog?.dismiss()
         return
      }
      val level = MMKVUtil.get<Int>(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_USER_LEVEL, 1)
      // 等级变化，或者首页进入且有升级记录时显示翻牌
      val isUpdate = MMKVUtil.get(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_USER_IS_UPGRADE_REWARD, false)
      val isShow = (answerGameInfo?.level != null && (level == null || level != answerGameInfo?.level)) ||isFirst && isUpdate
      if (!isShow ) {
         gradeDialog?.dismiss()
         return
      }
      //记录以前升级
      MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_USER_IS_UPGRADE_REWARD, true)

      answerGameInfo?.let {
         //当前等级抛到缓存
         MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_USER_LEVEL, answerGameInfo?.level ?: 1)

         // Returns before the listener runs if a dialog is already showing.
         gradeDialog?.let {
            if (it.isShowing) {
               return
            }
         }

         gradeDialog = AnswerGameGradeDialog(this@AsMainFragment.context, true, answerGameInfo, isFirst,object : Runnable{
            override fun run() {
            }
         })
         gradeDialog?.show()

      } ?: run {
         // Dismisses any dialog when there is no level data. The listener still runs after this.
         gradeDialog?.dismiss()
      }
      listener?.run()
   }


   /**
    * 设置位额外收益等级升级相关ui
    */
   @SuppressLint("SetTextI18n")
   private fun updateLevelInfo() {
      // Raises answer_count to at least the stored right total. For example, 12 in memory and 15
      // stored shows 15. It then fills the level name, progress bar and counts.
      answerGameInfo?.run {
         val answerRightNum = MMKVUtil.get<Int>(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_TOPIC_NUM_TRUE, 0)
         //答对数不小于本地记录的答对数
         val answer_count = max(answer_count, answerRightNum)
         answerGameInfo?.answer_count = answer_count
         //等级
         binding.tvLevelName.text = levelName
         binding.progressBarLevel.max = levelMax
         binding.progressBarLevel.progress = levelProgress
         binding.tvLevel.text = levelDesc
         binding.titleRightDesc.setHtmlText("答对数：<font color='#D44A3E'>$answer_count</font>")
      }
   }



   //设置开启关闭音乐按钮
   private fun onOpenMusic() {
      // The mute icon is visible while muted, and start-up with mute on pauses the service.
      val isCloseMusic =
         MMKVUtil.get<Boolean>(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC, false)

      binding.ivCloseMusicImg.visibility = (if (isCloseMusic)
         View.VISIBLE
      else
         View.INVISIBLE)
      if (isCloseMusic) {
         controlMusicService(2)
      }

      binding.flPlayMusic.setOnClickListener{
         if (FastClickUtils.getInstance().isFastClick(binding.flPlayMusic)) {
            return@setOnClickListener
         }
         val isClickCloseMusic =
            MMKVUtil.get<Boolean>(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC, false)
         // isClickCloseMusic holds the old value. True means this tap unmutes: the service starts
         // and the audio plays. False means this tap mutes.
         MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_IS_CLOSE_MUSIC, !isClickCloseMusic)
         if (isClickCloseMusic) {
            controlMusicService(1)
            "音乐已开启".showToast()
            playTopicMusic()
         } else {
            controlMusicService(2)
            CommonTrackingCategory.onAnswerEvent("AnswerMusicOff")
            "音乐已关闭".showToast()
         }
         binding.ivCloseMusicImg.visibility = (if (!isClickCloseMusic)
            View.VISIBLE
         else
            View.INVISIBLE)
      }
   }
}
