/*
 * A full-screen dialog that fills its views from AnswerGameInfo and shows a reward button only
 * when isUpgrade is true and nature mode is off. The init block sets up the views, schedules a
 * media-player call on frameBanner and wires the buttons; onCreate then loads a banner feed and
 * logs events. The close and next buttons run the supplied runnable before dismissing. dismiss
 * first clears queued callbacks on frameBanner's handler, and the scheduled call also checks
 * isShowing. show() only displays the dialog when the step utility's flag is set and no guider
 * dialog is up.
 */
package answer.king.dr.start.dialog

import a.quick.answer.ad.common.BazPreLoadHelper
import a.quick.answer.ad.listener.OnAggregationListener
import a.quick.answer.ad.model.AdData
import a.quick.answer.ad.model.Parameters
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import answer.king.dr.base.bean.AnswerGameInfo
import answer.king.dr.base.dialog.CommonBaseMatchDialog
import answer.king.dr.base.extension.toColor
import answer.king.dr.base.home.HomeMediaPlayerManager
import answer.king.dr.base.utils.CommonStepUtils
import answer.king.dr.base.utils.RedPAdManager
import answer.king.dr.common.CommonConfig
import answer.king.dr.common.constants.BaseMMKVConstants
import answer.king.dr.common.helper.EventBinder
import answer.king.dr.common.tracking.CommonTrackingCategory
import answer.king.dr.common.tracking.SysCommonTracking
import answer.king.dr.start.R
import answer.king.dr.start.databinding.AnswerGameGradeDialogBinding
import answer.king.dr.start.manager.AnswerDialogManager
import com.xlhd.basecommon.model.EventMessage
import com.xlhd.basecommon.utils.EventBusUtils
import com.xlhd.basecommon.utils.MMKVUtil

@SuppressLint("SetTextI18n")
class AnswerGameGradeDialog(
    context: Context?,
    isUpgrade: Boolean,
    info: AnswerGameInfo?,
    isFirst: Boolean,
    runnable: Runnable?
) : CommonBaseMatchDialog<AnswerGameGradeDialogBinding>(context) {

    /**
     * Starts false, but init sets it true before onCreate runs. loadBannerAd also sets it true on
     * each call, and onEnd clears it.
     */
    private var adPending: Boolean = false

    private fun loadBannerAd(
        isDialogDown: Boolean
    ) {
        try {
            SysCommonTracking.adPageShow(4, 3)
            adPending = true
            RedPAdManager.getInstance()
                .toDialogDownAdFeed(isDialogDown, 3, binding.frameBanner, object : OnAggregationListener() {

                    // Unlike the fail dialog, the retry here is not gated by adPending. It only
                    // needs the dialog to still be showing, position 4 to be cached and
                    // isDialogDown to be true. The retry passes false, so the chain stops there:
                    // load(true) ends while showing, load(false) runs, then ends with no further
                    // load.
                    override fun onEnd(aggregationType: Int?, rendType: Int?) {
                        super.onEnd(aggregationType, rendType)
                        if (adPending) {
                            adPending = false
                        }
                        if (!isShowing()) return
                        if (BazPreLoadHelper.isCachePosition(4) && isDialogDown) {
                            loadBannerAd(false)
                        }
                    }

                    override fun onRendering(
                        id: Int?,
                        parameters: Parameters?,
                        adData: AdData?
                    ) {
                        super.onRendering(id, parameters, adData)
                    }

                    override fun onRenderingSuccess(
                        id: Int?,
                        parameters: Parameters?,
                        adData: AdData?
                    ) {
                        super.onRenderingSuccess(id, parameters, adData)
                    }
                })
        } catch (e: Exception) {
            adPending = true
            e.printStackTrace()
        }
    }

    override fun initContentView(): Int {
        return R.layout.answer_game_grade_dialog
    }

    override fun dismiss() {
        try {
            // The null-safe calls and the try/catch let dismissal go on even if clearing the
            // handler fails, and super.dismiss always runs last.
            binding?.let {
                it.frameBanner?.let {
                    it.handler?.removeCallbacksAndMessages(null)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.dismiss()
    }

    init {
        // When not first, the media call runs on the next frame with isUpgrade as given. On the
        // first showing it waits 3000 ms and always passes true. Both check isShowing, so nothing
        // runs once the dialog is closed.
        if (!isFirst) {
            binding.frameBanner.post {
                if (isShowing()) {
                    HomeMediaPlayerManager.getInstance().startAnswerGameUpgradeRedPacket(isUpgrade)
                }
            }
        } else {
            binding.frameBanner.postDelayed({
                if (isShowing()) {
                    HomeMediaPlayerManager.getInstance().startAnswerGameUpgradeRedPacket(true)
                }
            }, 3000L)
        }
        adPending = true
        // The title is white for an upgrade and color_F1BA03 otherwise. With null info, the image
        // resource is 0 and the texts are empty.
        binding.tvTitle.setTextColor((if (isUpgrade) R.color.white else R.color.color_F1BA03).toColor(context))
        binding.ivPersonal.setImageResource(info?.levelImg ?: 0)
        binding.tvTitle.text = (info?.levelName ?: "")
        binding.tvLevel.text = (info?.levelDesc ?: "")
        binding.ivBg.setImageResource(if (isUpgrade) R.mipmap.answer_icon_a_grade_head_tag else R.mipmap.answer_icon_person_label)
        val upgradeLog = "==========升迁=====${isUpgrade}======${CommonConfig.isNature()}"
        // && binds tighter than ||, so this reads (isUpgrade && nature) || (isFirst && nature). In
        // nature mode, a first showing gets the head-tag background even when isUpgrade is false.
        if (isUpgrade && CommonConfig.isNature() || isFirst && CommonConfig.isNature()) {
            binding.ivBg.setImageResource(R.mipmap.answer_icon_a_grade_head_tag)
        }
        // The reward row shows only for upgrades, and nature mode then hides it regardless.
        binding.llGetReward.visibility = if (isUpgrade) View.VISIBLE else View.GONE
        if (CommonConfig.isNature()) {
            binding.llGetReward.visibility = View.GONE
        }
        if (isUpgrade) {
            // The listener is attached only for upgrades, the only case in which the row can be
            // visible.
            binding.llGetReward.setOnClickListener {
                HomeMediaPlayerManager.getInstance().enterWheelClick()
                CommonTrackingCategory.onHomeEvent("AnswerLvlupPopupBtnclick")
                SysCommonTracking.extEvent(10086)
                EventBinder.getInstance().navEvent(EventMessage<Any>(20018))
                dismiss()
            }
        }
        binding.ivDialogClose.setOnClickListener {
            runnable?.run()
            dismiss()
        }
        binding.nextTopic.setOnClickListener {
            HomeMediaPlayerManager.getInstance().enterWheelClick()
            // Before running the callback and dismissing, next clears the stored upgrade-reward
            // flag and posts an event.
            MMKVUtil.set(
                BaseMMKVConstants.MMKV_STEP_ANSWER_GAME_USER_IS_UPGRADE_REWARD,
                false
            )
            EventBusUtils.post(EventMessage<Any>(20020))
            runnable?.run()
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        loadBannerAd(true)
        CommonTrackingCategory.onHomeEvent("AnswerLvlupPopupShow")
        SysCommonTracking.extEvent(10085)
    }

    override fun show(): Boolean {
        // Returns false without showing unless mIsShowAnswerDialog is true and no guider dialog is
        // showing, so callers can tell whether the dialog appeared.
        if (CommonStepUtils.getInstance().mIsShowAnswerDialog && !AnswerDialogManager.getInstance()
                .isGuiderDialogShow()
        ) {
            return super.show()
        }
        return false
    }

    override fun isOutSideCancel(): Boolean {
        return false
    }
}
