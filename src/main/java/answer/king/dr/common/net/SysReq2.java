package answer.king.dr.common.net;

import android.content.Context;

import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.request.BaseNetRequst;
import com.xlhd.network.request.RequestCovert;

/**
 * Account requests of the user.
 */
public class SysReq2 extends BaseNetRequst {
    private final SysReqService service = retrofit.create(SysReqService.class);

    public static SysReq2 getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 注销账号: the token is dead afterwards.
     */
    public void cancelUser(Context context, OnServerResponseListener<Object> listener) {
        doRequest(service.cancelUser(RequestCovert.jsonStrCovertRequestBody("{}")), context, 0, listener);
    }

    private SysReq2() {
    }

    public static class Holder {
        public static SysReq2 INSTANCE = new SysReq2();

        private Holder() {
        }
    }
}
