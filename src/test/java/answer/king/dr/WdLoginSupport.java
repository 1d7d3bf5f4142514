package answer.king.dr;

import static answer.king.dr.ShellSupport.app;
import static answer.king.dr.ShellSupport.run;

import android.provider.Settings;

import com.alibaba.fastjson.JSONObject;
import com.xlhd.basecommon.utils.SharedPrefsUtil;
import com.xlhd.basecommon.utils.TokenUtils;
import com.xlhd.network.model.BaseResponse;
import com.xlhd.network.request.BaseNetRequst;
import com.xlhd.network.request.RequestCovert;

import java.util.Map;
import java.util.UUID;

import io.reactivex.Observable;
import okhttp3.RequestBody;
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
        SharedPrefsUtil.putBoolean(app(), "key_is_agree_agreement", true);
        run(300);
        String device = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, device);
        BaseResponse<Map<String, Object>> r = api().register(body("device_id", device, "version_code", 1,
                "app_channel", 10000, "devices", "")).blockingFirst();
        String token = (String) r.getData().get("token");
        int userId = ((Number) r.getData().get("user_id")).intValue();
        TokenUtils.save(token);
        TokenUtils.save("step_app_ad", token);
        TokenUtils.saveUserID(userId);
        TokenUtils.saveUserID("step_app_ad", userId);
        return userId;
    }

    static int coins() {
        return ((Number) api().coinInfo().blockingFirst().getData().get("integral")).intValue();
    }

    static Map<String, Object> userInfo() {
        return api().userInfo().blockingFirst().getData();
    }

    /** Answers the first question right `times` times and takes every level-up reward. */
    static void answerAndLevelUp(int times) {
        for (int i = 0; i < times; i++) {
            api().answer(body("question_id", 1, "answer", "北京")).blockingFirst();
        }
        while (api().quizReward(body("data", "", "type", 1)).blockingFirst().getCode() == 200) {
            // one claim per level reached
        }
    }
}
