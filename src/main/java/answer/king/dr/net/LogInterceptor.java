/*
 * Passes each request on unchanged. Only when the app's debug flag is set does it read the request
 * body and a copy of the response body as text. Exceptions from this reading are printed and never
 * change the returned response; an IOException from proceed still propagates. The switch
 * statements have only a default branch, so no URL gets special handling.
 */
package answer.king.dr.net;

import android.text.TextUtils;

import answer.king.dr.app.App;

import com.xlhd.network.request.RequestCovert;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * @Description: 日志拦截
 */
public class LogInterceptor implements Interceptor {

    /**
     * Reads a clone of the buffer, so later consumers can still read the body. It does not force
     * the source to load first, so it sees only the bytes already buffered. The charset is the one
     * the body declares, else UTF-8.
     */
    private void logResponseBody(String url, Response response) throws Exception{
        ResponseBody responseBody = response.body();
        Buffer buffer = responseBody.source().buffer();
        Charset charset = null;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("UTF-8"));
        } else {
            charset = Charset.forName("UTF-8");
        }
        String json = buffer.clone().readString(charset);
        switch (url) {
            default:
                break;
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        try {
            if (App.getInstance().isDebug){
                String url = response.request().url().toString();
                String method = request.method();
                // The banner is added only for a non-empty request body, framing it between two
                // lines of escaped characters.
                String descriptionString = RequestCovert.bodyToString(request.body());
                String printResultBanner = "";
                if (!TextUtils.isEmpty(descriptionString)){
                    printResultBanner = "\n\u2595\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\uffe3\n"
                            + descriptionString
                            + "\n\u2595\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f\uff3f";
                }
                switch (url) {
                    default:
                        break;
                }
                logResponseBody(url, response);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

}
