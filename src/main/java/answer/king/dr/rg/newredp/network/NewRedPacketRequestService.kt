/*
 * Retrofit declaration of the gold/once endpoints, resolved against the repository's retrofit base
 * URL. Each call returns a nullable RxJava Observable of BaseResponse, which
 * NewRedPacketRepository passes straight to doRequest. POST bodies are prebuilt JSON RequestBody
 * objects.
 */
package answer.king.dr.rg.newredp.network

import answer.king.dr.base.bean.SignSuccessInfo
import answer.king.dr.rg.newredp.bean.NewRedPacketCoinNum

import com.xlhd.network.model.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface NewRedPacketRequestService {

    /**
     * Takes no parameters; the result is parsed as NewRedPacketCoinNum.
     */
    @GET("gold/once")
    fun getIsHasNewRedPacket(): Observable<BaseResponse<NewRedPacketCoinNum>>?

    /**
     * 新用户拆红包
     * @param requestBody
     * @return
     */
    @POST("gold/once/receive")
    fun getNewUserRedPacket(@Body requestBody: RequestBody?): Observable<BaseResponse<SignSuccessInfo>>?

    /**
     * 清除新用户红包状态
     * @param requestBody
     * @return
     */
    @POST("gold/once/clear")
    fun setNewUserGetRedPacket(@Body requestBody: RequestBody?): Observable<BaseResponse<Any>>?
}
