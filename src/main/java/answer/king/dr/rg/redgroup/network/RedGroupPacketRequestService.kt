/*
 * Declares the Retrofit endpoints for red-packet groups, with paths resolved against the creating
 * retrofit's base URL. Two GETs read the group list and the group messages, and two POSTs send a
 * caller-built JSON body to claim coins. Each returns an RxJava Observable of the BaseResponse
 * wrapper.
 */
package answer.king.dr.rg.redgroup.network

import answer.king.dr.base.bean.SignSuccessInfo
import answer.king.dr.rg.redgroup.bean.RedPacketItem
import answer.king.dr.rg.redgroup.bean.RedPacketTaskData

import com.xlhd.network.model.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface RedGroupPacketRequestService {
    @GET("gold/group")
    fun getRedGroupList(): Observable<BaseResponse<List<RedPacketItem>>>?


    @GET("v1/gold/group/message")
    fun getRedGroupChatList(): Observable<BaseResponse<RedPacketTaskData>>?

    @POST("gold/group/receive")
    fun getCoinRedGroupRewardNum(
        @Body requestBody: RequestBody?
    ): Observable<BaseResponse<SignSuccessInfo>>?

    @POST("question/gold/receive")
    fun getAnswerGameGetCoin(
        @Body requestBody: RequestBody?
    ): Observable<BaseResponse<SignSuccessInfo>>?
}
