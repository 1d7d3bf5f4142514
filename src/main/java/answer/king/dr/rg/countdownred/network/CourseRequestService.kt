package answer.king.dr.rg.countdownred.network

import answer.king.dr.base.bean.SignSuccessInfo

import com.xlhd.network.model.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/*
 * 功能描述：课程相关的网络请求
 */
interface CourseRequestService {
    /**
     * 领取课程相关金币
     */
    @POST("train/gold/receive")
    fun getCourseTodayReward(@Body body: RequestBody?): Observable<BaseResponse<SignSuccessInfo>>?
}
