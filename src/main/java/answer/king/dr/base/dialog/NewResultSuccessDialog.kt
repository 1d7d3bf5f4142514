/*
 * Shows the reward-success popup after coins (msg) and optional cash (cashMsg) are granted, and
 * sends follow-up events when it closes. Construction runs initViews, which saves the old balances
 * into CommonConfig, fills rewardResult and starts the header progress animations. It also adds
 * the reward to the stored HomeStepInfo, picks tracking events and the bottom button from type and
 * from, and starts a feed ad load. The coin fly animations start only from the feed ad's
 * completion callback, and feedLoaded stops them from starting twice. dismiss posts EventBus
 * messages chosen from the same type and from values, then hands off to the base dismiss.
 */
package answer.king.dr.base.dialog

import a.quick.answer.ad.cache.ErvsAdCache
import a.quick.answer.ad.listener.OnAggregationListener
import a.quick.answer.ad.model.AdData
import a.quick.answer.ad.model.Parameters
import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import answer.king.dr.base.R
import answer.king.dr.base.bean.CsjVideoLocalInfo
import answer.king.dr.base.bean.HomeStepInfo
import answer.king.dr.base.bean.RewardResult
import answer.king.dr.base.bean.SendRewardType
import answer.king.dr.base.bean.SysInfo
import answer.king.dr.base.databinding.DiaResultSuccessBinding
import answer.king.dr.base.extension.initCountDownView
import answer.king.dr.base.extension.setHtmlText
import answer.king.dr.base.home.HomeMediaPlayer
import answer.king.dr.base.router.ARouterUtils
import answer.king.dr.base.utils.CommonStepUtils
import answer.king.dr.base.utils.FormatUtils
import answer.king.dr.base.utils.LoadingUtils
import answer.king.dr.base.utils.RunUtils
import answer.king.dr.base.utils.StepCoinAnimUtils
import answer.king.dr.common.CommonConfig
import answer.king.dr.common.constants.BaseMMKVConstants
import answer.king.dr.common.helper.EventBinder
import answer.king.dr.common.manager.FeedManager
import answer.king.dr.common.manager.InterstitialManager
import answer.king.dr.common.manager.cr.CalendarReminderManager
import answer.king.dr.common.model.EventModel
import answer.king.dr.common.tracking.CommonTrackingCategory
import answer.king.dr.common.tracking.SysCommonTracking
import answer.king.dr.common.utils.CommonToastUtils
import com.xlhd.basecommon.model.EventMessage
import com.xlhd.basecommon.utils.EventBusUtils
import com.xlhd.basecommon.utils.MMKVUtil
import com.xlhd.basecommon.utils.ScreenUtils
import java.util.Random

/**
 * msg holds the coin amount as text and cashMsg the cash amount; type is matched against
 * SendRewardType values and from against fixed source strings, while ad_position is only forwarded
 * in the others_type close event.
 */
@SuppressLint("SetTextI18n")
class NewResultSuccessDialog(
    context: Context?,
    private var msg: String,
    private var cashMsg: Float,
    private var type: Int,
    private var ad_position:Int = 0,
    private var scene:Int = 0,
    private var from:String = ""
) : CommonBaseMatchNormalDialog<DiaResultSuccessBinding>(context) {

    /**
     * Declared above the init block so its lazy delegate already exists when initViews reads it;
     * setData in initViews fills it from msg and cashMsg before any view or animation uses it.
     */
    private val rewardResult: RewardResult by lazy { RewardResult(26) }

    /**
     * End callback for initHeadAnim, so finishing the money progress animation triggers nothing
     * extra.
     */
    private object EmptyRunnable : Runnable {
        override fun run() {
        }
    }

    /**
     * Runs before feedLoaded's initializer below, because Kotlin runs property initializers and
     * init blocks in declaration order.
     */
    init {
        initViews()
    }

    /**
     * Becomes true on the first feed completion so later onComplete calls don't start the coin
     * animations again; loadFeedAd also sets it to false before each load.
     */
    private var feedLoaded = false

    private fun showRewardAnimations() {
        // Posted to relDialogContent's queue so the animations run on the UI thread after the
        // current pass instead of inside the ad callback.
        binding.relDialogContent.post(Runnable {
            val goldNnum = rewardResult.rewardNum.toFloat()
            val instance = StepCoinAnimUtils.getInstance()
            instance.showGoldAnim(1, binding.ivContentCoin,
                binding.header.ivCoin,
                binding.relAnimGold,
                binding.header.tvCoinDesc2,
                goldNnum,
                binding.header.tvCoinDesc,
                binding.header.processBarCoin,
                rewardResult, binding)
            // The cash animation (mode 2 with the money views) runs only for a positive cashMsg:
            // for example, 0.3 runs both animations, while 0 runs the coin animation alone.
            if (cashMsg > 0) {
                val moneyNnum = rewardResult.rewardBonus.toFloat()
                val walletLog = "我的钱包补充金币-------${moneyNnum}--------${goldNnum}"
                val instance = StepCoinAnimUtils.getInstance()
                instance.showGoldAnim(2, binding.ivContentMoney,
                    binding.header.ivMoney,
                    binding.relAnimMoney,
                    binding.header.tvMoneyDesc2,
                    moneyNnum,
                    binding.header.tvMoneyDesc,
                    binding.header.processBarMoney,
                    rewardResult, binding)

            }
        })
    }

    private fun initViews() {
        // Read before any crediting so that oldIntegral and oldBalance keep the pre-reward values.
        val homeStepInfo = HomeStepInfo().data
        CommonConfig.oldIntegral = homeStepInfo.integral
        CommonConfig.oldBalance = homeStepInfo.balance
        rewardResult.setData(msg, cashMsg)
        this.binding.tag = rewardResult
        // The header progress bars start animating right away, without waiting for the feed ad.
        initHeadAnim(rewardResult, EmptyRunnable)

        RunUtils.getInstance().run {
            // The reward is credited only when msg is a non-empty all-digit string, because
            // isDigitsOnly returns true for an empty string. For example, "120" adds 120 to
            // integral and cashMsg to balance, then saves with addData; "1.5" skips both, cash
            // included.
            if (msg.isNotEmpty() && TextUtils.isDigitsOnly(msg)) {
                homeStepInfo.balance += cashMsg
                homeStepInfo.integral += msg.toInt()
                homeStepInfo.addData()
            }
        }

        val sysInfo = SysInfo().data
        val startBVersion = sysInfo.isStartBVersion
        // The cash row shows only when the B-version flag is on and cashMsg is nonzero; otherwise
        // it is GONE and takes no space.
        this.binding.rlCashLayout.visibility = if (startBVersion && cashMsg != 0f) View.VISIBLE else View.GONE

        this.binding.header.root.setOnClickListener {
            CommonTrackingCategory.onHomeEvent("CashClick", "GetCionPopup")
            ARouterUtils.navWallet(mContext, "GetCionPopup")
        }

        // 红包 提现金额
        setHtmlText(this.binding.tvCashNum, FormatUtils.getInstance().formatDouble(cashMsg.toDouble()), "<font><small><small>元</small></small></font>")

        // 红包类型
        binding.tvNewRedPacketSuccessMsg.setText(StringBuilder().apply {
            // The prefix is added only for the sign type; every other type starts directly with
            // the congratulation text.
            append(if (type == SendRewardType.sign.type) "签到成功, " else "")
            append("恭喜获得")
        }.toString())
        // 球 金币数
        setHtmlText(binding.tvCoinNum, msg, "<font><small><small>金币</small></small></font>")

        // 提现引导
        setHtmlText(binding.tvWeChatWithDraw, "<font color='#EC454F'>看视频</font>", "得大量奖励")

        // The close button appears only through the countdown callback below; clicking it runs the
        // overridden dismiss with all of its follow-up events.
        binding.ivClosePage.setOnClickListener {
            if(this.type == SendRewardType.RED_GROUP.type || type == SendRewardType.RED_GROUP.type){
            }
            dismiss()
        }

        InterstitialManager.getInstance().renderInterstitial("GetSuccess", 36)

        // Starting the load doesn't animate anything; only the ad's onComplete calls
        // showRewardAnimations.
        loadFeedAd()

        // When the countdown in tvTimeDown finishes, the close button is made visible via
        // ivClosePage's queue.
        this.binding.initCountDownView(binding.tvTimeDown, runnable = Runnable {
            binding.ivClosePage.post(Runnable {
                binding.ivClosePage.visibility = View.VISIBLE
            })
        })

        // CSJ_VIDEO_LOOK_AD logs here and again in its when branch below, so it sends two
        // GetCoinPopupShow events with different labels.
        if (this.type == SendRewardType.CSJ_VIDEO_LOOK_AD.type) {
            CommonTrackingCategory.onGetCionEvent("GetCoinPopupShow", "VideoCash")
        }
        when {
            // Only the first matching branch runs, and types not listed log nothing in this when.
            this.type == SendRewardType.new_red_back_packet.type || this.type == SendRewardType.new_red_packet.type->{
                CommonTrackingCategory.onGetCionEvent("GetCoinPopupShow", "NewUserRedPacket")
                CommonTrackingCategory.onHomeEvent("GetCoinNewUserSussess")
                SysCommonTracking.extEvent(10002)
            }
            type == SendRewardType.home_count_down_red_packet.type -> {
                CommonTrackingCategory.onGetCionEvent("GetCoinPopupShow", "TimeRedPacket")
                CommonTrackingCategory.onHomeEvent("GetCoinTimeRedPacketSussess")
            }

            // 金币红包组
            type == SendRewardType.RED_GROUP.type -> {
                CommonTrackingCategory.onGetCionEvent("GetCoinPopupShow", "RedPacketGroup")
                CommonTrackingCategory.onRedPacketGroupEvent("GetCoinRedPacketGroupSussess")
                SysCommonTracking.extEvent(10093)

            }

            // 签到领取
            type == SendRewardType.sign.type -> {
                CommonTrackingCategory.onGetCionEvent("GetCoinPopupShow", "ClockIn")
                CommonTrackingCategory.onHomeEvent("GetCoinClockinSussess")
                SysCommonTracking.extEvent(10001)
            }
            // 计步领取
            type == SendRewardType.home_step_get_reward.type -> {
                CommonTrackingCategory.onGetCionEvent("GetCoinPopupShow", "Step")
            }
            // 金币浮层
            type == SendRewardType.home_coin_red_packet.type -> {
                CommonTrackingCategory.onGetCionEvent("GetCoinPopupShow", "FloatCoinDouble")
                CommonTrackingCategory.onHomeEvent("GetCoinFloatCoinDoubleSussess")
            }
            //红包浮层
            type == SendRewardType.CSJ_VIDEO_LOOK_AD.type -> {
                CommonTrackingCategory.onGetCionEvent("GetCoinPopupShow", "FloatRedPacket")
            }
        }
        // These separate checks run after the when, so an IDIOM type or the fg_lucky_gold source
        // logs in addition to any branch above.
        if (type == SendRewardType.IDIOM_COIN.type) {
            CommonTrackingCategory.onGetCionEvent("GetCoinPopupShow", "WordPressRedPacket")
        }
        if (type == SendRewardType.IDIOM_RED_PACKET.type) {
            CommonTrackingCategory.onGetCionEvent("GetCoinPopupShow", "WordResultRedPacket")
        }
        if (TextUtils.equals(from, "fg_lucky_gold")) {
            CommonTrackingCategory.onGetCionEvent("GetCoinPopupShow", "NewUserRedPacket")
        }
        when {
            // 领取对战答题的金币 展示
            type == SendRewardType.ANSWER_GAME_GET_REWARD.type
            || type == SendRewardType.ANSWER_GAME_GET_REWARD_BACK.type -> {
                // Answer-game rewards clear their stored dialog flag and show a continue button
                // that only dismisses.
                CommonTrackingCategory.onGetCionEvent("GetCoinPopupShow", "AnswerPacket")
                CommonTrackingCategory.onAnswerEvent("GetCoinAnswerRedPacketSussess")
                // 关闭对战答题的领取弹框
                MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_IS_GET_REWARD_DIALOG, false)
                binding.tvSubmitReceiveHappy.setText("继续答题")
                binding.tvSubmitReceiveHappy.visibility = View.VISIBLE
                binding.tvSubmitReceiveHappy.setOnClickListener {
                    dismiss()
                }
            }
            // 对战答题个人升级奖励 展示
            type == SendRewardType.ANSWER_GAME_PERSONAL_UPGRADE.type -> {
                CommonTrackingCategory.onGetCionEvent("GetCoinPopupShow", "AnswerLvlup")
                CommonTrackingCategory.onAnswerEvent("GetCoinAnswerLvlupSussess")
                // 关闭对战答题的升级奖励弹框
                MMKVUtil.set(BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_USER_IS_UPGRADE_REWARD, false)
                binding.tvSubmitReceiveHappy.setText("继续答题")
                binding.tvSubmitReceiveHappy.visibility = View.VISIBLE
                binding.tvSubmitReceiveHappy.setOnClickListener {
                    dismiss()
                }
            }
            // 签到领取弹框
            else -> {
                // A sign reward with a pending reminder turns the button into a reminder action.
                // Any exception from reminder, including a ClassCastException when mContext is not
                // a FragmentActivity, is swallowed so dismiss still runs.
                if (CalendarReminderManager.getInstance().isNeedShowReminder && type == SendRewardType.sign.type) {
                    binding.tvSubmitReceiveHappy.text = "明天提醒我"
                    binding.tvSubmitReceiveHappy.visibility = View.VISIBLE
                    binding.tvSubmitReceiveHappy.setOnClickListener {
                        try {
                            CalendarReminderManager.getInstance().reminder((mContext as FragmentActivity), "ClockIn")
                        }catch (e:Exception){

                        }
                        dismiss()
                    }
                } else {
                    // Every other type shows the button with a plain dismiss listener.
                    binding.tvSubmitReceiveHappy.visibility = View.VISIBLE
                    binding.tvSubmitReceiveHappy.setOnClickListener {
                        dismiss()
                    }
                }
            }
        }
        if (this.type == SendRewardType.CSJ_VIDEO_LOOK_AD.type) {
            // Marks the stored CsjVideoLocalInfo status as 1 while the popup is open; dismiss
            // writes 0 back.
            CsjVideoLocalInfo().data.apply {
                status = 1
                addData()
            }
        }

        //领取金币 展示
        if (TextUtils.equals(from, "lt_ticket_gold")) {
            // This chain runs after the type-based when, and a matching case replaces the button
            // listener set there. For lt_ticket_gold, whatever the type, the click dismisses first
            // and then posts 300001 with "lt_ticket".
            binding.tvSubmitReceiveHappy.visibility = View.VISIBLE
            binding.tvSubmitReceiveHappy.setOnClickListener {
                dismiss()
                EventBusUtils.post(EventMessage(300001,"lt_ticket"))
            }
        }else if (CalendarReminderManager.getInstance().isNeedShowReminder && type == SendRewardType.others_type.type &&
            TextUtils.equals(from, "fg_lucky_gold")) {
            // Applies only to others_type from fg_lucky_gold with a pending reminder; reminder
            // errors are swallowed just as in the sign case.
            binding.tvSubmitReceiveHappy.visibility = View.VISIBLE
            binding.tvSubmitReceiveHappy.text = "好的,有红包提醒我"
            binding.tvSubmitReceiveHappy.setOnClickListener {
                try {
                    CalendarReminderManager.getInstance().reminder((mContext as FragmentActivity), "Amaze")
                }catch (e:Exception){

                }
                dismiss()
            }
        }else if(type == SendRewardType.others_type.type &&
            TextUtils.equals(from, "f_wd")){
            CommonTrackingCategory.onWalletEvent("GetGoldSuccess",from)
            // The f_wd source uses the separate continue button, leaving tvSubmitReceiveHappy as
            // the type branch configured it.
            binding.tvSubmitReceiveHappyContinue.visibility = View.VISIBLE
            this.binding.tvSubmitReceiveHappyContinue.setOnClickListener {
                 // 判断今日领取金币的次数是否已用完
                val sysInfo = SysInfo().data
                val withdrawalGoldMax = sysInfo.withdrawal_gold_max
                // useCount is the number of receives left today. For example, a max of 5 with
                // gold_receive_count 5 gives 0, so the toast shows and the dialog closes. A max of
                // 0 or less switches the limit off.
                val useCount = withdrawalGoldMax - CommonConfig.gold_receive_count
                if(withdrawalGoldMax > 0 && useCount <= 0){
                    LoadingUtils.showViewToast("今日领了太多次金币了，明天再来吧")
                    dismiss()
                    return@setOnClickListener
                }
                CommonTrackingCategory.onWalletEvent("GetMoreGoldClick",this.from)
                // Inside apply, this refers to the EventModel, so these assignments set the
                // event's from, position and scene rather than the dialog's fields; the model goes
                // out as event 6 through navEvent before closing.
                val instance = EventModel().apply {
                    this.from = "f_wd"
                    position = 1
                    this.scene = 26
                }
                val msg = EventMessage(6,instance)
                EventBinder.getInstance().navEvent(msg)
                dismiss()
            }
        }

    }

    private fun initHeadAnim(result: RewardResult, onFinish: Runnable) {
        // Two 500 ms animators run together. The coin bar goes from 0 to coinProgress and updates
        // its percent text and both labels on every frame; only the second animator reports
        // completion through onFinish.
        val ofInt = ValueAnimator.ofInt(0, result.coinProgress)
        ofInt.setDuration(500)
        ofInt.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Int
            this.binding.header.processBarCoin.setProgress(value)
            this.binding.header.tvCoinProgress.text = "$value%"
            this.binding.header.tvMoneyLabel.text = result.moneyLabel
            this.binding.header.tvCoinLabel.text = result.coinLabel

        }
        ofInt.start()

        var gold = result.moneyProgress
        // A temporary money amount pins the money bar at 0: with moneyProgress 80 and isTempMoney
        // true, the bar stays empty and the text reads "0%".
        if (result.isTempMoney) {
            gold = 0
        }

        val progressLog = "${result.isTempMoney}--progressMoney--$gold"

        val instance = ValueAnimator.ofInt(0, gold)
        instance.setDuration(500)
        instance.addUpdateListener { animation: ValueAnimator ->
            val value = animation.animatedValue as Int
            this.binding.header.processBarMoney.setProgress(value)
            this.binding.header.tvMoneyProgress.text = "$value%"
        }
        instance.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                onFinish.run()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        instance.start()
    }

    private fun loadFeedAd() {
        try {
            feedLoaded = false
            // Loads a native feed into frameBanner using code 37 and the feed_native5 layout. If
            // starting the load throws, the exception is printed and swallowed, and since only
            // onComplete starts the coin animations, they then never run.
            FeedManager.getInstance().loadFeed(
                binding.relDialogContent, 37, R.layout.feed_native5, binding.frameBanner,
                object : OnAggregationListener() {
                    override fun onComplete(parameters: Parameters?, adData: AdData?) {
                        super.onComplete(parameters, adData)
                        // Without this guard, a second completion would restart both fly
                        // animations over ones already playing.
                        if (feedLoaded) {
                            return
                        }
                        feedLoaded = true
                        showRewardAnimations()
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 产生一个随机数 区间是 min -> max
     */
    private fun randomInRange(min: Int, max: Int): Int {
        val random = Random()
        // For min 3 and max 5, range is 3, so nextInt(3) + 3 gives a value from 3 to 5 inclusive.
        val range = max - min + 1
        return random.nextInt(if (range <= 0) min else range) + min // 产生随机数
    }

    /**
     * The order of steps matters. First the media is released and handler callbacks are cleared,
     * then type-specific events and the withdraw-guide check run, then the interstitial, then the
     * answer-game follow-up if the guide didn't fire. The base dismiss comes last.
     */
    override fun dismiss() {
        HomeMediaPlayer.getInstance().releaseHome()
        // removeCallbacksAndMessages(null) clears every pending callback on that view's handler,
        // not only ones posted by this class.
        RunUtils.getInstance().run { binding.tvNewRedPacketSuccessMsg.getHandler().removeCallbacksAndMessages(null) }

        // At most one of these events is posted, chosen by type; others_type sends ad_position and
        // from in an EventModel under 310000.
        if(this.type == SendRewardType.others_type.type){
            val data = EventModel()
            data.position = ad_position
            data.from = from
            EventBusUtils.post(EventMessage(310000,data))
        }
        else if (this.type == SendRewardType.new_red_packet.type || this.type == SendRewardType.new_red_back_packet.type) {
            EventBusUtils.post(EventMessage<Any>(20010))
        } else if (type == SendRewardType.ANSWER_GAME_PERSONAL_UPGRADE.type) {
            EventBusUtils.post(EventMessage<Any>(20020))
        } else if (type == SendRewardType.ANSWER_GAME_GET_REWARD.type
            || type == SendRewardType.ANSWER_GAME_GET_REWARD_BACK.type
        ) {
            EventBusUtils.post(EventMessage<Any>(20020))
        }
        CommonStepUtils.getInstance().getHomeIsShowAd()

        // The answer-game check further down reads goWdGuideNow after this call returns, so it
        // sees true only if the block has run by then.
        var goWdGuideNow = false
        RunUtils.getInstance().run(Runnable {
            // New-user packets and the lt_ticket_gold source never trigger the guide, and f_wd is
            // excluded through isCanWd. Otherwise 20037 is posted whenever HomeStepInfo allows
            // withdrawal.
            if (this.type != SendRewardType.new_red_packet.type
                && this.type != SendRewardType.new_red_back_packet.type
                && !TextUtils.equals(from, "lt_ticket_gold")
                ) {
                val data = HomeStepInfo().data
                val isCanWd = data.isCanWithdrawal && !TextUtils.equals(from, "f_wd")
                val wdGuideLog = "====提现引导=====准备出了=isCanWd=$isCanWd==="
                if (isCanWd) {
                    goWdGuideNow = true
                    EventBusUtils.post(EventMessage<Any>(20037))
                }
            }

        })

        CommonStepUtils.getInstance().getHomeIsShowAd()
        // fg_lucky_gold posts 20027 and gets no interstitial. Other sources except lt_ticket_gold
        // render the dismiss interstitial only while withdrawal is not possible, first logging
        // adPageShow(3,2) when ErvsAdCache reports slot 3 can show.
        if(TextUtils.equals(from, "fg_lucky_gold")){
            EventBusUtils.post(EventMessage<Any>(20027))
        }else if (!TextUtils.equals(from, "lt_ticket_gold")) {
            val data = HomeStepInfo().data
            if(!data.isCanWithdrawal){
                if(ErvsAdCache.isCanShow(3)){
                    SysCommonTracking.adPageShow(3,2)
                }
                InterstitialManager.getInstance().renderInterstitial("f_gold_receive_dismiss")
            }
        }

        // Answer-game types post 20023 only when the withdraw guide was not posted, so the two
        // never fire together.
        if ((type == SendRewardType.ANSWER_GAME_PERSONAL_UPGRADE.type
                    || type == SendRewardType.ANSWER_GAME_GET_REWARD.type
                    || type == SendRewardType.ANSWER_GAME_GET_REWARD_BACK.type
                    ) && !goWdGuideNow) {
            EventBusUtils.post(EventMessage<Any>(20023))
        }
        // Posted on every dismiss, whatever the type or source.
        EventBusUtils.post(EventMessage<Any>(20005))

        // 完成学习任务
        if (this.type == SendRewardType.COURSE_TODAY_PLAN_FINISH.type) {
            EventBusUtils.post(EventMessage<Any>(20034))
        }
        if (this.type == SendRewardType.CSJ_VIDEO_LOOK_AD.type) {
            // 处于关闭状态
            CsjVideoLocalInfo().data.apply {
                status = 0
                addData()
            }
            EventBusUtils.post(EventMessage<Any>(20038))
        }
        if (this.type == SendRewardType.IDIOM_RED_PACKET.type || this.type == SendRewardType.IDIOM_COIN.type) {
            // Both idiom types post 20046 with true as its data.
            val msg = EventMessage<Any>(20046)
            msg.data = true
            EventBusUtils.post(msg)
        }

        // The follow-up events above fire on every call, but the base dismiss runs only when
        // mDialog exists and is showing.
        if (mDialog != null) {
            if (mDialog!!.isShowing) {
                super.dismiss()
            }
        }
    }

    /**
     * Outside touches never close the popup; it closes only through its buttons.
     */
    override fun isOutSideCancel(): Boolean = false

    override fun initContentView(): Int {
        return R.layout.dia_result_success
    }

    /**
     * Posts 20021, starts the coin music that dismiss releases, and logs adPageShow(4,3). It then
     * sizes the window to full screen width with wrap-content height, a 0.9 dim and centered
     * gravity. Any window setup exception is ignored, leaving the default layout.
     */
    override fun onCreate() {
        super.onCreate()
        EventBusUtils.post(EventMessage<Any>(20021))

        HomeMediaPlayer.getInstance().homeCoinDialogMusic()

        SysCommonTracking.adPageShow(4,3)
        try {
            val window = mDialog.window
            val layoutParams = window?.attributes
            layoutParams?.width = ScreenUtils.getScreenWidth(mContext)
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams?.dimAmount = 0.9f
            layoutParams?.gravity = Gravity.CENTER
            window?.attributes = layoutParams
        } catch (e: Exception) {

        }
        // All four header views share this listener. When rewardResult.from is 10010, money views
        // check moneyProgress and coin views check coinProgress: for example, coinProgress 85 on
        // tv_coin_label shows the toast, while 100 opens the wallet. Any other from opens the
        // wallet directly.
        binding.listener = View.OnClickListener { view: View ->
            val viewId = view.id
            if (viewId == R.id.tv_money_label
                || viewId == R.id.rel_header_money_content
                || viewId == R.id.rel_header_coin_content
                || viewId == R.id.tv_coin_label
            ) {
                if(rewardResult.from == 10010){
                    val needCheckCoin = !(viewId == R.id.tv_money_label
                    || viewId == R.id.rel_header_money_content)
                    val p = if(needCheckCoin) rewardResult.coinProgress else rewardResult.moneyProgress
                    if(p < 100){
                        CommonToastUtils.showToast("差一点就可以提现了哦")
                    }else {
                        ARouterUtils.navWallet(mContext, "GetSuccess")
                    }
                }else{ ARouterUtils.navWallet(mContext,"GetSuccess")}
            }
        }
    }

}
