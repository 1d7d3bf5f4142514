/*
 * An OkHttp interceptor that drops repeats of the same URL within one second, signs and
 * authenticates each outgoing request, and reacts to some response codes. intercept returns a
 * synthetic 429 for a repeat; otherwise it calls signAndProceed. That method appends nonce, time,
 * channel, version, OS version, app id, device id and a sign as query parameters, then adds
 * headers through addAuthHeaders. The Date header of each response updates a static clock offset,
 * which later re-signs use. After the call, 401 clears the stored tokens, 403 restarts with the
 * server message, and 409 triggers a re-sign with server-aligned time.
 */
package answer.king.dr.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import answer.king.dr.app.App;
import answer.king.dr.app.launcher.utils.MD5Util;
import answer.king.dr.base.http.NetSign;
import answer.king.dr.common.CommonConfig;
import answer.king.dr.common.manager.SmantifraudManager;
import answer.king.dr.common.tracking.SysCommonTracking;
import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.common.utils.UniqueDeviceIDUtils;
import answer.king.dr.helper.IntentHelper;

import com.google.gson.Gson;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.basecommon.utils.SystemUtils;
import com.xlhd.basecommon.utils.TokenUtils;
import com.xlhd.lock.utils.SystemHelper;
import com.xlhd.network.NetConfig;
import com.xlhd.network.model.BaseResponse;
import com.xlhd.network.request.RequestCovert;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONObject;

/**
 * @Description: 通用请求参数
 */
public class CommonInterceptor implements Interceptor {

    /**
     * These three values are filled lazily on the first signed request and then kept for this
     * instance, so a change in channel, version or OS shows only in a new interceptor.
     */
    private String channelId;
    private String versionCode;
    private String osVersion;
    /**
     * signRetryCount counts 409 re-signs on this instance since the last reset. Once it reaches
     * maxSignRetries, the next 409 is returned as-is and the count goes back to 0.
     */
    private int maxSignRetries = 3;
    private int signRetryCount = 0;
    private final static String NONCE_KEY = "nonce";
    private final static String TIME_KEY = "time";
    private final static String SIGN_KEY = "sign";
    private final static String C_ID_KEY = "c_id";
    private final static String A_ID_KEY = "a_id";
    private final static String VERSION_CODE_KEY = "version_code";
    private final static String OS_VERSION_KEY = "os_version";
    private final static String DEVICE_KEY = "device";
    private static final String JSON_MEDIA_SUBTYPE = "json";
    private static final String METHOD_POST = "POST";
    private static final String METHOD_GET = "GET";

    private static final String AUTHORIZATION_HEADER = "Authorization";

    private static final String APP_ID_KEY = "app_id";
    /**
     * deviceId is re-read from the Android ID on every intercept and sent as a_id and the DEVICEID
     * header. userId is fetched only while it is <= 0, so once positive it is kept, even after a
     * 401 clears the tokens.
     */
    private String deviceId = "";
    private int userId = 0;
    /**
     * Static, so every instance shares it. Keys are the uppercase MD5 of the full URL including
     * its query; values are the last accepted send time in milliseconds.
     */
    private static Map<String, Long> lastRequestTimes = new ConcurrentHashMap<>();
    /**
     * Holds server seconds minus local seconds, taken from the last Date header. For example,
     * server 1000 and local 970 give 30. hasNetTimeOffset shows that a header was parsed, so a
     * real offset of 0 is not confused with none.
     */
    private static volatile long netTimeOffset = 0;
    private static volatile boolean hasNetTimeOffset = false;

    /**
     * Authorization is the CleanRequest2 token when NetSign.isAdApi matches the URL, otherwise the
     * stored user token. Exceptions are only printed, so the request is still built with whatever
     * headers were added before the failure.
     */
    private Request addAuthHeaders(String url, Request.Builder request){
        try {
            String tokenParams = TokenUtils.get();
            request.addHeader(AUTHORIZATION_HEADER, NetSign.isAdApi(url) ? CleanRequest2.getInstance().getToken() : tokenParams);

            // Only the register, withdrawal and the two bind paths get the extra TOKEN header, and
            // only when SmantifraudManager returns a non-empty id.
            if(url.contains("user/register") || url.contains("user/v1/withdrawal") || url.contains("user/wx/bind") || url.contains("user/bind/phone") ){
                String deviceId = SmantifraudManager.getDeviceId();
                String textData = "======数盟id===" + deviceId;
                if(!TextUtils.isEmpty(deviceId)){
                    request.addHeader("TOKEN", deviceId);
                }
            }
            // This line is outside the if block, so it reads the field deviceId (the Android ID),
            // not the local variable declared above.
            request.addHeader("DEVICEID",  deviceId );
        }catch (Exception e){
            e.printStackTrace();
        }
        return request.build();
    }

    /**
     * Picks the time, computes the sign, appends the common params and the sign to the URL, adds
     * the auth headers and proceeds. It then records the server Date. isSignError only changes how
     * the time is chosen.
     */
    private Response signAndProceed(Request request,
                                    boolean isSignError,
                                    Interceptor.Chain chain,
                                    Context context) throws IOException {

        String url = request.url().toString();
        RequestBody mBody = request.body();
        String nonce = UUID.randomUUID().toString();
        long nowTime;
        // After a clock mismatch or a 409, the time follows the server clock measured at the
        // last Date header, so the signed time matches the server.
        if (isSignError) {
            nowTime = hasNetTimeOffset ? System.currentTimeMillis() / 1000 + netTimeOffset : NetConfig.time;
        } else {
            nowTime = System.currentTimeMillis() / 1000;
        }
        // NetConfig.time can be 0 when no offset was measured, so the code falls back to the local
        // clock rather than signing time 0.
        if (nowTime == 0) {
            nowTime = System.currentTimeMillis() / 1000;
        }
        Request newRequest = request;
        Request.Builder requestBuilder = request.newBuilder();
        //判断post方法 是否是application/json 方式
        boolean isJsonPost = isJsonPost(request);
        if (TextUtils.isEmpty(channelId)) {
            channelId = ""
                    + CommonUtils.getChannelID();
        }
        if (TextUtils.isEmpty(versionCode)) {
            versionCode = "" + SystemUtils.getVersionCode();
        }

        if (TextUtils.isEmpty(osVersion)) {
            osVersion = "" + Build.VERSION.RELEASE;
        }

        String sign = "";
        try {
            // For a JSON POST the body is sent unchanged. The common values are merged only into
            // the parsed copy that is signed, and they reach the server through the query string.
            // If parsing fails, sign stays empty and the fallback below is used.
            if (isJsonPost) {
                // json请求方式，提交时参数做签名处理
                String params = RequestCovert.bodyToString(mBody);
                newRequest = requestBuilder.post(mBody).build();
                JSONObject paramsObj = new JSONObject(params);
                paramsObj.put(NONCE_KEY, nonce);
                paramsObj.put(TIME_KEY, nowTime + "");
                paramsObj.put(C_ID_KEY, channelId + "");
                paramsObj.put(VERSION_CODE_KEY, versionCode + "");
                paramsObj.put(OS_VERSION_KEY, osVersion + "");
                paramsObj.put(APP_ID_KEY, CommonConfig.APPID);
                paramsObj.put(A_ID_KEY, deviceId + "");
                // 进行签名处理
                sign = new NetSign(url)
                        .getNetSign(paramsObj.toString());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 请求方式为GET方式，提交参数在url上面，进行签名处理
        if (newRequest.method().equals(METHOD_GET)) {
            HttpUrl httpUrl = newRequest.url().newBuilder().build();
            Set<String> paramsName = httpUrl.queryParameterNames();
            // A GET with no query parameters skips this branch and gets the fallback sign. The
            // TreeMap hands NetSign the keys sorted alphabetically, whatever their order in the
            // URL.
            if (paramsName.size() > 0) {
                TreeMap<String, String> paramsMap = new TreeMap<>();
                for (String s : paramsName) {
                    String val = httpUrl.queryParameter(s);
                    paramsMap.put(s, val);
                }
                paramsMap.put(NONCE_KEY, nonce);
                paramsMap.put(TIME_KEY, nowTime + "");
                paramsMap.put(C_ID_KEY, channelId + "");
                paramsMap.put(VERSION_CODE_KEY, versionCode + "");
                paramsMap.put(OS_VERSION_KEY, osVersion + "");
                paramsMap.put(APP_ID_KEY, CommonConfig.APPID + "");
                paramsMap.put(A_ID_KEY, deviceId + "");

                sign = new NetSign(url).
                        getNetSign(paramsMap);
            }
        }
        // Covers every remaining case: non-JSON POST, GET without a query, or a failed JSON sign.
        // Here time is put as a number, not a string.
        if(TextUtils.isEmpty(sign)){
            TreeMap<String, Object> paramsMap = new TreeMap<>();
            paramsMap.put(NONCE_KEY, nonce);
            paramsMap.put(TIME_KEY, nowTime);
            paramsMap.put(VERSION_CODE_KEY, versionCode  + "");
            paramsMap.put(C_ID_KEY, (String)  channelId);
            paramsMap.put(OS_VERSION_KEY, osVersion  + "");
            paramsMap.put(APP_ID_KEY, CommonConfig.APPID  + "");
            paramsMap.put(A_ID_KEY, deviceId + "");

            sign = new NetSign(url).getNetSign(paramsMap);
        }

        // A HashMap, so the order of the appended query params is unspecified. All eight keys are
        // appended on every call.
        Map<String, String> params = new HashMap();
        params.put(NONCE_KEY, nonce);
        params.put(TIME_KEY, nowTime + "");
        params.put(VERSION_CODE_KEY, versionCode);
        params.put(C_ID_KEY, channelId);
        params.put(OS_VERSION_KEY, osVersion + "");
        params.put(APP_ID_KEY, CommonConfig.APPID + "");
        params.put(SIGN_KEY, sign);
        params.put(A_ID_KEY, deviceId + "");

        HttpUrl.Builder httpUrlBuilder = newRequest.url().newBuilder();
        newRequest = buildSignedRequest(httpUrlBuilder, requestBuilder, params);
        requestBuilder = newRequest.newBuilder();

        newRequest = addAuthHeaders(url, requestBuilder);
        Response proceed = chain.proceed(newRequest);

        Headers responseHeaders = proceed.headers();

        // Only the first Date header is used. A parse failure leaves NetConfig.time and the offset
        // unchanged; a success also persists the time under "nettime".
        for (int i = 0; i < responseHeaders.size(); i++) {
            String headerName = responseHeaders.name(i);
            if(headerName.equals("Date")){
                try {
                    String strBefore = responseHeaders.value(i);
                    Date d = new Date(strBefore);
                    long timeStamp = d.getTime() / 1000;
                    NetConfig.time = timeStamp;
                    netTimeOffset = timeStamp - System.currentTimeMillis() / 1000;
                    hasNetTimeOffset = true;
                    MMKVUtil.set("nettime", NetConfig.time);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            }
        }
        return proceed;
    }

    /**
     * requestBuilder still carries the original method and body; only the URL is replaced. The
     * method returns null only for an empty map, and signAndProceed always passes eight entries.
     */
    private Request buildSignedRequest(HttpUrl.Builder httpUrlBuilder,
                                       Request.Builder requestBuilder, Map<String, String> params) {

        Request build = null;
        if (params.size() > 0) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // 获取构建整个url地址的builder对象
                httpUrlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            // 拼接请求链接
            HttpUrl newHttpUrl = httpUrlBuilder.build();
            // 通过包装url对象，重新设置Request中的url地址
            build = requestBuilder.url(newHttpUrl).build();
            return build;
        }
        return build;
    }

    /**
     * 判断是否json的post请求
     */
    private boolean isJsonPost(Request req) {
        if (req == null) {
            return false;
        }
        // 判断请求方式
        if (!TextUtils.equals(req.method(), METHOD_POST)) {
            return false;
        }
        RequestBody body = req.body();
        if (body == null) {
            return false;
        }
        // Only the subtype is compared, so for example application/json with a charset parameter
        // still counts as JSON.
        MediaType mediaType = body.contentType();
        if (mediaType == null) {
            return false;
        }
        // 判断请求参数类型
        return TextUtils.equals(mediaType.subtype(),
                JSON_MEDIA_SUBTYPE);
    }

    /**
     * isSignError is true only when NetConfig.time is set and more than 100 s from local time. For
     * example, NetConfig.time 1000 and now 1150 give 150 > 100, so the request is signed with
     * server-aligned time.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        deviceId = UniqueDeviceIDUtils.getAndroidID(BaseCommonUtil.getApp());
        if(userId <= 0){
            userId = TokenUtils.getUserID("step_app_ad");
        }

        Request request = chain.request();
        String urlStr = request.url().toString();
        String md5Key = MD5Util.getUpperMD5Str(urlStr);
        Long lastRequestTime = lastRequestTimes.get(md5Key);
        if (lastRequestTime == null) {
            lastRequestTime = 0L;
        }
        long nowRequestTime = System.currentTimeMillis();
        // 同一url一秒内的重复请求直接返回
        if (nowRequestTime - lastRequestTime < 1000) {
            Protocol PROTOCOL_MY_CUSTOM_REPEAT_REQ = Protocol.HTTP_1_1;
            // The request never reaches the network. The stored time is not refreshed here, so the
            // one-second window counts from the last accepted send.
            return new Response.Builder()
                    .protocol(PROTOCOL_MY_CUSTOM_REPEAT_REQ)
                    .request(request.newBuilder().build())
                    .code(429).message("repeated request")
                    .body(ResponseBody.create(null, ""))
                    .build();
        }
        // The time is recorded before sending, so even a failed or slow call blocks the same URL
        // for one second.
        lastRequestTimes.put(md5Key, nowRequestTime);
        // 进行签名返回
        long currentTime = System.currentTimeMillis() / 1000;
        boolean isSignError = (Math.abs((currentTime - NetConfig.time)) > 100) && (NetConfig.time > 0);
        Response response = signAndProceed(request, isSignError, chain, App.getInstance());

        if (response == null) {
            return null;
        }
        int responseCode = response.code();
        // Both 401 paths return early and skip the registration or launch tracking below. When
        // CommonConfig.isNature() is true, the real response is closed and an empty 401 is
        // returned instead.
        if (responseCode == 401) {
            // 清除本地token信息
            TokenUtils.save("");
            TokenUtils.save("step_app_ad", "");
            if (CommonConfig.isNature()) {
                response.close();
                Protocol PROTOCOL_MY_CUSTOM_REPEAT_REQ = Protocol.HTTP_1_1;
                return new Response.Builder()
                        .protocol(PROTOCOL_MY_CUSTOM_REPEAT_REQ)
                        .request(request.newBuilder().build())
                        .code(401).message("unauthorized")
                        .body(ResponseBody.create(null, ""))
                        .build();
            }
            return response;
        } else if (responseCode == 403) {
            // 封号
            try {
                String msg = "账号异常，已注销";
                try {
                    ResponseBody responseBody = response.body();
                    // Asking for Long.MAX_VALUE buffers the whole body, and the clone is read, so
                    // the bytes stay in the source. If reading or JSON parsing fails, the fixed
                    // default message is kept.
                    responseBody.source().request(Long.MAX_VALUE);
                    Buffer buffer = responseBody.source().buffer();
                    Charset charset = null;
                    MediaType contentType = responseBody.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(Charset.forName("UTF-8"));
                    } else {
                        charset = Charset.forName("UTF-8");
                    }
                    String json = buffer.clone().readString(charset);
                    BaseResponse baseResponse = new Gson().fromJson(json,BaseResponse.class);
                    msg = baseResponse.getMessage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The real response is closed after the restart call and replaced by an empty 403,
                // so callers never see the server body.
                IntentHelper.reStart(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            response.close();
            Protocol PROTOCOL_MY_CUSTOM_REPEAT_REQ = Protocol.HTTP_1_1;
            return new Response.Builder()
                    .protocol(PROTOCOL_MY_CUSTOM_REPEAT_REQ)
                    .request(request.newBuilder().build())
                    .code(403).message("forbidden")
                    .body(ResponseBody.create(null, ""))
                    .build();
        } else if (responseCode == 409) {
            // 签名失败
            if (signRetryCount < maxSignRetries) {
                // Only one re-sign happens per call. The retried response's code is not checked
                // again, so a second 409 goes to the caller and the counter stays raised.
                signRetryCount++;
                response.close();
                response = signAndProceed(request, true, chain, App.getInstance());

            } else {
                signRetryCount = 0;
            }
        } else {
            signRetryCount = 0;
            // 正常访问网络接口
        }

        // 用户id为0且不是注册、天气、广告位、配置、步数同步接口时，在主进程发起注册；否则上报启动
        String url = response.request().url().toString();
        // response.request() is the signed request, so this URL includes the appended query; the
        // contains checks still match on the path.
        if(userId == 0 && !url.contains("user/register") && !url.contains("weather/data")
                && !url.contains("ad/position") && !url.contains("app/config") &&
                !url.contains("walk/sync") && SystemHelper.isMainProcess()){
            CleanRequest.getInstance().postRegister();
        }else{
            SysCommonTracking.startLuach();
        }

        return response;
    }
}
