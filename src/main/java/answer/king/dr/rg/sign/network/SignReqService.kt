/*
 * Declares the Retrofit calls for sign-in: a GET for the sign list, and POSTs that take a JSON
 * body to sign in or to claim a sign reward. Each path is relative to the base URL of the Retrofit
 * instance that creates the service.
 */
package answer.king.dr.rg.sign.network

import answer.king.dr.base.bean.SignInfo
import answer.king.dr.base.bean.SignSuccessInfo

import com.xlhd.network.model.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SignReqService {

    /**
     * 签到列表
     */
    @get:GET("task/sign/index")
    val signList: Observable<BaseResponse<SignInfo?>?>?

    /**
     * 签到
     */
    @POST("task/sign")
    fun toSign(@Body requestBody: RequestBody?): Observable<BaseResponse<SignSuccessInfo?>?>?


    /**
     * 领取任务奖励
     */
    @POST("task/sign/reward")
    fun toSignTask(@Body requestBody: RequestBody?): Observable<BaseResponse<SignSuccessInfo?>?>?
}
