/*
 * Declares Retrofit endpoints, relative to the retrofit base URL, for listing messages from a
 * query map, marking one read from a request body and posting a log report; UserRequest calls the
 * first two.
 */
package answer.king.dr.activity.message.network;

import answer.king.dr.model.NewsInfo;

import com.xlhd.network.model.BaseResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface UserRequestService {
    /**
     * 获取新闻列表
     */
    @GET("user/message/list")
    Observable<BaseResponse<NewsInfo>> getNewsList(
            @QueryMap Map<String, Object> map
    );

    /**
     * 保存阅读
     */
    @POST("user/message/read")
    Observable<BaseResponse> saveNewsRead(@Body RequestBody requestBody);

    @POST("log/report")
    Observable<BaseResponse> postLogReport(@Body RequestBody requestBody);

}
