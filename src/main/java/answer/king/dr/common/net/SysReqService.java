package answer.king.dr.common.net;

import answer.king.dr.common.model.GlobalInfo;
import answer.king.dr.common.model.RewardCtrInfo;
import answer.king.dr.common.model.StartInfo;
import answer.king.dr.common.model.VersionInfo;

import com.xlhd.network.model.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Config and account endpoints of the common layer.
 */
public interface SysReqService {

    /** 启动配置 */
    @GET("app/config")
    Observable<BaseResponse<StartInfo>> getStartInfo();

    /** 答题广告节奏 */
    @GET("app/global")
    Observable<BaseResponse<GlobalInfo>> getGlobalInfo();

    /** 模块配置 */
    @GET("module/v1/config")
    Observable<BaseResponse<RewardCtrInfo>> getMc(@Query("type") int type, @Query("id") int id);

    /** 版本更新 */
    @GET("app/version")
    Observable<BaseResponse<VersionInfo>> getVersion(@Query("version_code") int versionCode);

    /** 注销账号 */
    @POST("user/cancel")
    Observable<BaseResponse<Object>> cancelUser(@Body RequestBody body);
}
