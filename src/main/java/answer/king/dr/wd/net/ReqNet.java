/*
 * Singleton Retrofit client for the wallet endpoints. Each public method builds a JSON body or a
 * query map, picks a ReqService call and hands the Observable, the context and a request number to
 * doRequest, which reports back to the listener. The two claim calls send proof of a watched
 * rewarded video. SignAdInfo builds that proof from the preloaded ad, the ad info and a scene
 * number.
 */
package answer.king.dr.wd.net;

import a.quick.answer.ad.model.CacheAdInfoChild;
import a.quick.answer.ad.model.NetAdInfo;

import android.app.Activity;
import android.content.Context;

import answer.king.dr.base.bean.SignAdInfo;
import answer.king.dr.common.model.ReceiveGold;
import answer.king.dr.wd.contants.WdConstants;
import answer.king.dr.wd.model.WdMainRange;
import answer.king.dr.wd.model.WdMainRecord;
import answer.king.dr.wd.model.WdResult;

import com.alibaba.fastjson.JSONObject;
import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.model.BaseResponse;
import com.xlhd.network.request.BaseNetRequst;
import com.xlhd.network.request.RequestCovert;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 提现相关接口. Every reply, whatever its code (a withdrawal answers 62014, 62009...), reaches the
 * listener's success with the request number below; only a failed transport reaches error.
 */
public class ReqNet extends BaseNetRequst {
    /**
     * These request numbers are given back with each reply so that one shared listener can tell
     * the calls apart, so they must stay distinct.
     */
    public static final int WHAT_WD_INFO = 1;
    public static final int WHAT_WITHDRAW = 2;
    public static final int WHAT_HISTORY = 3;
    public static final int WHAT_SMS_CODE = 4;
    public static final int WHAT_BIND_PHONE = 5;
    public static final int WHAT_BIND_AUTH = 6;
    public static final int WHAT_RECEIVE_BOX = 7;
    public static final int WHAT_REBATE = 8;
    /** Ad scenes of the rewarded videos behind the box and the cash-back claims. */
    private static final int SCENE_BOX = 26;
    private static final int SCENE_REBATE = 33;

    /**
     * The proxy is built once per instance from the base class's retrofit, so the singleton uses
     * one service for every call.
     */
    private ReqService service = retrofit.create(ReqService.class);

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily and
     * only once, by the class loader.
     */
    public static class InstanceHolder {
        public static ReqNet instance = new ReqNet();

        private InstanceHolder() {}
    }

    public static ReqNet getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * 提现页信息
     */
    public void getWdInfo(Context context, OnServerResponseListener<WdMainRange> listener) {
        // The call has no body, and the reply's data is parsed as WdMainRange.
        doRequest(service.getWdInfo(), context, WHAT_WD_INFO, listener);
    }

    /**
     * 提现, mode 1 pays coins, 2 the cash balance
     */
    public void postWithdraw(Context context, int mode, double money, OnServerResponseListener<WdResult> listener) {
        JSONObject json = new JSONObject();
        // The mode goes as "type" and money goes as yuan in a double, e.g. mode 2 and 0.3 send
        // {"type":2,"money":0.3}.
        json.put("type", mode);
        json.put("money", money);
        doRequest(service.postWithdraw(body(json)), context, WHAT_WITHDRAW, listener);
    }

    /**
     * 发送验证码
     */
    public void postUserSmsCode(Context context, String phone, OnServerResponseListener<Object> listener) {
        JSONObject json = new JSONObject();
        json.put("phone", phone);
        doRequest(service.postSmsCode(body(json)), context, WHAT_SMS_CODE, listener);
    }

    /**
     * 绑定手机号
     */
    public void phoneBind(Context context, String phone, int code, OnServerResponseListener<Object> listener) {
        JSONObject json = new JSONObject();
        json.put("phone", phone);
        // The code is put into the body as a JSON number, not as text.
        json.put("code", code);
        doRequest(service.bindPhone(body(json)), context, WHAT_BIND_PHONE, listener);
    }

    /**
     * 实名认证
     */
    public void AuthIdBind(Context context, String name, String idCard, OnServerResponseListener<Object> listener) {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("id_card", idCard);
        doRequest(service.bindAuth(body(json)), context, WHAT_BIND_AUTH, listener);
    }

    /**
     * 提现页看视频领金币
     */
    public void postReceiveBox(Context context, CacheAdInfoChild preload, NetAdInfo netAdInfo,
                               OnServerResponseListener<ReceiveGold> listener) {
        // Scene 26 marks the box claim, and adProof serves the rebate the same way with scene 33.
        doRequest(service.postReceiveBox(adProof(preload, netAdInfo, SCENE_BOX)), context, WHAT_RECEIVE_BOX, listener);
    }

    /**
     * 领取提现返利
     */
    public void postGoldWdRebateReceive(Activity activity, CacheAdInfoChild preload, NetAdInfo netAdInfo,
                                        OnServerResponseListener<ReceiveGold> listener) {
        // The Activity is passed on as the Context that doRequest takes.
        doRequest(service.postRebateReceive(adProof(preload, netAdInfo, SCENE_REBATE)), activity, WHAT_REBATE, listener);
    }

    /**
     * 提现记录, cursor -1 for the first page, then the "next" of the last page
     */
    public void getHistory(Context context, int cursor, OnServerResponseListener<WdMainRecord> listener) {
        Map<String, Object> map = new HashMap<>();
        map.put("cursor", cursor);
        // The map entry becomes a query parameter, e.g. ?cursor=-1 for the first page.
        doRequest(service.getHistory(map), context, WHAT_HISTORY, listener);
    }

    private RequestBody adProof(CacheAdInfoChild preload, NetAdInfo netAdInfo, int scene) {
        JSONObject json = new JSONObject();
        // The proof goes under "data", and the arguments other than the two ad objects and the
        // scene are the same for both claims.
        json.put("data", new SignAdInfo().toEncryptedIncentiveAdVideo(preload, netAdInfo, 1, scene, "", 0, 0));
        return body(json);
    }

    private static RequestBody body(JSONObject json) {
        // Removes each backslash-n pair from the serialized JSON, that is every escaped newline
        // inside a string value, before the text is wrapped as the request body.
        return RequestCovert.jsonStrCovertRequestBody(json.toString().replace("\\n", ""));
    }

    /**
     * Each path comes from WdConstants, and every reply is wrapped in BaseResponse with data typed
     * per call.
     */
    public interface ReqService {
        @GET(WdConstants.USER_WITHDRAWAL_INFO)
        Observable<BaseResponse<WdMainRange>> getWdInfo();

        @POST(WdConstants.USER_WITHDRAWAL)
        Observable<BaseResponse<WdResult>> postWithdraw(@Body RequestBody body);

        @POST(WdConstants.USER_SMS_CODE)
        Observable<BaseResponse<Object>> postSmsCode(@Body RequestBody body);

        @POST(WdConstants.USER_BIND_PHONE)
        Observable<BaseResponse<Object>> bindPhone(@Body RequestBody body);

        @POST(WdConstants.USER_BIND_AUTH)
        Observable<BaseResponse<Object>> bindAuth(@Body RequestBody body);

        @POST(WdConstants.GOLD_WD_RECEIVE)
        Observable<BaseResponse<ReceiveGold>> postReceiveBox(@Body RequestBody body);

        @POST(WdConstants.GOLD_WD_REBATE_RECEIVE)
        Observable<BaseResponse<ReceiveGold>> postRebateReceive(@Body RequestBody body);

        /**
         * The map's entries are sent as query parameters of the GET.
         */
        @GET(WdConstants.USER_CASH)
        Observable<BaseResponse<WdMainRecord>> getHistory(@QueryMap Map<String, Object> map);
    }
}
