/*
 * Displays a chat-style list of red packet items, a timed red box and a coin and withdrawal
 * summary, all driven by several fragment-scoped view models. onActivityCreated sets up the
 * adapter, starts the loads and registers observers. Clicks on list rows and on the red box both
 * go through the shared callback, which records the clicked item and position in currentItem and
 * mPo, checks a daily gate in SysInfo and opens RedGroupDialog. Dialog results and event 20006
 * later call updateRedBoxState, which reads mPo to update that row, so mPo must be set before any
 * dialog opens.
 */
package answer.king.dr.rg.redgroup

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import answer.king.dr.base.bean.SignSuccessInfo
import answer.king.dr.base.bean.StepUserInfo
import answer.king.dr.base.bean.SysInfo
import answer.king.dr.base.extension.showToast
import answer.king.dr.base.home.HomeMediaPlayerManager
import answer.king.dr.base.router.ARouterUtils
import answer.king.dr.base.utils.FastClickUtils
import answer.king.dr.common.base.DataBindingFragment
import answer.king.dr.common.tracking.CommonTrackingCategory
import answer.king.dr.common.utils.CommonUtils
import answer.king.dr.common.utils.TimeUtils
import answer.king.dr.rg.R
import answer.king.dr.rg.countdownred.viewmodel.CountDownRedPacketViewModel
import answer.king.dr.rg.databinding.FragmentRedPacketChatLayoutBinding
import answer.king.dr.rg.redgroup.adapter.RedPacketChatAdapter
import answer.king.dr.rg.redgroup.bean.RedPacketChatItemData
import answer.king.dr.rg.redgroup.bean.RedPacketFakeUser
import answer.king.dr.rg.redgroup.dialog.RedGroupDialog
import answer.king.dr.rg.redgroup.dialog.RedGroupSuccessDialog
import answer.king.dr.rg.redgroup.viewmodel.CoinRedGroupPacketViewModel
import answer.king.dr.rg.redgroup.viewmodel.RedPacketChatViewModel
import answer.king.dr.rg.redgroup.viewmodel.RedPacketViewModel
import com.gyf.immersionbar.ImmersionBar
import com.xlhd.basecommon.model.EventMessage
import java.text.SimpleDateFormat
import java.util.Date

class RedPacketChatFragment : DataBindingFragment<FragmentRedPacketChatLayoutBinding>() {

    private var adapter: RedPacketChatAdapter? = null
    /**
     * Last item passed to the callback; event 20006 uses its user as the success dialog title, and
     * it is null after a red box click.
     */
    private var currentItem:RedPacketChatItemData ? = null
    /**
     * Set true in onPause and false in onResume; red box clicks are ignored while it is true.
     */
    var mIsPause = false
    private val redPacketViewModel: RedPacketViewModel by viewModels()
    private val countDownViewModel: CountDownRedPacketViewModel by viewModels()
    val coinViewModel: CoinRedGroupPacketViewModel by viewModels()
    val chatViewModel: RedPacketChatViewModel by viewModels()
    /**
     * Day stamp in "MM/dd" form, compared with getTodayTime so that group_receive_count can be
     * reset once a new day starts.
     */
    private var lastDate: String = ""

    /**
     * The pattern has no year, so only month and day are compared, e.g. "03/07".
     */
    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("MM/dd")

    override fun initContentViewRes(): Int {
        return R.layout.fragment_red_packet_chat_layout;
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Because lastDate is set here, the reset branch in the callback only runs if the date
        // changes while the fragment is alive.
        if(lastDate != getTodayTime()){
            lastDate = getTodayTime()
        }
        ImmersionBar.with(this).statusBarDarkFont(true).init()

        // With no arguments, fromType falls back to "2" and isOutEnter to false.
        val fromType = arguments?.getString("fromType")?:"2"
        val isOutEnter = arguments?.getBoolean("isOutEnter")?:false


        chatViewModel.setType(fromType)
        // The adapter must exist before observeData, because the data observer returns early while
        // adapter is null.
        setupAdapter(isOutEnter)
        loadData()
        observeData()
        HomeMediaPlayerManager.getInstance().enterRedGroupPacketPage()
        // The true value is passed as isNeedReqPermission, only on this first load.
        loadStepCoinInfo(true)
    }

    override fun onDestroy() {
        HomeMediaPlayerManager.getInstance().releaseRedGroupPacketPage()
        super.onDestroy()
        try {
            ImmersionBar.destroy(this)
        } catch (e: Exception) {
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadData() {
        chatViewModel.getHttpData(context,false)
        countDownViewModel.getCountDownRedPacketInfo(context){bean->
            if(bean != null){

                // The box shows only for a non-negative duration with no expire time; duration 5
                // with expire_time 120 hides it and starts the countdown below instead.
                binding.redBoxContainer.isVisible = bean.duration >= 0 && bean.expire_time == 0

                if(bean.duration >=0){

                    val time = bean.expire_time
                    if(time != 0){
                        // expire_time is in seconds and becomes milliseconds here, e.g. 120 gives
                        // 120000. The finish lambda shows the box and clears the text, while each
                        // tick shows the time and hides the box.
                        coinViewModel.startGetRewardCountDown(
                            bean.expire_time * 1000L,
                            {
                                binding.redBoxContainer.isVisible = true
                                chatViewModel.countDownTime.value = ""
                            },
                            { time, _ ->
                                chatViewModel.countDownTime.value = time
                                if(binding.redBoxContainer.isVisible){
                                    binding.redBoxContainer.isVisible = false
                                }
                            })
                    }
                }
            }else{
                binding.redBoxContainer.isVisible = false
            }
        }
    }

    private fun observeData() {

        chatViewModel.countDownTime.observe(viewLifecycleOwner){
            binding.textRedBoxCountDown.text = it
        }

        chatViewModel.data.observe(viewLifecycleOwner){
            //加载数据
            val myAdapter = adapter ?: return@observe
            // New data is merged: if the adapter has 5 items and the list has 8, subList(5, 8)
            // appends only the 3 new ones. A list that is not longer replaces everything.
            if(myAdapter.data != null && myAdapter.data.size > 0){
                if(it.size > myAdapter.data.size){
                    val addList = arrayListOf<RedPacketChatItemData>()
                    addList.addAll(it.subList(myAdapter.data.size,it.size))
                    myAdapter.addData(addList)
                    // The recyclerview's start() is called only once the adapter holds more than 3
                    // items.
                    if(myAdapter.data.size > 3){
                        binding.recyclerview.start()
                    }
                }else{
                    it.size
                    myAdapter.setNewData(it)
                }
            }else{
                it.size
                myAdapter.setNewData(it)
            }

            // With an empty list, loading is hidden after a 3000 delay instead of at once.
            if(it.size != 0){
                    chatViewModel.hideLoading()
            }else{
                chatViewModel.delayTime(3000){
                    chatViewModel.hideLoading()
                }
            }



        }

        binding.imgClose.setOnClickListener {
            activity?.finish()
        }

        // Both B-version entries forward to llWithDrawal's click handler, so tracking and
        // navigation stay in one place.
        binding.llBCoinDrawal.setOnClickListener {
            binding.llWithDrawal.performClick()
        }
        binding.llBWithDrawal.setOnClickListener {
            binding.llWithDrawal.performClick()
        }
        binding.llWithDrawal.setOnClickListener {
            CommonTrackingCategory.onHomeEvent(
                "CashClick",
                "RedPacketGroup",
            )
            ARouterUtils.navWallet(
                context,
                "RedPacketGroup",
            )
        }
        binding.redBoxContainer.setOnClickListener {
            // Repeated quick taps are dropped by FastClickUtils before the pause check.
            if(FastClickUtils.getInstance().isFastClick(binding.redBoxContainer)){
                return@setOnClickListener
            }
            if(!mIsPause){
                // A red box click counts as a time reward with no item, so mPo becomes -1.
                callback.onRedBoxClick(true,null,null)
            }
        }
    }

    /**
     * Shared by the adapter's row clicks and the red box click.
     */
    val callback = object : RedPacketChatAdapter.OnRedPacketChatCallBack{
        override fun onRedBoxClick(isTimeReward: Boolean, item: RedPacketChatItemData?,po: Int?) {
            if(activity == null) return
            currentItem = item
            // Only a row click with a position keeps a row index. Otherwise mPo is -1, so
            // updateRedBoxState hides the red box instead of changing a row.
            if(!isTimeReward && po != null){
                mPo = po
            }else{
                mPo = -1
            }
            HomeMediaPlayerManager.getInstance().releaseRedGroupPacket()
            HomeMediaPlayerManager.getInstance().releaseRedGroupPacketPage()
            val sysInfo = SysInfo().data
            val todayDate = getTodayTime()
            val lastClickTime = lastDate
            // If isRedGroupReward is set, the dialog opens directly. Otherwise it opens only on a
            // new day, after group_receive_count is reset to 0 and saved with addData; on the same
            // day a toast is shown instead.
            if(sysInfo.isRedGroupReward){
                showRedGroupDialog(item)
            }else{
                if(lastDate != getTodayTime()){
                    lastDate = getTodayTime()
                    sysInfo.group_receive_count = 0 //重置
                    sysInfo.addData()
                    showRedGroupDialog(item)
                }else{
                    "您已经领了很多红包了，明天再来领吧".showToast()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupAdapter(isOutEnter: Boolean) {
        activity?.run {
            // This runs only when activity is non-null. If it is null, adapter stays null and data
            // updates are ignored.
            adapter = RedPacketChatAdapter(this,null,callback)
            binding.recyclerview.layoutManager = LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false)
            adapter?.mIsOutEnter = isOutEnter
            binding.recyclerview.adapter = adapter

            val sysInfo = SysInfo().data
            val isBVersion = sysInfo.isStartBVersion
            // In the B version, rlBVersion is shown while llWithDrawal and viewBg are hidden;
            // otherwise the reverse.
            binding.rlBVersion.visibility = if(isBVersion) View.VISIBLE else View.GONE
            binding.llWithDrawal.visibility = if(!isBVersion) View.VISIBLE else View.GONE
            binding.viewBg.isVisible = !isBVersion
        }
    }

    /**
     * -1 means that no list row is tied to the current dialog.
     */
    private var mPo = -1

    /**
     * Always refreshes coin info first. With a valid mPo, e.g. 2 with 5 items, row 2 gets the new
     * state, is redrawn, and addRedBoxData runs; any other mPo hides the red box.
     */
    fun updateRedBoxState(state:String){
        loadStepCoinInfo()

        val myAdapter = adapter ?: return
        if(myAdapter.data.size > mPo && mPo >= 0){

            val item = myAdapter.data[mPo]
            item?.state = state
            adapter?.notifyItemChanged(mPo)
            chatViewModel.addRedBoxData()
        }else{
           binding.redBoxContainer.isVisible = false
        }
    }

    fun getTodayTime():String{
        // getLongSecondCurrentTime returns seconds, so it is multiplied by 1000 for Date.
        val currentTime = dateFormat.format(Date(TimeUtils.getLongSecondCurrentTime() * 1000L))
        return currentTime
    }


    private fun loadStepCoinInfo(isNeedReqPermission: Boolean = false) {
        // No request is made while the fragment is hidden.
        if(isHidden) return
        redPacketViewModel.getStepCoinInfo(context, isNeedReqPermission) {
            if (it != null) {
                binding.tvWithDrawCoin.text = it.integral.toString()
                binding.tvWithDrawProgress.text = it.withDrawProgress
                binding.tvBCashPrice.text = it.balancePrice
                binding.tvCoinBPrice.text = it.integralMsg
            }
        }
    }

    /**
     * The first runnable requests the free coin reward with type "0", then marks the row "0". The
     * second fetches random users and shows a success dialog of type "3", then marks the row "3".
     * The method returns whatever show() returns.
     */
    private fun showRedGroupDialog(t:RedPacketChatItemData?):Boolean{
        return RedGroupDialog(
            activity,
            t?.user?.avatar,
            Runnable {
                coinViewModel.getFreeCoinRedGroupRewardNum(
                    chatViewModel,
                    context,
                    "0",
                    t,
                    Runnable {
                        updateRedBoxState("0")
                    }
                )
            },
            Runnable {
                chatViewModel.getRandomPersonal(context){list->
                    CommonUtils.mHandler.post {
                        RedGroupSuccessDialog(
                            context,
                            "3",
                            0,
                            false
                        ) {
                            updateRedBoxState("3")
                        }.setData(list)
                            .setTitle(t?.user).show()
                    }
                }
            }
        ).show()
    }


    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        // Event 20006 carries a SignSuccessInfo; a failed cast is caught and printed. The current
        // user is inserted at index 0 of the fetched list before the dialog is shown.
        if (event != null && event.code == 20006) {
            try {
                val mSignSuccessInfo = event.data as SignSuccessInfo
                chatViewModel.getRandomPersonal(context){list->
                    val mUserInfo = StepUserInfo().data
                    list.add(0, RedPacketFakeUser(mUserInfo.avatar, mUserInfo.nick_name))
                    CommonUtils.mHandler.post {
                        RedGroupSuccessDialog(
                            context,
                            "0",
                            mSignSuccessInfo?.reward_num ?: 0,
                            true,
                            mSignSuccessInfo?.reward_bonus ?: 0f,
                            Runnable {
                                updateRedBoxState("0")
                            }
                        ).setData(list).setTitle(currentItem?.user).show()
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        // Event 20055 only refreshes the coin and withdrawal texts.
        if(event != null && event.code == 20055){
            loadStepCoinInfo()
        }
    }


    override fun onPause() {
        super.onPause()
        mIsPause = true;
    }

    override fun onResume() {
        super.onResume()
        mIsPause = false;
    }

    override fun onStop() {
        super.onStop()
        // Stops the recyclerview that the data observer started.
        binding.recyclerview.stop()
    }
}
