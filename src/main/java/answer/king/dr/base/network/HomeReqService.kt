package answer.king.dr.base.network

import answer.king.dr.base.bean.SignSuccessInfo
import answer.king.dr.base.bean.StepCoinInfo
import com.xlhd.network.model.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The wallet and the reward claims of the home pages.
 */
interface HomeReqService {

    /**
     * 金币、现金、提现额度
     */
    @GET("user/coin/info")
    fun getStepCoinInfo(): Observable<BaseResponse<StepCoinInfo>>

    /**
     * 新人引导领取
     */
    @POST("v1/gold/guide/receive")
    fun getGoldGuideReceive(@Body body: RequestBody): Observable<BaseResponse<SignSuccessInfo?>>

    /**
     * 成语红包/金币领取
     */
    @POST("gold/idiom/receive")
    fun getIdiomCoinGetReward(@Body body: RequestBody): Observable<BaseResponse<SignSuccessInfo?>>

    /**
     * 看视频领金币
     */
    @POST("gold/video/receive")
    fun getGoldVideoReceive(@Body body: RequestBody): Observable<BaseResponse<SignSuccessInfo?>>
}
