/*
 * Stand-in for the maker's network library (not published): com.xlhd.network.request.BaseNetRequst,
 * the base of the app's repositories. A real Retrofit 2 + OkHttp 3 + RxJava 2 client:
 * - base URL: the system property "api.url" when set, else the app's constant
 *   (answer.king.dr.common.constants.CommonConstants URL, or TEST_URL while NetConfig.isDev);
 * - OkHttp carries the app's answer.king.dr.net.CommonInterceptor (signing, auth headers, server
 *   clock) and LogInterceptor;
 * - doRequest subscribes on the io scheduler and hands the envelope to the listener on the main
 *   thread (through the main Looper), with the request id in response.tag.
 */
package com.xlhd.network.request;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import answer.king.dr.common.constants.CommonConstants;
import answer.king.dr.net.CommonInterceptor;
import answer.king.dr.net.LogInterceptor;

import com.google.gson.Gson;
import com.xlhd.network.NetConfig;
import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.model.BaseResponse;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseNetRequst {

    private static final String TAG = "BaseNetRequst";
    /** System property that points the app at another server (tests: the loopback server). */
    public static final String PROPERTY_API_URL = "api.url";

    private static OkHttpClient sClient;
    private static final Map<String, Retrofit> RETROFITS = new ConcurrentHashMap<>();

    protected Retrofit retrofit;

    public BaseNetRequst() {
        this(null);
    }

    /** A repository of another host passes its base URL; null takes the default one. */
    protected BaseNetRequst(String baseUrl) {
        retrofit = getRetrofit(baseUrl == null ? defaultBaseUrl() : baseUrl);
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public static String defaultBaseUrl() {
        String url = System.getProperty(PROPERTY_API_URL);
        if (url == null || url.isEmpty()) {
            url = NetConfig.isDev ? CommonConstants.TEST_URL : CommonConstants.URL;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    private static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(new CommonInterceptor())
                    .addInterceptor(new LogInterceptor())
                    .build();
        }
        return sClient;
    }

    private static Retrofit getRetrofit(String baseUrl) {
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        Retrofit cached = RETROFITS.get(url);
        if (cached == null) {
            cached = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            RETROFITS.put(url, cached);
        }
        return cached;
    }

    /**
     * Sends the request; listener.success gets the server's envelope, listener.error a failure
     * (code: the HTTP status, or -1 without one). Both on the main thread.
     */
    public <T> void doRequest(Observable<BaseResponse<T>> observable, Context context, final int what,
                              final OnServerResponseListener<T> listener) {
        if (observable == null) {
            return;
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<T> response) {
                        if (listener == null) {
                            return;
                        }
                        if (response == null) {
                            listener.error(what, errorResponse(what, null));
                            return;
                        }
                        response.setTag(what);
                        listener.success(what, response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.w(TAG, "request " + what + " failed: " + e);
                        if (listener != null) {
                            listener.error(what, errorResponse(what, e));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Sends the request and hands its result to the returned LiveData on the main thread; a
     * failure gives an envelope as for doRequest's error (the callers observe BaseResponse).
     */
    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> doRequest(Observable<T> observable) {
        final MutableLiveData<T> liveData = new MutableLiveData<>();
        if (observable == null) {
            return liveData;
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(T t) {
                        liveData.setValue(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.w(TAG, "request failed: " + e);
                        liveData.setValue((T) errorResponse(0, e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        return liveData;
    }

    /** The envelope for a failure: the server's own when an HTTP error carries one. */
    private static BaseResponse errorResponse(int what, Throwable e) {
        BaseResponse response = null;
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            try {
                ResponseBody body = http.response() == null ? null : http.response().errorBody();
                if (body != null) {
                    response = new Gson().fromJson(body.string(), BaseResponse.class);
                }
            } catch (Exception ignored) {
                // not an envelope
            }
            if (response == null) {
                response = new BaseResponse();
                response.setCode(http.code());
                response.setMessage(http.message());
            }
        } else {
            response = new BaseResponse();
            response.setCode(-1);
            response.setMessage(e == null ? "empty response" : String.valueOf(e.getMessage()));
        }
        response.setTag(what);
        return response;
    }
}
