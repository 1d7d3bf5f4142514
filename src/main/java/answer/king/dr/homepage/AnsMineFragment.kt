package answer.king.dr.homepage

import a.quick.answer.ad.common.BazPreLoadHelper
import a.quick.answer.ad.listener.OnAggregationListener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import answer.king.dr.R
import answer.king.dr.activity.CommonWebActivity
import answer.king.dr.base.bean.HomeStepInfo
import answer.king.dr.base.bean.StepUserInfo
import answer.king.dr.base.extension.setHtmlText
import answer.king.dr.base.extension.showToast
import answer.king.dr.base.router.ARouterUtils
import answer.king.dr.base.utils.FormatUtils
import answer.king.dr.base.utils.GlideManageUtils
import answer.king.dr.base.utils.RedPAdManager
import answer.king.dr.common.CommonConfig
import answer.king.dr.common.base.DataBindingFragment
import answer.king.dr.common.helper.EventBinder
import answer.king.dr.common.model.WebNavAction
import answer.king.dr.common.tracking.CommonTrackingCategory
import answer.king.dr.common.tracking.SysCommonTracking
import answer.king.dr.common.utils.CommonUtils
import answer.king.dr.common.utils.DensityUtils
import answer.king.dr.databinding.AnsMineFragBinding
import answer.king.dr.helper.WebNavHelper
import answer.king.dr.homepage.viewmodel.HomeViewModel
import answer.king.dr.login.manager.WxLoginManager
import answer.king.dr.manager.WeatherManager
import com.xlhd.basecommon.model.EventMessage
import com.xlhd.basecommon.utils.MMKVUtil
import com.xlhd.basecommon.utils.TokenUtils

class AnsMineFragment : DataBindingFragment<AnsMineFragBinding>() {
    object NavMyPageClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            EventBinder.getInstance()
                .navEvent(EventMessage<Any>(4).apply {
                    this.data = "mypage"
                })
        }
    }

    private var lastExposureTime: Long = 0

    /**
     * This is shared with the host activity, so coin data posted by other screens reaches the
     * mBlockHomeInfo observer.
     */
    private val homeViewModelLazy: Lazy<HomeViewModel> = activityViewModels()

    override fun initContentViewRes(): Int {
        return R.layout.ans_mine_frag
    }

    private val TAG = "AnsMineFragment"

    private var firstInit = true

    @SuppressLint("SetTextI18n")
    private fun initListeners() {
        binding.rlWithDraw.visibility =
            if (CommonConfig.isNature()) View.GONE else View.VISIBLE
        // In nature mode, withdraw, step/money and customer service are hidden and weather is
        // shown instead. The function row is shrunk to 59dp.
        if (CommonConfig.isNature()) {
            binding.rlWithDraw.visibility = View.GONE
            binding.llStepAndMoney.visibility = View.GONE
            binding.rlLxkf.visibility = View.GONE
            binding.rlWeather.visibility = View.VISIBLE
            val layoutParams = binding.llFun.layoutParams
            layoutParams.height = DensityUtils.dp2px(59f)
            binding.llFun.layoutParams = layoutParams
        }
        binding.tvWeChatLogin.setOnClickListener(NavMyPageClickListener)
        binding.ivSetting.setOnClickListener {
            ARouterUtils.toActivity(
                context,
                "/use/set"
            )
        }
        binding.rlWithDraw.setOnClickListener {
            ARouterUtils.navWallet(
                context,
                "mypage"
            )
        }
        binding.rlLxkf.setOnClickListener {
            WebNavHelper.navService(context)
        }
        binding.rlWeather.setOnClickListener {
            // Any exception while reading weather info or starting the page is only printed, so
            // the tap then does nothing.
            try {
                val weatherInfo = WeatherManager.getInstance().getWeatherInfo()
                val navAction = WebNavAction()
                navAction.url = weatherInfo.link
                navAction.pageType = 300
                val bundle = Bundle()
                bundle.putSerializable("key_bean", navAction)
                val intent = Intent(context, CommonWebActivity::class.java)
                intent.putExtras(bundle)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Bound to viewLifecycleOwner so the observer is dropped when the view is destroyed and
        // binding is no longer touched.
        getHomeViewModel().mBlockHomeInfo.observe(viewLifecycleOwner) { homeStepInfo ->
            binding.tvMoneyNum.setHtmlText(
                "<font><bold>${homeStepInfo.integral}</bold></font>",
                "<font color='#666666'><small><small><small> 金币</small></small></small></font>"
            )
            // Coins are converted at 10000 per yuan. For example, 12345 coins gives 1.2345 before
            // formatDouble.
            binding.tvMoneyDesc.text =
                "可提现约" + FormatUtils.getInstance()
                    .formatDouble(homeStepInfo.integral / 10000.0) + "元"
        }
        binding.listener = View.OnClickListener { v ->
            if (v.id == R.id.ll_news) {
                val bundle = Bundle()
                val userInfo = StepUserInfo().data
                bundle.putInt("unreadCount", userInfo.message_unread_count)
                ARouterUtils.toActivity(
                    activity,
                    "/u/newsmsglist",
                    bundle
                )
            }
        }
        binding.ivMusic.setOnClickListener {
            // This reads the same key and default (true) as onResume and inverts it. On a fresh
            // install the first tap turns sound effects off.
            var openEffect = !MMKVUtil.get("key_on_ff_sound_effects", true)
            if (openEffect) {
                //声效开启
                binding.ivMusic.setImageResource(R.drawable.ic_music_tag_open)
                showToast("音效已开启")
            } else {
                binding.ivMusic.setImageResource(R.drawable.ic_music_tag_close)
                showToast("音效已关闭")
            }
            MMKVUtil.set("key_on_ff_sound_effects", openEffect)
        }
    }

    private var mLoadAdFeed = true
    private fun loadHomeAd(isPre: Boolean) {
        try {
            // If position 4 already has a cached ad, it is rendered directly. Otherwise a load is
            // requested, and when it ends the cache is checked again and rendered if it was
            // filled.
            val cacheSuccess = BazPreLoadHelper.isCachePosition(4)
            if (cacheSuccess) {
                RedPAdManager.getInstance()
                    .toHomeMineAd(activity, false, binding.flFlowAd, object :
                        OnAggregationListener() {
                        override fun onEnd(aggregationType: Int?, rendType: Int?) {
                            super.onEnd(aggregationType, rendType)
                        }
                    })
            } else {
                mLoadAdFeed = true
                RedPAdManager.getInstance().toHomeMineAd(
                    activity,
                    true,
                    binding.flFlowAd,
                    object : OnAggregationListener() {
                        override fun onEnd(aggregationType: Int?, rendType: Int?) {
                            super.onEnd(aggregationType, rendType)
                            // The flag lets the follow-up render from cache run at most once per
                            // uncached load. It is reset to true before each such load and when an
                            // exception is caught.
                            if (mLoadAdFeed) {
                                mLoadAdFeed = false
                                val cachePosition =
                                    BazPreLoadHelper.isCachePosition(4)
                                if (cachePosition) {
                                    RedPAdManager.getInstance().toHomeMineAd(
                                        context as Activity,
                                        false, binding.flFlowAd, object :
                                            OnAggregationListener() {
                                            override fun onEnd(aggregationType: Int?, rendType: Int?) {
                                                super.onEnd(aggregationType, rendType)
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    })
            }
        } catch (e: Exception) {
            // Resetting here lets the next call retry after a failed load.
            mLoadAdFeed = true
            e.printStackTrace()
        }
    }

    private fun refreshMineInfo(isGetHomeInfo: Boolean) {
        // Updates requested while hidden are dropped. onHiddenChanged calls this again with a coin
        // fetch when the page becomes visible.
        if (isHidden) return
        val userId: Int = TokenUtils.getUserID()
        binding.tvUserId.text = if (userId > 0) "用户ID: $userId" else "授权后可提现"
        if (isGetHomeInfo) {
            //获取金币信息
            getHomeViewModel().getStepCoinInfo(context) {
                binding.tvMoneyNum.setHtmlText(
                    "<font><bold>${it?.integral ?: 0}</bold></font>",
                    "<font color='#666666'><small><small><small> 金币</small></small></small></font>"
                )
                binding.tvMoneyDesc.text =
                    "可提现约" + FormatUtils.getInstance()
                        .formatDouble((it?.integral ?: 0) / 10000.0) + "元"
            }
        }
        binding.tvWeChatLogin.visibility =
            if (CommonUtils.isLogin() && !CommonUtils.isLogout() || CommonConfig.isNew()) View.GONE else View.VISIBLE
        fetchUserInfo()
    }

    private fun fetchUserInfo() {
        getHomeViewModel().getUserInfo(context) {
            if (it != null) {
                WxLoginManager.getInstance().setWeChatLogin(it.weChatBindSuccess())
                binding.tvUserName.text = it.userName
                if (CommonConfig.isNew()) {
                    binding.tvUserName.visibility = View.GONE
                }
                if (!CommonUtils.isLogout()) { //登录状态
                    GlideManageUtils.getInstance().loadImage(
                        context,
                        binding.ivUserIcon,
                        it.avatar,
                        R.drawable.common_icon_avatar_img_def
                    )
                    binding.tvUserName.text = it.userName
                } else {//未登录状态
                    binding.ivUserIcon.setImageResource(R.drawable.common_icon_avatar_img_def)
                    binding.tvUserName.text = "未登录"
                }
                binding.tvWeChatLogin.visibility =
                    if (CommonUtils.isLogin() && !CommonUtils.isLogout() || CommonConfig.isNew()) View.GONE else View.VISIBLE
                // A count of 0 hides the badge. Anything above 99 shows "99+", so 150 displays as
                // "99+".
                if (it.message_unread_count == 0) {
                    binding.tvRedPoinit.visibility = View.GONE
                } else {
                    binding.tvRedPoinit.text =
                        if (it.message_unread_count > 99) "99+" else it.message_unread_count.toString() + ""
                    binding.tvRedPoinit.visibility = View.VISIBLE
                }
                // This sets the withdraw entry visible for non-nature builds. initListeners already
                // shows it for non-nature builds and hides it in nature mode.
                binding.rlWithDraw.visibility =
                    if (CommonConfig.isNature()) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            return
        }
        // Coin labels are first drawn from the locally stored HomeStepInfo, so they update on
        // every show even when the throttle below returns early.
        val data = HomeStepInfo().data
        binding.tvMoneyNum.setHtmlText(
            "<font><bold>${data?.integral ?: 0}</bold></font>",
            "<font color='#666666'><small><small><small> 金币</small></small></small></font>"
        )
        binding.tvMoneyDesc.text =
            "可提现约" + FormatUtils.getInstance()
                .formatDouble((data?.integral ?: 0) / 10000.0) + "元"
        val currentTimeMillis = System.currentTimeMillis()
        // Everything below is throttled to once per 10 s (10 * 1000 ms) of being shown. If the
        // page is shown at t=0 and again at t=6 s, the second time only updates the coin labels
        // above. At t=12 s it also tracks, loads the ad and refreshes.
        if (currentTimeMillis - lastExposureTime < 10 * 1000) {
            return
        }
        lastExposureTime = currentTimeMillis

        SysCommonTracking.adPageShow(
            4,
            13
        )
        CommonTrackingCategory.onMyPageEvent("MyPageShow")
        SysCommonTracking.extEvent(
            10095
        )
        loadHomeAd(true)
        refreshMineInfo(true)
    }

    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        if (event != null && event.code == 20004) {
            refreshMineInfo(true)
        } else if (event != null && event.code == 1054) {
            // This clears the stored unread count and saves it, so the news page opened from
            // ll_news gets 0 without waiting for a new user-info fetch.
            val mStepUserInfo = StepUserInfo().data
            mStepUserInfo.message_unread_count = 0
            mStepUserInfo.addData()
            binding.tvRedPoinit.visibility = View.GONE
        } else if (event != null && event.code == 20036) {
            refreshMineInfo(false)
        }
    }

    override fun onResume() {
        super.onResume()
        var openEffect = MMKVUtil.get("key_on_ff_sound_effects", true)
        if (openEffect) {
            //声效开启
            binding.ivMusic.setImageResource(R.drawable.ic_music_tag_open)
        } else {
            binding.ivMusic.setImageResource(R.drawable.ic_music_tag_close)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        // The first display fetches user info only. Coins arrive through the mBlockHomeInfo
        // observer or onHiddenChanged.
        fetchUserInfo()
        if (CommonConfig.isNature()) {
            binding.llNews.visibility = View.GONE
        }
    }

    private fun getHomeViewModel(): HomeViewModel {
        return homeViewModelLazy.value
    }
}
