package answer.king.dr.rg.countdownred.network

import answer.king.dr.base.bean.SignSuccessInfo
import answer.king.dr.rg.countdownred.bean.CountDownRedPacketBean

import com.xlhd.network.model.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/*
 * 功能描述：倒计时红包相关的网络请求
 */
interface CountDownRedPacketRequestService {
    /**
     * 获取倒计时红包信息
     */
    @GET("gold/info")
    fun getCountDownRedPacketInfo(): Observable<BaseResponse<CountDownRedPacketBean>>?

    /**
     * 领取倒计时红包奖励
     */
    @POST("gold/receive")
    fun getCountDownRedPacketReward(@Body body: RequestBody?): Observable<BaseResponse<SignSuccessInfo>>?
}
