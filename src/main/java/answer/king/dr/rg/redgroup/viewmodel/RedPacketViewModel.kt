/*
 * Loads data for the red-packet group screen. getHttpData puts the group list into the data
 * LiveData, and getStepCoinInfo passes step coin info to a callback. Both go through repository
 * singletons with anonymous listeners. Every failure path still produces a result: null in data,
 * or a default from HomeStepInfo().getData() for the callback, often with a toast of the server
 * message.
 */
package answer.king.dr.rg.redgroup.viewmodel

import a.quick.answer.ad.network.ResponseHelper

import android.content.Context

import androidx.lifecycle.MutableLiveData

import answer.king.dr.base.bean.HomeStepInfo
import answer.king.dr.base.bean.StepCoinInfo
import answer.king.dr.base.extension.showToast
import answer.king.dr.base.network.HomeRepository
import answer.king.dr.base.viewmodel.BaseViewModel
import answer.king.dr.common.helper.EventBinder
import answer.king.dr.rg.redgroup.bean.RedPacketGroupListData
import answer.king.dr.rg.redgroup.bean.RedPacketItem
import answer.king.dr.rg.redgroup.network.RedGroupPacketRepository

import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.model.BaseResponse

class RedPacketViewModel : BaseViewModel() {
    /**
     * Observers get null after an error or an unqualified response, so they must handle null. The
     * listeners write with setValue, so they must run on the main thread.
     */
    var data: MutableLiveData<RedPacketGroupListData> = MutableLiveData()

    fun getHttpData(context: Context?) {
        RedGroupPacketRepository.instance
            .getRedGroupList(context, object : OnServerResponseListener<List<RedPacketItem>>() {
                override fun error(code: Int, response: BaseResponse<*>?) {
                    data.value = null

                    showToast(response?.getMessage())
                }

                override fun success(code: Int, response: BaseResponse<List<RedPacketItem>>?) {
                    if (ResponseHelper.isQualifed(response)) {
                        // The list is copied into a mutable list for RedPacketGroupListData. A
                        // response without a data field leaves null.
                        data.value = response?.data?.toMutableList()?.let {
                            RedPacketGroupListData(
                                it
                            )
                        } ?: null
                    } else {
                        data.value = null
                    }
                }
            })
    }

    fun getStepCoinInfo(context: Context?, isCache: Boolean, block: ((HomeStepInfo) -> Unit)? = null) {
        HomeRepository.getInstance().getStepCoinInfo(
            context,
            object : OnServerResponseListener<StepCoinInfo>() {
                override fun error(code: Int, response: BaseResponse<*>?) {
                    // A non-null block is still invoked on error, with the default HomeStepInfo
                    // data, so the caller always gets a value to render.
                    block?.invoke(HomeStepInfo().getData())

                    response?.message?.let {
                        it.showToast()
                    }
                    response?.message
                }

                override fun success(code: Int, response: BaseResponse<StepCoinInfo>?) {
                    if (ResponseHelper.isQualifed(response)) {
                        // This event fires only for qualified responses, and it fires before the
                        // block is called.
                        EventBinder.getInstance().navEvent(20059)
                        // When data or the result of addData is null, execution falls through to
                        // the default value below.
                        response?.data?.addData()?.let {
                            block?.invoke(it)
                                ?: block?.invoke(HomeStepInfo().getData())
                            return
                        }
                        block?.invoke(HomeStepInfo().getData())
                    } else {
                        block?.invoke(HomeStepInfo().getData())
                        response?.message?.let {
                            it.showToast()
                        }
                        response?.message
                    }
                }
            })
    }
}
