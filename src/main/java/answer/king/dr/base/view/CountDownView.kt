/*
 * Shows a once-per-second countdown label and, when it reaches zero, runs a caller-supplied action
 * unless mIsClick is true. startCountDown re-posts itself through the view's own Handler, and
 * mCount carries the remaining count between ticks.
 */
package answer.king.dr.base.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.LinearLayout
import answer.king.dr.base.R
import answer.king.dr.base.bean.HomeGuideInfo
import answer.king.dr.base.databinding.ViewCountDownTextBinding
import answer.king.dr.base.extension.inflateBinding
import answer.king.dr.common.utils.CommonUtils
import com.xlhd.basecommon.utils.BaseCommonUtil

class CountDownView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr, defStyleRes
) {
    private val binding: ViewCountDownTextBinding
    private val handler: Handler
    var mCount = 5
    var mIsClick = false

    /**
     * Each call shows the current count and schedules the next tick. If the guide is finished or
     * the app is in the background, it hides the view and drops every pending tick instead.
     */
    fun startCountDown(runnable: Runnable) {
        val data: HomeGuideInfo = HomeGuideInfo().data
        // Stop the countdown once the guide is finished or the app went to the background
        if (data.isFinishNewPersonalGuide || CommonUtils.isAppIsInBackground(BaseCommonUtil.getApp())) {
            visibility = INVISIBLE
            handler.removeCallbacksAndMessages(null)
            return
        }
        if (visibility != VISIBLE) {
            visibility = VISIBLE
        }
        binding.tvTime.setText(mCount.toString() + "秒后将自动为你选择")
        // The count is decremented before posting, so the callback sees the next value. Starting
        // from 5, the label reads 5, 4, 3, 2, 1, and the runnable fires on the tick after 1, about
        // five seconds after the first call.
        mCount--
        handler.postDelayed(Runnable {
            // A caller can set mCount to -1 before the delay ends to make the pending tick do
            // nothing.
            if (mCount == -1) {
                return@Runnable
            }
            if (mCount > 0) {
                if (!mIsClick) {
                    startCountDown(runnable)
                } else binding.tvTime.setVisibility(INVISIBLE)
            } else {
                binding.tvTime.setVisibility(INVISIBLE)
                if (!mIsClick) {
                    runnable.run()
                }
            }
        }, 1000)
    }

    init {
        binding = R.layout.view_count_down_text.inflateBinding<ViewCountDownTextBinding>(
            this.context,
            this,
            true
        )
        handler = Handler()
        mCount = 5
        visibility = INVISIBLE
    }
}
