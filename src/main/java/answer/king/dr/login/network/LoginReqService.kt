/*
 * Retrofit endpoint declarations for user login, each returning an RxJava Observable of
 * BaseResponse, which LoginRepos hands to doRequest.
 */
package answer.king.dr.login.network

import answer.king.dr.login.LoginInfo

import com.xlhd.network.model.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/*
 * 功能描述：用户登录相关接口
 */
interface LoginReqService {
    /**
     * Each map entry becomes a query parameter of the GET request.
     */
    @GET("user/source")
    fun getUserSource(@QueryMap map: Map<String, String>?): Observable<BaseResponse<String>>?

    //用户注册
    @POST("user/register")
    fun postUserRegister(@Body body: RequestBody?): Observable<BaseResponse<LoginInfo>>?

    //微信绑定
    @POST("user/wx/bind")
    fun wxBind(@Body body: RequestBody?): Observable<BaseResponse<LoginInfo>>?
}
