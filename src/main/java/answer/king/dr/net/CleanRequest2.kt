/*
 * A lazily created singleton for the base URL from CommonUtils.getUrl2. Its Retrofit service is
 * created on first use. getWeatherData builds an optional query map and passes the request, the
 * context and the listener to doRequest.
 */
package answer.king.dr.net

import android.content.Context
import answer.king.dr.common.utils.CommonUtils
import answer.king.dr.model.WeatherInfo
import com.xlhd.basecommon.utils.TokenUtils
import com.xlhd.network.request.BaseNetRequst
import com.xlhd.network.listener.OnServerResponseListener
import com.xlhd.network.model.BaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * Requests of the ad/statistics API (URL2). It shares the token saved at registration.
 */
class CleanRequest2 private constructor() : BaseNetRequst(CommonUtils.getUrl2()) {

    interface Service {
        /**
         * 天气数据，city 为空时按请求方位置
         */
        @GET("weather/data")
        fun getWeatherData(@QueryMap map: Map<String, @JvmSuppressWildcards Any>): Observable<BaseResponse<WeatherInfo>>
    }

    companion object {
        private val INSTANCE: CleanRequest2 by lazy { CleanRequest2() }

        @JvmStatic
        fun getInstance(): CleanRequest2 {
            return INSTANCE
        }
    }

    private val service: Service by lazy { retrofit.create(Service::class.java) }

    fun getToken(): String {
        // Reads the token stored under the same key as CleanRequest.TAG_AD, which registration
        // saves. Until registration succeeds, this returns whatever TokenUtils holds for that key.
        return TokenUtils.get("step_app_ad")
    }

    fun getWeatherData(context: Context?, city: String?, listener: OnServerResponseListener<WeatherInfo>?) {
        val map = HashMap<String, Any>()
        // A null city sends no city parameter at all. An empty string is still sent as a value.
        if (city != null) {
            map["city"] = city
        }
        doRequest(service.getWeatherData(map), context, 0, listener)
    }
}
