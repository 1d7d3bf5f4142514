package answer.king.dr.net

import answer.king.dr.base.bean.StepUserInfo
import answer.king.dr.model.LockConfig
import answer.king.dr.model.ModuleConfig
import com.xlhd.network.model.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Paths are relative to the main API base URL.
 */
interface CleanRequestService {
    /**
     * 模块配置，id 为配置编号
     */
    @GET("module/v1/config")
    fun getModuleConfig(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<ModuleConfig>>

    /**
     * 锁屏配置
     */
    @GET("module/v1/lock")
    fun getLockConfig(): Observable<BaseResponse<LockConfig>>

    /**
     * 用户信息
     */
    @GET("user/info")
    fun getUserInfo(): Observable<BaseResponse<StepUserInfo>>
}
