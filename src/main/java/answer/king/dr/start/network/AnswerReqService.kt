/*
 * Declares the Retrofit contract for the answer game: GET calls that load the game index and a
 * page of questions, and POST calls that send a caller-built RequestBody. Paths resolve against
 * the base URL of the Retrofit instance that creates the proxy. Each method returns an RxJava
 * Observable of a BaseResponse around the typed payload. @JvmSuppressWildcards keeps Kotlin from
 * emitting a wildcard value type for the QueryMap, which Retrofit rejects; each map entry becomes
 * one query parameter.
 */
package answer.king.dr.start.network

import answer.king.dr.base.bean.AnswerGameIndex
import answer.king.dr.base.bean.AnswerGameInfo
import answer.king.dr.base.bean.SignSuccessInfo
import answer.king.dr.start.bean.AnsCommitInfo
import answer.king.dr.start.bean.WdPrivilegeInfo

import com.xlhd.network.model.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface AnswerReqService {

    @GET("v1/question/index")
    fun getAnswerGameListInfo(): Observable<BaseResponse<AnswerGameIndex>>?

    @GET("question/list")
    fun getAnswerGameQuestionListInfo(@QueryMap param:Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<AnswerGameInfo>>?

    @POST("v1/gold/guide/receive")
    fun postGoldGuideReceive(@Body body: RequestBody?): Observable<BaseResponse<SignSuccessInfo>>?

    /**
     * 答题获取奖励
     */
    @POST("question/gold/receive")
    fun postAnswerGameGetCoin(@Body body: RequestBody?): Observable<BaseResponse<SignSuccessInfo>>?

    /**
     * 提交答题
     */
    @POST("v1/question/answer")
    fun toSubmitAnswer(@Body body: RequestBody?): Observable<BaseResponse<AnsCommitInfo>>?

    /**
     * 提现权限
     */
    @POST("user/withdrawal/privilege")
    fun postWdPrivilege(@Body body: RequestBody?): Observable<BaseResponse<WdPrivilegeInfo>>?
}
