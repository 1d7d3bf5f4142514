/*
 * Downloads question background music in batches and fetches questions, the game home index,
 * step-coin info and answer submissions from repositories, handing each result to a
 * caller-supplied callback. Network results arrive through OnServerResponseListener objects. The
 * three fetch methods fall back to a freshly built default object and toast the server message
 * when a response errors or fails ResponseHelper.isQualifed. The three counters are shared between
 * downAllMusic calls and the completion runnables it passes to downMusic, so a new batch starts
 * only after the previous one reports done or two calls have been skipped.
 */
package answer.king.dr.start.viewmodel

import a.quick.answer.ad.network.ResponseHelper

import android.content.Context

import androidx.lifecycle.viewModelScope

import answer.king.dr.base.bean.AnswerGameIndex
import answer.king.dr.base.bean.AnswerGameInfo
import answer.king.dr.base.bean.HomeStepInfo
import answer.king.dr.base.bean.StepCoinInfo
import answer.king.dr.base.extension.showToast
import answer.king.dr.base.manager.MusicLoadManager
import answer.king.dr.base.network.HomeRepository
import answer.king.dr.base.viewmodel.BaseViewModel
import answer.king.dr.common.helper.EventBinder
import answer.king.dr.start.bean.AnsCommitInfo
import answer.king.dr.start.network.AnswerRep

import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.model.BaseResponse

import kotlinx.coroutines.launch

/**
 * 答题游戏业务逻辑类
 */
class AnswerVm : BaseViewModel() {
    /**
     * Number of downloads in the current batch whose completion runnable has run; compared with
     * totalCount to decide whether the batch is done.
     */
    private var downloadedCount = 0
    /**
     * Size of the list that started the current batch; both counters start at 0, so the first
     * downAllMusic call always starts a batch.
     */
    private var totalCount = 0
    /**
     * Consecutive downAllMusic calls skipped while a batch was unfinished; reaching 2 forces a
     * restart on the next call.
     */
    private var retryCount = 0
    fun downAllMusic(context: Context?, list: ArrayList<AnswerGameInfo.ListBean>) {
        viewModelScope.launch {
            try {
                // 上一轮下载未完成时跳过，最多跳过两次后重新下载
                if (retryCount == 2
                    || downloadedCount == totalCount
                ) {
                    // Example: with 5 tracks and 3 finished, the next two calls only raise
                    // retryCount to 1 and 2, and the third starts over here. With an empty list
                    // both counts stay 0, so every later call restarts at once.
                    retryCount = 0
                    totalCount = list.size
                    downloadedCount = 0
                    for (i in list) {
                        // Each download is started without waiting for the previous one, so
                        // completions may arrive in any order.
                        downMusic(
                            context,
                            i.mp3Name,
                            i.resource,
                            downFinishRunnable = Runnable {
                                // Counts completions only; a track that never calls back keeps the
                                // batch unfinished until the retry limit forces a new one.
                                downloadedCount++
                            })
                    }
                } else {
                    retryCount++
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 下载答题背景音
     */
    fun downMusic(
        context: Context?,
        name: String,
        downUrl: String,
        block: ((Int) -> Unit)? = null,
        blockProgress: ((Int) -> Unit)? = null,
        downFinishRunnable: Runnable? = null,
        blockDownFile: ((String, Boolean) -> Unit)? = null
    ) {
        viewModelScope.launch {
            postToIoThread {
                try {
                    // The manager call runs inside postToIoThread, and any exception it throws
                    // there is printed and not rethrown, so callers see the outcome only through
                    // the callbacks passed in.
                    MusicLoadManager.getInstance().downMusicData(
                        context,
                        name,
                        downUrl,
                        block,
                        blockProgress,
                        downFinishRunnable,
                        blockDownFile
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 答案提交
     */
    fun toSubmitAnswer(
        context: Context?,
        questionId: Int?,
        answer: String?,
        block: ((AnsCommitInfo?) -> Unit)? = null
    ) {
        // This showLoading is matched by hideLoading in both the success and the error callback.
        showLoading(context, "提交答案中")
        AnswerRep.instance.toSubmitAnswer(context,
            questionId, answer,
            object : OnServerResponseListener<AnsCommitInfo>() {
                override fun success(
                    code: Int,
                    response: BaseResponse<AnsCommitInfo>?
                ) {
                    hideLoading()
                    if (ResponseHelper.isQualifed(response)) {
                        // A qualified response can still carry null data, which reaches block
                        // unchanged.
                        block?.invoke(response?.data)
                    } else {
                        block?.invoke(null)
                        response?.message
                    }
                }

                // The error path shows the server message but never calls block, unlike the
                // unqualified path above, which passes null.
                override fun error(code: Int, response: BaseResponse<*>?) {
                    hideLoading()
                    response?.code
                    response?.message
                    response?.message?.apply {
                        showToast(this)
                    }
                }
            })
    }

    /**
     * 获取答题游戏问题数据
     */
    fun getAnswerGameQuestionListInfo(
        context: Context?,
        offset: Int,
        block: ((AnswerGameInfo) -> Unit)? = null
    ) {
        showLoading(context, "加载题目中")
        AnswerRep.instance.getAnswerGameQuestionListInfo(context,
            offset,
            object : OnServerResponseListener<AnswerGameInfo>() {
                override fun error(
                    code: Int,
                    response: BaseResponse<*>?
                ) {
                    hideLoading()
                    // On failure, block still receives a default question data object instead of
                    // nothing.
                    block?.invoke(AnswerGameInfo().data)
                    response?.message?.apply {
                        showToast(this)
                    }
                }

                override fun success(
                    code: Int, response: BaseResponse<AnswerGameInfo>?
                ) {
                    hideLoading()
                    if (ResponseHelper.isQualifed(response)) {
                        response?.data?.apply {
                            // When block is set, invoke returns Unit, so apply runs and return
                            // leaves success. When block is null, the chain yields null and
                            // execution falls through to the fallback call and toast below, so the
                            // toast also appears if nobody listens or data is null.
                            block?.invoke(this)?.apply {
                                return
                            }
                        }
                        block?.invoke(AnswerGameInfo().data)
                        response?.message?.apply {
                            showToast(this)
                        }
                    } else {
                        block?.invoke(AnswerGameInfo().data)
                        response?.message?.apply {
                            showToast(this)
                        }
                        response?.message?.apply {

                        }
                    }
                }
            })
    }

    /**
     * 答题游戏数据
     */
    fun getAnswerGameHomeInfo(
        context: Context?,
        block: ((AnswerGameIndex) -> Unit)? = null,
        isShowLoading: Boolean = true
    ) {
        if (isShowLoading) {
            showLoading(context)
        }
        // c is a default question object, and e wraps it as the fallback index handed to block
        // whenever the server result can't be used.
        val c = AnswerGameInfo().data
        val e = AnswerGameIndex().apply {
            question = c
        }
        AnswerRep.instance.getAnswerGameListInfo(context,
            object : OnServerResponseListener<AnswerGameIndex>() {
                override fun success(
                    code: Int, response: BaseResponse<AnswerGameIndex>?
                ) {
                    if (isShowLoading) {
                        hideLoading()
                    }
                    if (ResponseHelper.isQualifed(response)) {
                        response?.data?.apply {
                            // Copies c's list onto the server's question only when c has an
                            // answer_count other than -1 and a non-empty list. The server's
                            // question must be non-null here, since it is dereferenced with !!.
                            if (c!!.answer_count != -1 && c.list != null && c.list.size > 0) {
                                question!!.list = c.list
                            }
                            // Keeps the larger offset: for example, c.offset 3 and server offset 7
                            // gives 7, so the offset never drops below c's value.
                            question!!.offset =
                                c.offset.coerceAtLeast(question!!.offset)
                            block?.invoke(this)?.apply {
                                return
                            }
                        }

                        // Reached for a qualified response with null data, or when block is null,
                        // as in the question-list request.
                        block?.invoke(e)
                        response?.message?.apply {
                            showToast(this)
                        }
                    } else {
                        block?.invoke(e)
                        response?.message?.apply {
                            showToast(this)
                        }
                    }
                }

                override fun error(code: Int, response: BaseResponse<*>?) {
                    if (isShowLoading) {
                        hideLoading()
                    }
                    block?.invoke(e)
                    response?.message?.apply {
                        showToast(this)
                    }
                }
            })
    }

    /**
     * 获取步数金币信息
     */
    fun getStepCoinInfo(
        context: Context?, isCache: Boolean, block: ((HomeStepInfo) -> Unit)? = null
    ) {
        HomeRepository.getInstance().getStepCoinInfo(context, object :
            OnServerResponseListener<StepCoinInfo>() {
            override fun error(code: Int, response: BaseResponse<*>?) {
                // This request uses no loading indicator. On error, block gets a default
                // HomeStepInfo data object.
                block?.invoke(HomeStepInfo().data)
                response?.message?.apply {
                    showToast(this)
                }
                response?.message?.apply {

                }
            }

            override fun success(
                code: Int, response: BaseResponse<StepCoinInfo>?
            ) {
                if (ResponseHelper.isQualifed(response)) {
                    run {
                        response?.data?.apply {
                            // addData() turns the server StepCoinInfo into the HomeStepInfo that
                            // is handed to block.
                            val v = addData()
                            block?.invoke(v)?.apply {
                                // return@run leaves only the run block, so the fallback below is
                                // skipped but navEvent still fires.
                                return@run
                            }
                        }

                        block?.invoke(HomeStepInfo().data)
                    }
                    // Fired for every qualified response, whether block got real data, got the
                    // fallback, or was null.
                    EventBinder.getInstance().navEvent(20059)
                } else {
                    block?.invoke(HomeStepInfo().data)
                    response?.message?.apply {
                        showToast(this)
                    }
                    response?.message?.apply {

                    }
                }
            }
        })
    }
}
