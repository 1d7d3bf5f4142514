/*
 * Runs a simulated red-packet chat screen. getHttpData fetches task data from
 * RedGroupPacketRepository, copies its receive counts into SysInfo on the IO thread, keeps the
 * data in taskData and, unless only refreshing, starts the chat. buildChatItem makes each chat
 * item from a random user in taskData plus the next line of a queued message group. The items
 * reach observers through the data LiveData. startChatLoop builds a full batch and reveals it on a
 * 1.5 s RxJava interval, while addRedBoxData builds a new batch and appends one item per second to
 * whatever data already holds. Both share preData and intervalDisposable, and without taskData
 * every item is null, so nothing is shown.
 */
package answer.king.dr.rg.redgroup.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import answer.king.dr.base.bean.SysInfo
import answer.king.dr.base.extension.showToast
import answer.king.dr.base.utils.RunUtils
import answer.king.dr.base.viewmodel.BaseViewModel
import answer.king.dr.rg.redgroup.bean.RedPacketChatItemData
import answer.king.dr.rg.redgroup.bean.RedPacketFakeUser
import answer.king.dr.rg.redgroup.bean.RedPacketTaskData
import answer.king.dr.rg.redgroup.network.RedGroupPacketRepository
import answer.king.dr.rg.redgroup.network.RxSchedulers
import a.quick.answer.ad.network.ResponseHelper
import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.model.BaseResponse
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import kotlinx.coroutines.launch

class RedPacketChatViewModel : BaseViewModel() {

    private var loopDisposable: Disposable? = null

    /**
     * Starts as an empty list, so addRedBoxData has a current list to copy before it appends.
     */
    var data = MutableLiveData<List<RedPacketChatItemData>>(ArrayList())
    /**
     * Stop flag for the loop in randomList, shared through this field; each call resets it and
     * sets it once enough values are collected.
     */
    private var randomDone = false
    /**
     * Collects min(randomMax, i) distinct values from 0 until i and hands them to block
     * once. For example, i = 8 with randomMax = 30 gives 8 distinct numbers in 0..7. If an
     * exception is thrown, block is never called.
     */
    private fun randomList(i: Int, block: ((ArrayList<Int>) -> Unit)? = null) {
        try {
            randomDone = false
            // Gives 20..50 inclusive, since nextInt(31) returns 0..30.
            val randomMax = java.util.Random().nextInt(31) + 20
            val randomResultList = ArrayList<Int>()
            // 最终的随机的值
            var randomSize = randomMax
            // The count is capped at i, so the loop below can always find enough distinct values
            // in 0 until i and terminates.
            if (randomMax > i) {
                randomSize = i
            }
            while (true) {
                if (randomDone) {
                    break
                }
                if (randomResultList.size >= randomSize) {
                    randomDone = true
                    block?.invoke(randomResultList)
                    break
                }
                val random = java.util.Random()
                // Rejection sampling: a value already drawn is just drawn again, so when
                // randomSize equals i the last free value is only found by chance on each pass.
                val rnd: Int = random.nextInt(i)
                if (!randomResultList.contains(rnd)) {
                    randomResultList.add(rnd)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var intervalDisposable: Disposable? = null

    var countDownTime: MutableLiveData<String> = MutableLiveData()

    /**
     * "2" selects group chat mode in startChatLoop and addRedBoxData; any other value builds
     * personal red packets instead.
     */
    private var type: String = "2"
    fun getType(): String {
        return type
    }

    fun setType(type: String) {
        this.type = type
    }

    private var taskData: RedPacketTaskData? = null
    /**
     * With isOnlyRefreshTime true, taskData and the stored counts are updated but no new chat
     * batch is generated.
     */
    fun getHttpData(context: Context?, isOnlyRefreshTime: Boolean) {
        showLoading(context)
        RedGroupPacketRepository.instance.getRedGroupChatList(
            context,
            object : OnServerResponseListener<RedPacketTaskData?>() {
                override fun success(
                    code: Int,
                    response: BaseResponse<RedPacketTaskData?>?
                ) {
                    if (ResponseHelper.isQualifed(response)) {
                        // The return inside this run block leaves success entirely, so a qualified
                        // response with null data stores nothing.
                        val taskData = response?.data ?: run {
                            hideLoading()
                            response?.message?.let {
                            }
                            return
                        }
                        viewModelScope.launch {
                            postToIoThread {
                                try {
                                    val sysInfoBean1 = SysInfo().getData()
                                    val receiveCount = taskData.group_receive_count ?: 0
                                    // Null counts are saved as 0, and any failure while saving is
                                    // only logged, so it never blocks the chat from starting.
                                    sysInfoBean1.group_receive_count =
                                        taskData.group_receive_count ?: 0
                                    sysInfoBean1.group_free_receive_count =
                                        taskData.group_free_receive_count ?: 0
                                    sysInfoBean1.addData()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Set before startChatLoop because buildChatItem reads the users and
                        // messages from taskData.
                        this@RedPacketChatViewModel.taskData = taskData
                        if (!isOnlyRefreshTime) {
                            startChatLoop()
                        }
                    } else {
                        hideLoading()
                        response?.message?.let {
                        }
                    }
                }

                override fun error(code: Int, response: BaseResponse<*>?) {
                    hideLoading()
                    response?.message?.let {
                        it.showToast()
                    }
                }
            })
    }

    private fun startChatLoop() {
        RunUtils.getInstance().run {
            viewModelScope.launch {
                postToIoThread {
                    preData = ArrayList()
                    // Six rounds of five items, where in each round only the index equal to
                    // randomNumber is a red packet: up to 30 items with at most 6 red, and fewer
                    // when buildChatItem returns null.
                    if (type == "2") {
                        //红包群聊
                        repeat(6) {
                            val randomNumber = Random.nextInt(5)
                            repeat(5) { index ->
                                val bean = buildChatItem(index == randomNumber)
                                bean?.let {
                                    preData?.add(it)
                                }
                            }
                        }
                        // 生成数据满刷新显示。不满就全显示
                        if ((preData?.size ?: 0) > 10) {
                            // 红包群聊
                            intervalDisposable = Observable.interval(
                                1500, TimeUnit.MILLISECONDS
                            ).compose(RxSchedulers.io_io())
                                .subscribe(Consumer { aLong ->
                                    // 从前 11 条开始，每次多显示一条
                                    val preSize = preData?.size ?: 0
                                    // Tick 0 shows 11 items, and each 1.5 s tick shows one more.
                                    // With 30 items, ticks 0..19 post 11..30 items.
                                    val nextIndex: Int = aLong.toInt() + 11
                                    // nextIndex < 0 catches a tick count that overflowed Int. Once
                                    // nextIndex passes the item count, e.g. 31 with 30 items, the
                                    // timer disposes itself.
                                    if (nextIndex < 0 || preSize < nextIndex) {
                                        intervalDisposable?.dispose()
                                    } else {
                                        val tempList = ArrayList<RedPacketChatItemData>()
                                        if (nextIndex <= (preData?.size ?: 0)) {
                                            tempList.addAll(
                                                preData?.subList(0, nextIndex) ?: ArrayList()
                                            )
                                            // addAll copies the subList, so observers get a new
                                            // list instead of a live view of preData.
                                            data.postValue(tempList)
                                        }
                                    }
                                })
                        } else {
                            // With 10 or fewer items, everything is posted at once without a
                            // timer.
                            data.postValue(preData)
                        }
                    } else {
                        // Personal mode: five red-packet items, where the first is also marked
                        // with state "2".
                        repeat(5) {
                            //生成个人红包
                            val bean1 = buildChatItem(true)
                            if (it == 0) {
                                //第一条标记为状态 2
                                bean1?.state = "2"
                            }
                            bean1?.let {
                                preData?.add(it)
                            }
                        }
                        data.postValue(preData)
                    }
                }
            }
        }
    }

    /**
     * Each startChatLoop or addRedBoxData call replaces the whole batch, and the running interval
     * reads it again on every tick.
     */
    private var preData: MutableList<RedPacketChatItemData>? = null
    fun getPreData(): MutableList<RedPacketChatItemData>? {
        return preData
    }

    fun setPreData(preData: MutableList<RedPacketChatItemData>?) {
        this.preData = preData
    }

    /**
     * 开启新的，调起红包
     */
    fun addRedBoxData() {
        // Stops any earlier timer before preData is replaced, so the old timer cannot read the new
        // batch.
        intervalDisposable?.dispose()
        RunUtils.getInstance().run {
            viewModelScope.launch {
                postToIoThread {
                    preData = ArrayList()
                    if (type == "2") {
                        //红包群聊
                        repeat(6) {
                            val randomNumber = Random.nextInt(5)
                            repeat(5) { index ->
                                val bean =
                                    buildChatItem(index == randomNumber)
                                bean?.let {
                                    preData?.add(it)
                                }
                            }
                        }
                    } else {
                        // Personal mode adds one red packet only, so the timer appends it on tick
                        // 0 and disposes on tick 1.
                        val bean1 = buildChatItem(true)
                        bean1?.let {
                            preData?.add(it)
                        }
                    }
                    // interval emits its first tick after one period, so the first item appears
                    // about 1 s after the call. Each tick copies the list currently in data and
                    // appends preData[tick]; with 30 items, ticks 0..29 append and tick 30
                    // disposes.
                    intervalDisposable = Observable.interval(
                        1, TimeUnit.SECONDS
                    ).compose(RxSchedulers.io_io())
                        .subscribe(Consumer { aLong ->
                            val nextIndex: Int = aLong.toInt()
                            val tempList = ArrayList<RedPacketChatItemData>()
                            val preSize = preData?.size ?: 0
                            tempList.let { list ->
                                if (nextIndex < 0 || preSize <= nextIndex) {
                                    intervalDisposable?.dispose()
                                } else {
                                    data.value?.run {
                                        list.addAll(this)
                                    }
                                    preData?.get(nextIndex)?.let {
                                        list.add(it)
                                        data.postValue(list)
                                    }
                                }
                            }
                        })
                }
            }
        }
    }

    /**
     * Remaining lines of the last picked message group, which buildChatItem takes from the front.
     */
    private var currentMsg: MutableList<String>? = null

    /**
     * Passes block a random subset of user_list of size min(20..50, list size), kept in list order
     * rather than draw order.
     */
    fun getRandomPersonal(context: Context?, block: ((ArrayList<RedPacketFakeUser>) -> Unit)?) {
        showLoading(context)
        viewModelScope.launch {
            postToIoThread {
                val fakeUser = taskData?.user_list ?: ArrayList()
                // Returning early on an empty list also keeps randomList from calling nextInt(0),
                // which would throw.
                if (fakeUser.size == 0) {
                    hideLoading()
                    return@postToIoThread
                }
                randomList(fakeUser.size) { numList ->
                    val randomUser = fakeUser.filter {
                        // indexOf returns the index of the first equal element, so users that are
                        // equal in the list are kept or dropped together.
                        numList.contains(fakeUser.indexOf(it))
                    }
                    val result = ArrayList<RedPacketFakeUser>()
                    randomUser.forEach {
                        result.add(it)
                    }
                    block?.invoke(result)
                    hideLoading()
                }
            }
        }
    }

    /**
     * Returns null when taskData is null, user_list is null or empty, or no message line is
     * available.
     */
    private fun buildChatItem(isRed: Boolean): RedPacketChatItemData? {
        var itemData: RedPacketChatItemData? = null
        taskData?.run {
            val userList = user_list?.takeIf { it.isNotEmpty() }?.randomElement()
            var msg: String? = null
            // Lines of one group come out in order across calls. For example, with message
            // [[a,b,c],[d]] and group 0 picked, the next calls yield a, then b, then c before a
            // new group is drawn.
            if ((currentMsg?.size
                    ?: 0) > 0
            ) {
                msg = currentMsg?.get(0)
                currentMsg?.removeAt(0)
            } else {
                message?.takeIf { it.isNotEmpty() }?.apply {
                    currentMsg = ArrayList()
                    // The chosen group is copied, so removeAt on the queue leaves taskData.message
                    // unchanged. An empty group leaves msg null and the item null.
                    currentMsg?.addAll(this[Random.nextInt(this.size)])
                    if ((currentMsg?.size ?: 0) > 0) {
                        msg = currentMsg?.get(0)
                        currentMsg?.removeAt(0)
                    }
                }
            }
            if (userList != null && msg != null) {
                // Every item built here gets state "1"; startChatLoop overrides the first personal
                // item to "2".
                itemData = RedPacketChatItemData(
                    msg ?: "",
                    userList,
                    if (isRed)
                        RedPacketChatItemData.RED_PACK_TYPE
                    else
                        RedPacketChatItemData.TEXT_TYPE,
                    "1"
                )
            }
        }
        return itemData
    }

    fun getTaskData(): RedPacketTaskData? {
        return taskData
    }

    /**
     * Replacing taskData changes the users and messages that later buildChatItem calls use; items
     * already built stay as they are.
     */
    fun setTaskData(taskData: RedPacketTaskData?) {
        this.taskData = taskData
    }

    fun getCurrentMsg(): List<String>? {
        return currentMsg
    }

    fun setCurrentMsg(currentMsg: MutableList<String>?) {
        this.currentMsg = currentMsg
    }

    /**
     * Throws on an empty list; the only caller filters out empty lists first.
     */
    private fun <T> List<T>.randomElement(): T {
        val randomIndex = Random.nextInt(this.size)
        return this[randomIndex]
    }

    /**
     * Disposing stops the interval from posting to data after the ViewModel is cleared.
     */
    public override fun onCleared() {
        super.onCleared()
        loopDisposable?.dispose()
        intervalDisposable?.dispose()
    }

    /**
     * Formats a count of seconds as HH:MM:SS, each part zero-padded to two digits. For example,
     * 3725 gives 1 h with 125 s left, then 2 min and 5 s, so "01:02:05"; 125 gives "00:02:05".
     * Hour counts of 100 or more print all their digits.
     */
    fun parseDataTime(time: Long): String {
        var timeHour: Long = 0
        var timeMinute: Long = 0
        var timeSecond: Long = 0
        val hour: Long = 60 * 60
        var timeRemain: Long
        if (time >= hour) {
            timeHour = time / hour
            timeRemain = time % hour
            if (timeRemain != 0L) {
                if (timeRemain >= 60) {
                    timeMinute = timeRemain / 60
                    timeRemain %= 60
                }
                if (timeRemain != 0L) {
                    timeSecond = timeRemain
                }
            }
        } else {
            timeMinute = time / 60
            timeRemain = time % 60
            if (timeRemain != 0L) {
                timeSecond = timeRemain
            }
        }
        val builder = StringBuilder()
        builder.append(if (timeHour < 10) "0$timeHour" else "$timeHour").append(":")
            .append(if (timeMinute < 10) "0$timeMinute" else "$timeMinute").append(":")
            .append(if (timeSecond < 10) "0$timeSecond" else "$timeSecond")
        return builder.toString()
    }

}
