package answer.king.dr;

import static answer.king.dr.ShellSupport.app;
import static answer.king.dr.ShellSupport.run;
import static answer.king.dr.ShellSupport.runUntil;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import answer.king.dr.net.CleanRequest;
import answer.king.dr.net.CommonInterceptor;

import com.alibaba.fastjson.JSONObject;
import com.xlhd.basecommon.utils.SharedPrefsUtil;
import com.xlhd.basecommon.utils.TokenUtils;
import com.xlhd.network.model.BaseResponse;
import com.xlhd.network.request.BaseNetRequst;
import com.xlhd.network.request.RequestCovert;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import io.reactivex.Observable;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private WdLoginSupport() {
    }

    /** Starts the activity as the system would and keeps it for closeAll. */
    static <A extends Activity> A open(Class<A> cls, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(cls, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /**
     * Destroys the activities a test opened: a screen left alive would stay on the app's event bus
     * and answer the next test's events.
     */
    static void closeAll() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        OPENED.clear();
    }

    static Api api() {
        return new BaseNetRequst().getRetrofit().create(Api.class);
    }

    /**
     * Sends the call and waits for the reply. The app's client drops a repeat of a URL within a
     * second (real time): the fixture's calls are kept out of that count, before and after.
     */
    static <T> T call(Observable<T> request) {
        forgetEarlierRequests();
        try {
            return request.blockingFirst();
        } finally {
            forgetEarlierRequests();
        }
    }

    static RequestBody body(Object... pairs) {
        JSONObject json = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            json.put((String) pairs[i], pairs[i + 1]);
        }
        return RequestCovert.jsonStrCovertRequestBody(json.toString());
    }

    /**
     * A new server user, kept as the app keeps a registered one, on a device of its own (Android
     * id, so also its own WeChat ids); nobody is logged in with WeChat yet.
     */
    static int freshUser() {
        SharedPrefsUtil.putBoolean(app(), "key_is_agree_agreement", true);
        // The app registers this device first, as at its start; the new user replaces it after.
        // A registration left in flight by an earlier test (its reply went to that test's looper)
        // would hold this one back, and so would that test's recent requests.
        forgetEarlierRequests();
        try {
            Field registering = CleanRequest.class.getDeclaredField("registering");
            registering.setAccessible(true);
            registering.set(CleanRequest.getInstance(), false);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        CleanRequest.getInstance().postRegister();
        if (!runUntil(() -> TokenUtils.getUserID() > 0, 15_000)) {
            throw new AssertionError("device not registered");
        }
        run(500);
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

    /** A user's moment before the next tap: the app's client drops a repeat of a URL within a second. */
    static void userPause() {
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Clears the app client's record of each URL's last request time. */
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
