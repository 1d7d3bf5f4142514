/*
 * A full-screen dialog that loads a banner feed into frameBanner when created and logs a show
 * event. The look-video button posts an event message and dismisses without running the supplied
 * runnable. The next-topic and close buttons run the runnable, then dismiss. Touches outside the
 * dialog never cancel it.
 */
package answer.king.dr.start.dialog

import a.quick.answer.ad.common.BazPreLoadHelper
import a.quick.answer.ad.listener.OnAggregationListener
import android.annotation.SuppressLint
import android.content.Context
import answer.king.dr.base.dialog.CommonBaseMatchDialog
import answer.king.dr.base.utils.RedPAdManager
import answer.king.dr.common.tracking.CommonTrackingCategory
import answer.king.dr.common.tracking.SysCommonTracking
import answer.king.dr.start.R
import answer.king.dr.start.databinding.AnswerGameFailDialogBinding
import com.xlhd.basecommon.model.EventMessage
import com.xlhd.basecommon.utils.EventBusUtils

@SuppressLint("SetTextI18n")
class AnswerGameFailDialog(
    context: Context?,
    runnable: Runnable?
) : CommonBaseMatchDialog<AnswerGameFailDialogBinding>(context) {

    /**
     * Guards onEnd so that only the first end callback of a load acts on it. It is set back to
     * true at the start of each load and whenever the load throws.
     */
    private var adPending: Boolean = true

    private fun loadBannerAd(
        isDialogDown: Boolean
    ) {
        try {
            SysCommonTracking.adPageShow(4, 3)
            adPending = true
            RedPAdManager.getInstance()
                .toDialogDownAdFeed(isDialogDown, 3, binding.frameBanner, object : OnAggregationListener() {

                    // The first end with adPending true clears the flag. If the load was the
                    // dialog-down variant and position 4 is cached, a second load follows with
                    // isDialogDown false, and that load cannot retry again. For example,
                    // load(true) ends, load(false) runs, then ends and stops.
                    override fun onEnd(aggregationType: Int?, rendType: Int?) {
                        super.onEnd(aggregationType, rendType)
                        if (adPending) {
                            adPending = false
                            if (BazPreLoadHelper.isCachePosition(4) && isDialogDown) {
                                loadBannerAd(false)
                            }
                        }
                    }
                })
        } catch (e: Exception) {
            adPending = true
            e.printStackTrace()
        }
    }

    override fun initContentView(): Int {
        return R.layout.answer_game_fail_dialog
    }

    init {
        // Unlike the other two buttons, this one dismisses without calling runnable.
        binding.tvLookVideo.setOnClickListener {
            CommonTrackingCategory.onHomeEvent("AnswerWrongPopupBtnClick")
            EventBusUtils.post(EventMessage<Any>(20013))
            dismiss()
        }
        binding.nextTopic.setOnClickListener {
            runnable?.run()
            dismiss()
        }
        binding.ivDialogClose.setOnClickListener {
            runnable?.run()
            dismiss()
        }
    }

    override fun onCreate() {
        super.onCreate()
        loadBannerAd(true)
        CommonTrackingCategory.onHomeEvent("AnswerWrongPopupShow")
    }

    override fun isOutSideCancel(): Boolean {
        return false
    }
}
