/*
 * Shows the red-packet chat page by hosting RedPacketChatFragment in fl_layout. onCreate logs two
 * show events, then copies fromType, from_source and isOutEnter from the launching intent into the
 * fragment's arguments. The from_source value is also kept in a field, so that going back from a
 * source of "f_wd" posts navigation event 310101 through EventBinder.
 */
package answer.king.dr.rg.redgroup

import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.Fragment

import answer.king.dr.common.base.CommonVisActivity
import answer.king.dr.common.helper.EventBinder
import answer.king.dr.common.tracking.CommonTrackingCategory
import answer.king.dr.common.tracking.SysCommonTracking
import answer.king.dr.rg.R
import answer.king.dr.rg.databinding.ActivityRedPacketPopularityBinding

import com.alibaba.android.arouter.facade.annotation.Route
import com.xlhd.basecommon.model.EventMessage

/**
 * <pre>
 * desc   : 小红包聊天页面
 * </pre>
 */
@Route(path = "/r/c", name = "小红包聊天页面")
class RedPacketChatActivity : CommonVisActivity<ActivityRedPacketPopularityBinding>() {
    override fun initContentViewRes(): Int {
        return R.layout.activity_red_packet_popularity
    }

    /**
     * Null when the extra is missing; then no event is posted on back.
     */
    private var fromSource: String? = null

    override fun onBackPressed() {
        super.onBackPressed()
        // The check runs after super has started finishing the activity.
        if (TextUtils.equals(fromSource, "f_wd")) {
            EventBinder.getInstance().navEvent(EventMessage<Any>(310101))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonTrackingCategory.onRedPacketGroupEvent("RedPacketGroupTalkShow")
        SysCommonTracking.extEvent(10090)
        val intent = intent
        // fromType is "2" when there is no intent or the extra is missing.
        val fromType = if (intent != null) intent.getStringExtra("fromType") ?: "2" else "2"
        fromSource = intent?.getStringExtra("from_source")
        // isOutEnter is false when the extra is absent.
        val isOutEnter = intent?.getBooleanExtra("isOutEnter",false)?:false
        val fragment: Fragment = RedPacketChatFragment()
        val bundle = Bundle()
        bundle.putString("fromType", fromType)
        bundle.putString("from_source", fromSource)
        bundle.putBoolean("isOutEnter", isOutEnter)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().replace(R.id.fl_layout, fragment)
            .commitAllowingStateLoss()
    }
}
