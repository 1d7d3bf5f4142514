package answer.king.dr.common.helper;

import com.xlhd.network.model.BaseResponse;

/**
 * Reads the server's answer envelope.
 */
public class ResHelper {
    /**
     * The envelope code of a successful request.
     */
    public static final int CODE_SUCCESS = 200;

    /**
     * The request succeeded and carries data.
     */
    public static boolean isQualifedData(BaseResponse response) {
        return response != null && response.getCode() == CODE_SUCCESS && response.getData() != null;
    }
}
