/*
 * Builds a full-screen result dialog for a red-packet group round: it shows the credited coin
 * amount (and optional cash), a list of other recipients, and wallet shortcuts, or a fixed message
 * when the type is "3". All setup that depends on the constructor values runs in init, which picks
 * between a B-version layout and an A-version layout from SysInfo and adds the reward to the
 * shared HomeStepInfo. onCreate configures the list and preloads an interstitial keyed
 * "f_gold_receive_dismiss"; dismiss later either posts event 20037 or renders that same
 * interstitial. setData and setTitle return the dialog so callers can chain them before showing
 * it.
 */
package answer.king.dr.rg.redgroup.dialog

import a.quick.answer.ad.cache.ErvsAdCache

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import answer.king.dr.base.bean.HomeStepInfo
import answer.king.dr.base.bean.SysInfo
import answer.king.dr.base.dialog.CommonBaseMatchNormalDialog
import answer.king.dr.base.extension.setHtmlText
import answer.king.dr.base.extension.toColor
import answer.king.dr.base.home.HomeMediaPlayer
import answer.king.dr.base.router.ARouterUtils
import answer.king.dr.base.utils.FormatUtils
import answer.king.dr.base.utils.GlideManageUtils
import answer.king.dr.base.utils.RunUtils
import answer.king.dr.common.CommonConfig
import answer.king.dr.common.manager.GoldAnim2
import answer.king.dr.common.manager.InterstitialManager
import answer.king.dr.common.tracking.CommonTrackingCategory
import answer.king.dr.common.tracking.SysCommonTracking
import answer.king.dr.rg.R
import answer.king.dr.rg.databinding.DialogRedGroupSuccessLayoutBinding
import answer.king.dr.rg.redgroup.adapter.RedGroupSuccessAdapter
import answer.king.dr.rg.redgroup.bean.RedPacketFakeUser

import com.xlhd.basecommon.manager.AnimManager
import com.xlhd.basecommon.model.EventMessage
import com.xlhd.basecommon.utils.DensityUtils
import com.xlhd.basecommon.utils.EventBusUtils
import com.xlhd.basecommon.utils.ScreenUtils

/**
 * Takes the reward type, coin amount, lucky-second flag and cash amount, and runs an optional
 * listener when dismissed.
 */
@SuppressLint("SetTextI18n")
class RedGroupSuccessDialog(context: Context?, private val mType: String, private val mIntegral: Int, private val mLuckySecond: Boolean, private val mCash: Float = 0f, private val mListener: Runnable?) :
    CommonBaseMatchNormalDialog<DialogRedGroupSuccessLayoutBinding>(context) {

    /**
     * Assigned only by setData, so it stays uninitialized until a caller invokes setData.
     */
    private lateinit var mAdapter: RedGroupSuccessAdapter

    init {
        // addPrice and balance are read before any reward is added, so the B-version animations
        // count up from the pre-reward totals.
        val stepInfo = HomeStepInfo().data
        val addPrice = stepInfo.integral
        val balance = stepInfo.balance
        binding.tvAddPrice.setTextColor(if ("3" == mType) R.color.color_333333.toColor(mContext) else R.color.color_E16754.toColor(mContext))
        //b版本处理
        val sysInfo = SysInfo().data
        val isStartBVersion = sysInfo.isStartBVersion
        if (isStartBVersion) {
            // The cash row appears only for a lucky second with positive cash, e.g. mCash 0.3
            // shows it and mCash 0 hides it.
            val isShowCashLayout = mLuckySecond && mCash > 0
            binding.rlCashLayout.visibility = if (isShowCashLayout) View.VISIBLE else View.GONE
            if (isShowCashLayout) {
                binding.tvCashNum.setHtmlText(FormatUtils.getInstance().formatDouble(mCash.toDouble()), "<font><small><small>元</small></small></font>")
            }
            // Preview totals with the reward included, e.g. integral 1200 plus mIntegral 300
            // prints "1500≈" followed by getIntegralMsg(1500).
            binding.tvCashPriceDesc.text = FormatUtils.getInstance().getBalancePrice(stepInfo.balance + mCash)
            binding.tvCoinPriceDesc.text = "${(stepInfo.integral + mIntegral.toDouble()).toInt()}≈${FormatUtils.getInstance().getIntegralMsg(stepInfo.integral + mIntegral.toDouble())}"
            binding.tvCoinNum.setHtmlText("$mIntegral<font><small><small>金币</small></small></font>")
            // Each B-version price label is set from stepInfo both before and after its value is
            // incremented, so one label shows the old total, one the delta and one the new total;
            // addData then stores the updated record.
            RunUtils.getInstance().run {
                binding.tvBCashPrice.text = stepInfo.balancePrice
                stepInfo.balance += mCash
                binding.tvBCashPrice3.text = stepInfo.balancePrice
                binding.tvBCashPrice2.text = "+$mCash"
                binding.tvCoinBPrice.text = stepInfo.integralMsg
                stepInfo.integral += mIntegral
                binding.tvCoinBPrice2.text = "+$mIntegral"
                binding.tvCoinBPrice3.text = stepInfo.integralMsg
                binding.tvWithDrawCoin.text = stepInfo.integralMsg
                binding.tvWithDrawCoin2.text = stepInfo.integralMsg
                stepInfo.addData()
            }
        }
        var logMsg = "红包群startBVersion：$isStartBVersion，mType：$mType"
        if ("3" == mType) {
            HomeMediaPlayer.getInstance().startRedGroupSendFail()
        } else {
            if (isStartBVersion) {
                logMsg = "红包群coinMsg：$mIntegral，integral：${stepInfo.integral.toDouble()}," +
                        "cashMsg:${mCash}，balance：${stepInfo.getBalance()},"
                // Posted so the animation starts after layout, when getLocationInWindow returns
                // real positions for the source views.
                binding.relDialogContent.post {
                    showGoldAnim(1, binding.relDialogContent, binding.ivCoinTag, binding.relAnimGoldBVersion, binding.tvCoinBPrice2, binding.tvCoinBPrice, mIntegral.toFloat(), addPrice.toDouble(), binding.ivCoinRotate)
                    if (mLuckySecond && mCash > 0) {
                        showGoldAnim(2, binding.relDialogContent, binding.ivMoney, binding.relAnimMoney, binding.tvBCashPrice2, binding.tvBCashPrice, mCash, balance.toDouble(), binding.ivMoneyRotate)
                    }
                }
            } else {
                // The A version starts from stepInfo.integral before IntegralAddTask is submitted
                // below, and counts up by mIntegral.
                showGoldAnim(1, binding.relDialogContent, binding.ivCoinA, binding.relAnimGold, binding.tvWithDrawCoin2, binding.tvWithDrawCoin, mIntegral.toFloat(), stepInfo.integral.toDouble(), binding.ivCoinRotate)
            }
            HomeMediaPlayer.getInstance().startRedGroupSendSuccess()
        }
        // The small size fits the sentence shown for type "3"; the large size fits the numeric
        // coin amount.
        binding.tvAddPrice.textSize = if ("3" == mType) 18f else 46f

        if ("3" == mType) {
            binding.tvAddPrice.text = "手速太慢，红包已被领完"
        } else {
            binding.tvAddPrice.setHtmlText("$mIntegral<font><small><small>金币</small></small></font>")
        }
        if (!isStartBVersion) {
            // In the B version the integral was already increased inside the RunUtils block above,
            // so adding it here too would count the coins twice.
            RunUtils.getInstance().run(IntegralAddTask(stepInfo, mIntegral))
        }

        binding.tvWithDrawCoin.text = stepInfo.integral.toString()
        binding.tvWithDrawCoin2.text = "+$mIntegral"
        binding.tvWithDrawProgress.text = stepInfo.withDrawProgress
        // The cash estimate divides the coin total by 10000, e.g. 25000 coins becomes 2.5 before
        // formatDouble.
        binding.tvPrice.text = "${stepInfo.integral}≈${FormatUtils.getInstance().formatDouble(stepInfo.integral / 10000.0)}元"
        //关闭
        binding.ivCloseDialog.setOnClickListener {
            dismiss()
        }
        // Layout selection: the A block shows unless it is B version with a real reward; llMiddle
        // is its inverse and shows only for B version with a type other than "3".
        binding.llAVersion.visibility = if (isStartBVersion && "3" != mType) View.GONE else View.VISIBLE
        binding.llWithDrawal.visibility = if (isStartBVersion) View.GONE else View.VISIBLE
        binding.tvWithDrawCoin2.visibility = if (isStartBVersion) View.GONE else View.VISIBLE
        binding.viewBg.visibility = if (isStartBVersion) View.GONE else View.VISIBLE
        binding.rlBVersion.visibility = if (isStartBVersion) View.VISIBLE else View.GONE
        binding.llMiddle.visibility = if (!isStartBVersion || "3" == mType) View.GONE else View.VISIBLE
        // Here rather than in onCreate, which runs inside the super constructor before mType and
        // mLuckySecond are set. Reports "None" for type "3", "Large" for a lucky second, and
        // "Normal" otherwise.
        CommonTrackingCategory.onRedGroupDialog("GetCoinRedPacketGroupSussess", if ("3" == mType) "None" else if (mLuckySecond) "Large" else "Normal")
    }

    /**
     * After closing, a type other than "3" whose user can withdraw gets event 20037 and returns
     * early, skipping the interstitial; every other case records an ad page show when the cache
     * allows slot 3, then renders the interstitial preloaded in onCreate.
     */
    override fun dismiss() {
        super.dismiss()
        HomeMediaPlayer.getInstance().releaseRedGroup()
        // The listener runs before the RunUtils work is submitted.
        mListener?.run()
        RunUtils.getInstance().run {
            if ("3" != mType) {
                val isCanWithdrawal = HomeStepInfo().data.isCanWithdrawal
                val logMsg = "====提现引导=====准备出了=isCanWd=$isCanWithdrawal==="
                if (isCanWithdrawal) {
                    EventBusUtils.post(EventMessage<Any>(20037))
                    return@run
                }
            }
            //广告
            if (ErvsAdCache.isCanShow(3)) {
                SysCommonTracking.adPageShow(3, 2)
            }
            InterstitialManager.getInstance().renderInterstitial("f_gold_receive_dismiss")
        }
    }

    override fun initContentView(): Int {
        return R.layout.dialog_red_group_success_layout
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        CommonTrackingCategory.onGetCionEvent("GetCoinPopupShow", "RedPacketGroup")
        binding.recyclerview.setHasFixedSize(true)
        val params = LinearLayoutManager(mContext)
        params.orientation = android.widget.LinearLayout.VERTICAL
        binding.recyclerview.layoutManager = params
        val viewGroupParams = binding.rlViewGroup.layoutParams
        // The container is fixed at 85% of the screen height, e.g. 2000 px gives 1700 px.
        viewGroupParams.height = (ScreenUtils.getScreenHeight(mContext) * 0.85f).toInt()
        binding.rlViewGroup.layoutParams = viewGroupParams
        //插屏预加载
        InterstitialManager.getInstance().preload("f_gold_receive_dismiss")
        binding.llWithDrawal.setOnClickListener {
            ARouterUtils.navWallet(mContext, "GetCionPopup")
        }
        // Both B-version buttons delegate to llWithDrawal's click handler, so all three open the
        // wallet through one path.
        binding.llBCoinDrawal.setOnClickListener {
            binding.llWithDrawal.performClick()
        }
        binding.llBWithDrawal.setOnClickListener {
            binding.llWithDrawal.performClick()
        }
    }

    /**
     * A null list becomes an empty one; the adapter receives the same type, reward and version
     * values that drive the dialog's own layout.
     */
    fun setData(list: ArrayList<RedPacketFakeUser>?): RedGroupSuccessDialog {
        val data: ArrayList<RedPacketFakeUser> = list ?: ArrayList()
        val sysInfo = SysInfo().data
        mAdapter = RedGroupSuccessAdapter(data, mType, mLuckySecond, mIntegral, mCash, sysInfo.isStartBVersion)
        binding.recyclerview.adapter = mAdapter
        return this
    }

    /**
     * A null user leaves the name and avatar views as they are.
     */
    fun setTitle(user: RedPacketFakeUser?): RedGroupSuccessDialog {
        user?.let {
            binding.tvName.text = it.nick_name + "发出的红包"
            GlideManageUtils.getInstance().loadImage(mContext, binding.headIcon, it.avatar, R.drawable.common_icon_avatar_img_def)
        }
        return this
    }

    /**
     * 展示金币动画
     */
    private fun showGoldAnim(type: Int, parentView: View?, targetView: View, relGold: RelativeLayout, tvAnim: TextView, tvParent: TextView, give: Float, old: Double, source: View) {
        // Runs after parentView's layout pass; if parentView is null, nothing is animated.
        parentView?.post {
            relGold.visibility = View.VISIBLE
            val screenPos = IntArray(2)
            source.getLocationInWindow(screenPos)
            val logMsg = "红包群现金x：${screenPos[0]}，y：${screenPos[1]}"
            val layoutParams = relGold.layoutParams as RelativeLayout.LayoutParams
            // relGold is placed up and to the left of the source view, e.g. source at (300, 600),
            // 90 px square, and dp2px(10) equal to 30 gives topMargin 540 and leftMargin 240.
            layoutParams.topMargin = screenPos[1] - source.height / 3 - DensityUtils.dp2px(10f)
            layoutParams.leftMargin = screenPos[0] - source.width / 3 - DensityUtils.dp2px(10f)
            relGold.layoutParams = layoutParams
            val stepInfo = HomeStepInfo().data
            // CommonConfig.oldIntegral is set only while it is still 0, so the first call records
            // the integral and later calls keep that value.
            if (CommonConfig.oldIntegral == 0) {
                CommonConfig.oldIntegral = stepInfo.integral
            }

            val valueAnimator = ValueAnimator.ofFloat(0f, 1f)
            valueAnimator.duration = 1500
            valueAnimator.addUpdateListener {
                // The label counts linearly from old to old plus give over 1500 ms, e.g. old 1000
                // and give 50 show 1025 halfway through; type 1 is formatted as coins and any
                // other type as a balance.
                var value = old + give * (it.animatedValue as Float)
                val txt: String = if (type == 1) {
                    FormatUtils.getInstance().getIntegralMsg(value)
                } else {
                    FormatUtils.getInstance().getBalancePrice(value)
                }
                tvParent.text = txt
            }
            //gold
            val translateAnimation = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, -2f
            )
            translateAnimation.duration = 1500
            translateAnimation.fillAfter = true
            tvAnim.visibility = View.VISIBLE
            translateAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    tvAnim.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
            tvAnim.startAnimation(translateAnimation)
            valueAnimator.start()
            //gold move
            val goldAnim = GoldAnim2()
            goldAnim.setAnimationListener(object : GoldAnim2.AnimationListener {
                override fun onAnimationChange() {
                    //gold anim
                    AnimManager.getInstance().startScaleAnim(targetView, 1f, 1.2f, 200)
                }

                override fun onAnimationEnd() {
                    targetView.clearAnimation()
                }
            })
            // GoldAnim2 animates targetView inside relGold; each change callback pulses targetView
            // from 1 to 1.2 scale over 200 ms, and the end callback clears that animation.
            goldAnim.show(targetView, relGold, false)
        }
    }

    /**
     * Used only by the A version: it adds the coin reward to the HomeStepInfo instance it was
     * given when run.
     */
    class IntegralAddTask constructor(private val info: HomeStepInfo, private val mIntegral: Int) : Runnable {
        override fun run() {
            info.integral += mIntegral
        }
    }
}
