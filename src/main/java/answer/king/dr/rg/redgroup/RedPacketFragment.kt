/*
 * Shows a list of red-packet entries loaded through RedPacketViewModel, with a header of the
 * user's coin and withdrawal figures. onHiddenChanged drives the page: when it becomes visible it
 * logs tracking events, starts the page's media, requests the list and coin info, and picks one of
 * two header layouts from SysInfo; when it is hidden it releases the media. The observer set up in
 * bindEvents decides whether smartLayout shows the error, empty or content state. isFirstVisit
 * lets the lottie wall appear on the first visible pass only, and any navigation click hides it
 * for good.
 */
package answer.king.dr.rg.redgroup

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import answer.king.dr.base.bean.SysInfo
import answer.king.dr.base.home.HomeMediaPlayerManager
import answer.king.dr.base.router.ARouterUtils
import answer.king.dr.base.utils.AnimUtils
import answer.king.dr.base.utils.CommonStepUtils
import answer.king.dr.common.base.DataBindingFragment
import answer.king.dr.common.tracking.CommonTrackingCategory
import answer.king.dr.common.tracking.SysCommonTracking
import answer.king.dr.rg.R
import answer.king.dr.rg.databinding.FragmentRedPacketLayoutBinding
import answer.king.dr.rg.redgroup.adapter.RedPacketAdapter
import answer.king.dr.rg.redgroup.viewmodel.RedPacketViewModel
import com.xlhd.basecommon.utils.BaseCommonUtil

class RedPacketFragment() : DataBindingFragment<FragmentRedPacketLayoutBinding>() {

    // The flag is kept in the arguments, so a fragment that Android recreates still has it.
    constructor(isHiddenBack: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("isHiddenBack", isHiddenBack) }
    }

    /**
     * Reads the flag stored by the secondary constructor; a fragment built with the no-arg
     * constructor gets false.
     */
    private val isHiddenBack: Boolean
        get() = arguments?.getBoolean("isHiddenBack") ?: false

    private val viewModel by viewModels<RedPacketViewModel>()

    /**
     * Created in initRecyclerView and emptied in onDestroyView; while it is null, the ?. calls do
     * nothing.
     */
    private var adapter: RedPacketAdapter? = null
    /**
     * True while the fragment is visible, as set by onHiddenChanged; onResume checks it so coin
     * info is reloaded only for a visible page.
     */
    private var isShown: Boolean = false
    private var isFirstVisit: Boolean = true
    override fun initContentViewRes(): Int {
        return R.layout.fragment_red_packet_layout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before bindEvents, because bindEvents attaches the item click listener to the
        // adapter created here; reversed, that listener would be attached to null and lost.
        initRecyclerView()
        bindEvents()
        if (isHiddenBack){
            binding.imgClose.visibility = View.GONE
        }
        // RedGroupActivity never hides this fragment, so it is shown from the start there.
        if (activity is RedGroupActivity) onHiddenChanged(false)

    }

    /**
     * 网络请求
     */
    private fun requestData() {
        // When offline, the request runs only from the error view's retry action; when online, it
        // runs at once.
        if (!BaseCommonUtil.isNetWorkConnected(context)) {
            binding.smartLayout.showError {
                viewModel.getHttpData(context)
            }
        } else {
            viewModel.getHttpData(context)
        }
    }

    private fun bindEvents() {
        // Both a null result and an empty list end in a state view: the error view with a retry
        // when offline, otherwise the empty view. For example, a non-null result with an empty
        // list while offline returns early with the error view, so showEmpty is skipped.
        viewModel.data.observe(viewLifecycleOwner) {
            if (it != null) {
                adapter?.setNewData(it.list)
                if (!BaseCommonUtil.isNetWorkConnected(context)) {
                    if (adapter?.itemCount == 0) {
                        binding.smartLayout.showError {
                            viewModel.getHttpData(context)
                        }
                        return@observe
                    }
                }
                if (adapter?.itemCount == 0) {
                    binding.smartLayout.showEmpty()
                } else {
                    binding.smartLayout.showContent()
                }
            } else {
                if (!BaseCommonUtil.isNetWorkConnected(context)) {
                    binding.smartLayout.showError {
                        viewModel.getHttpData(context)
                    }
                } else {
                    binding.smartLayout.showEmpty()
                }
            }
        }
        binding.imgClose.setOnClickListener {
            ARouterUtils.toActivity(context, "/app/more", Intent.FLAG_ACTIVITY_NEW_TASK)
            activity?.finish()
        }
        // Both B-version buttons forward to the withdrawal button, so tracking and wallet
        // navigation happen in one handler.
        binding.llBCoinDrawal.setOnClickListener {
            binding.llWithDrawal.performClick()
        }
        binding.llBWithDrawal.setOnClickListener {
            binding.llWithDrawal.performClick()
        }
        // Clearing isFirstVisit here means a later onHiddenChanged(false) keeps the lottie wall
        // hidden.
        binding.llWithDrawal.setOnClickListener {
            isFirstVisit = false
            binding.lottieWall.visibility = View.GONE
            CommonTrackingCategory.onHomeEvent("CashClick","RedPacketGroup")
            ARouterUtils.navWallet(context, "RedPacketGroup")
        }

        // The out-enter flag in CommonStepUtils is used once: the first click after it was set
        // passes isOutEnter = true and clears the flag, and later clicks pass false.
        adapter?.setOnItemClickListener { _, _, position ->
            val temp = CommonStepUtils.getInstance().mIsOutRedGroupEnter
            var isOutEnter = false
            if (temp) {
                CommonStepUtils.getInstance().mIsOutRedGroupEnter = false
                isOutEnter = true

            }
            isFirstVisit = false
            binding.lottieWall.visibility = View.GONE
            val bundle = Bundle()
            val type = adapter!!.data[position].type.toString()
            bundle.putString("fromType", adapter!!.data[position].type.toString())
            bundle.putBoolean("isOutEnter", isOutEnter)
            ARouterUtils.toActivity(context, "/r/c", bundle)
        }
        // Opens the entry at index 1, the second item, with the same one-time out-enter handling;
        // the click does nothing while the list has fewer than two items.
        binding.redTag.setOnClickListener {
            if (adapter!!.data.size >= 2) {
                val temp = CommonStepUtils.getInstance().mIsOutRedGroupEnter
                var isOutEnter = false
                if (temp) {
                    CommonStepUtils.getInstance().mIsOutRedGroupEnter = false
                    isOutEnter = true
                }
                val bundle = Bundle()
                adapter!!.data[1].type.toString()
                bundle.putString("fromType", adapter!!.data[1].type.toString())
                bundle.putBoolean("isOutEnter", isOutEnter)
                ARouterUtils.toActivity(context, "/r/c", bundle)
            }
        }
    }

    /**
     * 初始化Recyclerview
     */
    private fun initRecyclerView() {
        // The lambda given to the adapter reloads the list through the view model.
        adapter = RedPacketAdapter(null) {
            viewModel.getHttpData(context)
        }
        binding.recyclerview.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.recyclerview.adapter = adapter
        AnimUtils.shakeAnimation(binding.ivRedPacket, 15, 1 * 1000)
    }

    /**
     * isCache is passed on to getStepCoinInfo unchanged; a null result leaves the header texts as
     * they were.
     */
    private fun loadStepCoinInfo(isCache: Boolean = false) {
        viewModel.getStepCoinInfo(context,isCache) { stepCoinBean ->
            if (stepCoinBean != null) {
                binding.tvWithDrawCoin.text = stepCoinBean.integral.toString()
                binding.tvWithDrawProgress.text = stepCoinBean.getWithDrawProgress()
                binding.tvBCashPrice.text = stepCoinBean.balancePrice
                binding.tvCoinBPrice.text = stepCoinBean.integralMsg
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the adapter's data is cleared; the next initRecyclerView assigns a new adapter.
        adapter?.clear()

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // An exception anywhere in the show or hide path is printed and swallowed, so the steps
        // after the failing one are skipped without a crash.
        try {
            if (!hidden) {
                isShown = true
                CommonTrackingCategory.onRedPacketGroupEvent("RedPacketGroupPageShow")
                SysCommonTracking.extEvent(10089)
                HomeMediaPlayerManager.getInstance().enterRedGroupPacket()
                requestData()
                updateLottieWall()

                loadStepCoinInfo()
                // When isStartBVersion is true, rlBVersion is shown and llWithDrawal and viewBg
                // are hidden; when it is false, the reverse.
                val data = SysInfo().data
                val isStartBVersion = data.isStartBVersion
                binding.rlBVersion.visibility = if (isStartBVersion) View.VISIBLE else View.GONE
                binding.llWithDrawal.visibility = if (!isStartBVersion) View.VISIBLE else View.GONE
                binding.viewBg.visibility = if (isStartBVersion) View.GONE else View.VISIBLE

            } else {
                isShown = false
                // Hiding releases both the page media and the packet media, while onPause releases
                // only the packet media.
                HomeMediaPlayerManager.getInstance().releaseRedGroupPacketPage()
                HomeMediaPlayerManager.getInstance().releaseRedGroupPacket()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The first call after creation shows the wall and clears isFirstVisit; every later call hides
     * it.
     */
    private fun updateLottieWall() {
        if (isFirstVisit) {
            binding.lottieWall.visibility = View.VISIBLE
            isFirstVisit = false
        } else {
            binding.lottieWall.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        HomeMediaPlayerManager.getInstance().releaseRedGroupPacket()
    }

    override fun onResume() {
        super.onResume()
        // The list is requested on every resume, even while hidden, but coin info only while
        // isShown is true.
        requestData()
        if (isShown) {
            loadStepCoinInfo()
        }

    }
}
