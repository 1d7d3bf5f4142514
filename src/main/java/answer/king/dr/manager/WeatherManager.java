/*
 * Fetches weather data and caches it, together with a bitmap of its icon, in a lazily created
 * singleton that uses the application context. init runs only in the main process. With no data
 * cached, it requests data from CleanRequest2 and, on a qualified response, stores it and loads
 * the icon with Glide; with data cached, it only reloads the icon. Failed requests are ignored,
 * and a failed icon load makes FrontNotifyManager show its main notification.
 */
package answer.king.dr.manager;

import a.quick.answer.ad.network.ResponseHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import answer.king.dr.common.utils.CommonUtils;
import answer.king.dr.model.WeatherInfo;
import answer.king.dr.net.CleanRequest2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.xlhd.basecommon.utils.BaseCommonUtil;
import com.xlhd.lock.utils.SystemHelper;
import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.model.BaseResponse;

//天气信息单利
public class WeatherManager {

    private WeatherInfo weatherInfo;
    private Bitmap bitmap;

    private Context context = BaseCommonUtil.getApp();

    /**
     * Called by init after weatherInfo has been assigned. Glide replaces the bitmap
     * asynchronously, so getBitmap may return null or an older image until the load finishes;
     * exceptions are printed and dropped.
     */
    private void loadIcon() {
        if (!CommonUtils.canDoSomething()) {
            return;
        }
        try {
            Glide.with(context).asBitmap().load(weatherInfo.icon).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    bitmap = resource;
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    FrontNotifyManager.getInstance().showMain();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static WeatherManager getInstance() {
        return WeatherHolder.instance;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * When nothing is cached, this starts the request but still returns null, because the data
     * arrives later through the callback.
     */
    public WeatherInfo getWeatherInfo() {

        if (weatherInfo == null) {
            init();
        }
        return weatherInfo;
    }

    public void init() {

        if (!SystemHelper.isMainProcess()) {
            return;
        }

        if (weatherInfo != null) {
            loadIcon();
        } else {

            if (!CommonUtils.canDoSomething()) {
                return;
            }

            loadWeatherData(context, new OnServerResponseListener<WeatherInfo>() {
                @Override
                public void success(int Code, BaseResponse<WeatherInfo> response) {

                    if (ResponseHelper.isQualifedData(response)) {
                        WeatherInfo weatherInfo = response.getData();
                        WeatherManager.getInstance().setWeatherInfo(weatherInfo);
                        loadIcon();
                    }
                }

                @Override
                public void error(int erroCode, BaseResponse errorResponse) {

                }
            });
        }
    }

    public void loadWeatherData(Context context, OnServerResponseListener responseListener) {

        CleanRequest2.getInstance().getWeatherData(this.context, null, responseListener);
    }

    public void setWeatherInfo(WeatherInfo weatherInfo) {
        this.weatherInfo = weatherInfo;
    }

    public static class WeatherHolder {
        public static WeatherManager instance = new WeatherManager();

        private WeatherHolder() {
        }
    }
}
