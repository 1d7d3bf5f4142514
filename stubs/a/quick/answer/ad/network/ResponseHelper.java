// Stands in for the ad SDK's (a.quick.answer.ad) ResponseHelper: reads the app server's answer envelope.
package a.quick.answer.ad.network;

import android.util.Log;

import com.xlhd.network.model.BaseResponse;

public class ResponseHelper {
    /** The envelope code of a successful request. */
    public static final int CODE_SUCCESS = 200;

    /** The request succeeded. */
    public static boolean isQualifed(BaseResponse<?> response) {
        return response != null && response.getCode() == CODE_SUCCESS;
    }

    /** The request succeeded and carries data. */
    public static boolean isQualifedData(BaseResponse<?> response) {
        return isQualifed(response) && response.getData() != null;
    }

    /** An error code a page reported: logged. */
    public static void doErrorCode(int code, String message) {
        Log.w("ResponseHelper", "error " + code + ": " + message);
    }
}
