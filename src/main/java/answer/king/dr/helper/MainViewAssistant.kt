/*
 * Builds the main screen's bottom tab bar and the fragments it switches between. `createView` must
 * run first: it stores the activity and binding, sets tab visibility and styling, builds the
 * fragment list, and hands that list to a `FragmentChangeManager` that swaps fragments inside
 * `rel_container`. It then wires the `RadioGroup` listener, which turns a checked tab id into a
 * fragment index. `redPacketTabClosed`, set while the list is built, keeps the tab-to-index
 * mapping and `selectRedGroup` in step with whether the red packet fragment was added.
 */
package answer.king.dr.helper

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import answer.king.dr.R
import answer.king.dr.activity.MainActivity
import answer.king.dr.base.bean.HomeStepInfo
import answer.king.dr.common.CommonConfig
import answer.king.dr.common.manager.FragmentChangeManager
import answer.king.dr.common.utils.CommonUtils
import answer.king.dr.common.utils.DensityUtils
import answer.king.dr.common.utils.TimeUtils
import answer.king.dr.common.utils.ViewUtils
import answer.king.dr.databinding.ActiMainBinding
import answer.king.dr.homepage.AnsMineFragment
import answer.king.dr.rg.redgroup.RedPacketFragment
import answer.king.dr.start.fragment.AnswerGameFragment
import answer.king.dr.start.fragment.AsMainFragment
import answer.king.dr.start.fragment.GradeDetailFragment
import answer.king.dr.start.listener.OnAnsListener
import answer.king.dr.wd.manager.WithdrawManager
import com.gyf.immersionbar.ImmersionBar

class MainViewAssistant {
    /**
     * Null until `createView` runs, so the safe calls in the listener and `selectRedGroup` do
     * nothing before then.
     */
    private var changeManager: FragmentChangeManager? = null
    private lateinit var activity: MainActivity
    private lateinit var binding: ActiMainBinding
    private lateinit var answerGameFragment: AnswerGameFragment
    private var tabOneTag = ""
    private var tabTwoTag = ""
    private var tabThreeTag = ""
    private var tabFourTag = ""
    /**
     * Stays false in the nature branch; only the non-nature branch of `buildFragmentList` assigns
     * it.
     */
    private var redPacketTabClosed = false
    /**
     * `rb_tab0` has no branch here, so it keeps the default index 0.
     */
    private val tabCheckListener = RadioGroup.OnCheckedChangeListener { _, i ->
        var position = 0
        when (i) {
            R.id.rb_tab1 -> position = 1
            // With the red packet closed, the list is [`AnswerGame`, `AnsMine`], so `rb_tab2` must
            // show index 1. Otherwise the list is [`AnswerGame`, `RedPacket`, `AnsMine`] and it
            // shows index 2.
            R.id.rb_tab2 -> position = if (redPacketTabClosed) 1 else 2
            R.id.rb_tab3 -> position = 3
            R.id.rb_tab4 -> position = 4
            R.id.rb_tab5 -> position = 5
            R.id.rb_tab6 -> position = 6
        }
        // The position is an index into the list from `buildFragmentList`.
        changeManager?.setFragments(position)
    }

    /**
     * The nature list is [`AsMain`, `GradeDetail`, `AnsMine`]. The other list has the answer game
     * first, then the optional red packet fragment, with `AnsMine` always last when no exception
     * occurs.
     */
    private fun buildFragmentList(): ArrayList<Fragment> {
        val fragList = ArrayList<Fragment>()
        try {
            if (CommonConfig.isNature()) {
                fragList.add(AsMainFragment())
                fragList.add(GradeDetailFragment())
            } else {
                answerGameFragment = AnswerGameFragment()
                // The auto-withdraw callback from the answer game fragment goes straight to
                // `doWdSubmit`.
                answerGameFragment!!.registerAnswerListener(object : OnAnsListener {
                    override fun onShow() {}

                    override fun onAutoWdPrivilegeListener() {
                        doWdSubmit()
                    }
                })
                fragList.add(answerGameFragment!!)
                // Read once here; `showStandardTabs` reads the same config to hide `rbTab1`, so
                // the visible tabs match the list.
                redPacketTabClosed = CommonConfig.isOppoRedPacketClose()
                if (!redPacketTabClosed) {
                    fragList.add(RedPacketFragment(true))
                }
            }
            fragList.add(AnsMineFragment())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fragList
    }

    /**
     * Each tag is the current system time string followed by a fixed suffix.
     */
    private fun initTabTags() {
        tabOneTag = TimeUtils.currentSysTime() + "tab_one"
        tabTwoTag = TimeUtils.currentSysTime() + "tab_two"
        tabThreeTag = TimeUtils.currentSysTime() + "tab_three"
        tabFourTag = TimeUtils.currentSysTime() + "tab_four"
    }

    /**
     * Sizes the tab bar from `main_tab_height`, drops the group background in favour of
     * `viewTabBg`, and zeroes the container's bottom margin. The three visible tabs get a 5dp top
     * margin and icon-only drawables with the text cleared. The casts require the container to sit
     * in a `RelativeLayout` and the tabs in a `LinearLayout`.
     */
    private fun styleBottomTabsA() {
        var lp = binding.rgBottom.layoutParams
        lp.height = activity.resources.getDimension(R.dimen.main_tab_height).toInt()
        binding.rgBottom.layoutParams = lp
        binding.rgBottom.setBackgroundResource(0)
        // 显示 tab 背景
        binding.viewTabBg.setVisibility(View.VISIBLE)
        // 调整容器下边距
        val relativeLayoutParams = binding.relContainer.layoutParams as RelativeLayout.LayoutParams
        relativeLayoutParams.bottomMargin = 0
        binding.relContainer.layoutParams = relativeLayoutParams
        // 加一点上边距
        val topPadding = DensityUtils.dp2px(5f)
        var rlp = binding.rbTab0.layoutParams as LinearLayout.LayoutParams
        rlp.topMargin = topPadding
        binding.rbTab0.layoutParams = rlp
        rlp = binding.rbTab1.layoutParams as LinearLayout.LayoutParams
        rlp.topMargin = topPadding
        binding.rbTab1.layoutParams = rlp
        rlp = binding.rbTab2.layoutParams as LinearLayout.LayoutParams
        rlp.topMargin = topPadding
        binding.rbTab2.layoutParams = rlp

        binding.rbTab0.text = ""
        binding.rbTab1.text = ""
        binding.rbTab2.text = ""
        ViewUtils.setDrawableTop(binding.rbTab0, R.drawable.tab_se_a_aq)
        ViewUtils.setDrawableTop(binding.rbTab1, R.drawable.tab_se_b_gd)
        ViewUtils.setDrawableTop(binding.rbTab2, R.drawable.tab_se_a_mine)
    }

    /**
     * Same steps as `styleBottomTabsA`; only `rbTab1` gets a different top drawable.
     */
    private fun styleBottomTabsB() {
        var lp = binding.rgBottom.layoutParams
        lp.height = activity.resources.getDimension(R.dimen.main_tab_height).toInt()
        binding.rgBottom.layoutParams = lp
        binding.rgBottom.setBackgroundResource(0)
        // 显示 tab 背景
        binding.viewTabBg.setVisibility(View.VISIBLE)
        // 调整容器下边距
        val relativeLayoutParams = binding.relContainer.layoutParams as RelativeLayout.LayoutParams
        relativeLayoutParams.bottomMargin = 0
        binding.relContainer.layoutParams = relativeLayoutParams
        // 加一点上边距
        val topPadding = DensityUtils.dp2px(5f)
        var rlp = binding.rbTab0.layoutParams as LinearLayout.LayoutParams
        rlp.topMargin = topPadding
        binding.rbTab0.layoutParams = rlp
        rlp = binding.rbTab1.layoutParams as LinearLayout.LayoutParams
        rlp.topMargin = topPadding
        binding.rbTab1.layoutParams = rlp
        rlp = binding.rbTab2.layoutParams as LinearLayout.LayoutParams
        rlp.topMargin = topPadding
        binding.rbTab2.layoutParams = rlp

        binding.rbTab0.text = ""
        binding.rbTab1.text = ""
        binding.rbTab2.text = ""
        ViewUtils.setDrawableTop(binding.rbTab0, R.drawable.tab_se_a_aq)
        ViewUtils.setDrawableTop(binding.rbTab1, R.drawable.tab_se_a_red_gp)
        ViewUtils.setDrawableTop(binding.rbTab2, R.drawable.tab_se_a_mine)
    }

    private fun showNatureTabs() {
        binding.rbTab0.setVisibility(View.VISIBLE)
        binding.rbTab1.setVisibility(View.VISIBLE)
        binding.rbTab2.setVisibility(View.VISIBLE)
        binding.rbTab3.setVisibility(View.GONE)
        binding.rbTab4.setVisibility(View.GONE)
        binding.rbTab5.setVisibility(View.GONE)
        binding.rbTab6.setVisibility(View.GONE)
        binding.rlFive.setVisibility(View.GONE)
        styleBottomTabsA()
    }

    private fun showStandardTabs() {
        binding.rbTab0.setVisibility(View.VISIBLE)
        binding.rbTab1.setVisibility(if (CommonConfig.isOppoRedPacketClose()) View.GONE else View.VISIBLE)
        binding.rbTab2.setVisibility(View.VISIBLE)
        binding.rbTab3.setVisibility(View.GONE)
        binding.rbTab4.setVisibility(View.GONE)
        binding.rbTab5.setVisibility(View.GONE)
        binding.rbTab6.setVisibility(View.GONE)
        binding.rlFive.setVisibility(View.GONE)
        styleBottomTabsB()
    }

    fun createView(mainActivity: MainActivity, activityMainBinding: ActiMainBinding) {
        this.activity = mainActivity
        this.binding = activityMainBinding
        initTabTags()
        // Tab styling follows `CommonUtils.isNature()`, while the fragment list follows
        // `CommonConfig.isNature()`.
        if (CommonUtils.isNature()) {
            ImmersionBar.with(activity).statusBarDarkFont(true).init()
            showNatureTabs()
        } else {
            showStandardTabs()
        }
        val flist = buildFragmentList()
        val fm = activity.supportFragmentManager
        changeManager = FragmentChangeManager(fm, R.id.rel_container, flist)
        // Checking `rb_tab0` before the listener is attached means no callback fires here, so
        // index 0 is shown by the explicit call that follows.
        binding.rgBottom.check(R.id.rb_tab0)
        changeManager?.setFragments(0)
        binding.rgBottom.setOnCheckedChangeListener(tabCheckListener)
    }

    fun doNext() {
        // Forwards only while the answer game fragment is not hidden, i.e. while its tab is
        // showing.
        if (answerGameFragment.isHidden == false) {
            answerGameFragment?.doFirstNext()
        }
    }

    fun doWdSubmit() {
        val info = HomeStepInfo()
        // The amount comes from a newly constructed `HomeStepInfo`.
        var m: Double = info.getData().getWithdrawal_amount()
        // 没有金额时默认 0.3
        if (m <= 0) m = 0.3
        // The type and amount are set on `CommonConfig` before the submit call.
        CommonConfig.type = 1
        CommonConfig.money = m
        WithdrawManager.getInstance().doSubmit(
            10013,
            10013,
            "f_wdsubmit"
        )
    }

    fun selectRedGroup() {
        // When the red packet tab is closed, `rb_tab1` is hidden and index 1 holds `AnsMine`, so
        // nothing is switched.
        if (redPacketTabClosed) return
        binding.rgBottom.check(R.id.rb_tab1)
        // `RadioGroup.check` does not fire the listener if `rb_tab1` is already checked, so index
        // 1 is also set here directly.
        changeManager?.setFragments(1)
    }
}
