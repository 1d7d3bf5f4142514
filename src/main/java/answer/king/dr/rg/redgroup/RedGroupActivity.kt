/*
 * Shows the small red-packet page by placing RedPacketFragment(false) in fl_layout. On back, the
 * activity finishes through the normal back handling and then opens "/app/more" in a new task.
 */
package answer.king.dr.rg.redgroup

import android.content.Intent
import android.os.Bundle

import answer.king.dr.base.router.ARouterUtils
import answer.king.dr.common.base.CommonVisActivity
import answer.king.dr.rg.R
import answer.king.dr.rg.databinding.ActivityRedGorupBinding

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * <pre>
 * desc   : 小红包页面
 * </pre>
 */
@Route(
    path = "/r/g",
    name = "小红包",
)
class RedGroupActivity : CommonVisActivity<ActivityRedGorupBinding>() {
    override fun initContentViewRes(): Int {
        return R.layout.activity_red_gorup
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the target opens even though this activity is finishing.
        ARouterUtils.toActivity(this, "/app/more", Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replace swaps out any fragment restored after recreation; commitAllowingStateLoss does
        // not throw if state was already saved.
        supportFragmentManager.beginTransaction().replace(R.id.fl_layout, RedPacketFragment(false))
            .commitAllowingStateLoss()
    }
}
