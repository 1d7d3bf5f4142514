package answer.king.dr;

import static answer.king.dr.ShellSupport.app;
import static answer.king.dr.ShellSupport.run;

import android.provider.Settings;

import answer.king.dr.net.CommonInterceptor;

import com.alibaba.fastjson.JSONObject;
import com.xlhd.basecommon.utils.SharedPrefsUtil;
import com.xlhd.basecommon.utils.TokenUtils;
import com.xlhd.network.model.BaseResponse;
import com.xlhd.network.request.BaseNetRequst;
import com.xlhd.network.request.RequestCovert;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.UUID;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import org.robolectric.shadows.ShadowSystemClock;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Fixtures of the login and withdrawal tests: a new server user for each test, and the server
 * calls that earn coins or use the new-user option first. They go through the app's own signed
 * client, as the app's screens would.
 */
final class WdLoginSupport {

    interface Api {
        @POST("user/register")
        Observable<BaseResponse<Map<String, Object>>> register(@Body RequestBody body);

        @GET("user/info")
        Observable<BaseResponse<Map<String, Object>>> userInfo();

        @GET("user/coin/info")
        Observable<BaseResponse<Map<String, Object>>> coinInfo();

        @POST("gold/once/receive")
        Observable<BaseResponse<Object>> newUserCoins(@Body RequestBody body);

        @POST("v1/question/answer")
        Observable<BaseResponse<Object>> answer(@Body RequestBody body);

        @POST("question/gold/receive")
        Observable<BaseResponse<Object>> quizReward(@Body RequestBody body);

        @POST("user/v1/withdrawal")
        Observable<BaseResponse<Object>> withdraw(@Body RequestBody body);
    }

    private WdLoginSupport() {
    }

    static Api api() {
        return new BaseNetRequst().getRetrofit().create(Api.class);
    }

    /**
     * Sends the call and waits for the reply. The app's client drops a repeat of the same URL
     * within a second, so the clock moves on first.
     */
    static <T> T call(Observable<T> request) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
        return request.blockingFirst();
    }

    static RequestBody body(Object... pairs) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            json.put((String) pairs[i], pairs[i + 1]);
        }
        return RequestCovert.jsonStrCovertRequestBody(json.toString());
    }

    /**
     * A device of its own (Android id, so also its own WeChat ids) and a new server user for it,
     * kept as the app keeps a registered user; nobody is logged in with WeChat yet.
     */
    static int freshUser() {
        forgetEarlierRequests();
        SharedPrefsUtil.putBoolean(app(), "key_is_agree_agreement", true);
        run(300);
        String device = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        BaseResponse<Map<String, Object>> r = call(api().register(body("device_id", device, "version_code", 1,
                "app_channel", 10000, "devices", "")));
        String token = (String) r.getData().get("token");
        int userId = ((Number) r.getData().get("user_id")).intValue();
        TokenUtils.save(token);
        TokenUtils.save("step_app_ad", token);
        TokenUtils.saveUserID(userId);
        TokenUtils.saveUserID("step_app_ad", userId);
        return userId;
    }

    /**
     * The app's client remembers each URL's last request time in a static map, which outlives a
     * test while the fake clock starts again: cleared as a new process would have it.
     */
    @SuppressWarnings("unchecked")
    private static void forgetEarlierRequests() {
        try {
            Field field = CommonInterceptor.class.getDeclaredField("lastRequestTimes");
            field.setAccessible(true);
            ((Map<String, Long>) field.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static int coins() {
        return ((Number) call(api().coinInfo()).getData().get("integral")).intValue();
    }

    static Map<String, Object> userInfo() {
        return call(api().userInfo()).getData();
    }

    /** Answers the first question right `times` times and takes every level-up reward. */
    static void answerAndLevelUp(int times) {
        for (int i = 0; i < times; i++) {
            call(api().answer(body("question_id", 1, "answer", "北京")));
        }
        while (call(api().quizReward(body("data", "", "type", 1))).getCode() == 200) {
            // one claim per level reached
        }
    }
}
