package answer.king.dr.common.net;

import android.content.Context;

import answer.king.dr.common.model.GlobalInfo;
import answer.king.dr.common.model.RewardCtrInfo;
import answer.king.dr.common.model.StartInfo;
import answer.king.dr.common.model.VersionInfo;
import answer.king.dr.common.utils.CommonUtils;

import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.request.BaseNetRequst;

/**
 * Remote configs of the common layer: start config, answer ad schedule, module config and the
 * version check.
 */
public class SysReq extends BaseNetRequst {
    private final SysReqService service = retrofit.create(SysReqService.class);

    public static SysReq getInstance() {
        return Holder.INSTANCE;
    }

    public void getStartInfo(Context context, OnServerResponseListener<StartInfo> listener) {
        doRequest(service.getStartInfo(), context, 0, listener);
    }

    public void getGlobalInfo(Context context, OnServerResponseListener<GlobalInfo> listener) {
        doRequest(service.getGlobalInfo(), context, 0, listener);
    }

    /**
     * The module config of a type and id (18: the reward video guide).
     */
    public void getMc(Context context, int type, int id, OnServerResponseListener<RewardCtrInfo> listener) {
        doRequest(service.getMc(type, id), context, 0, listener);
    }

    public void getVersion(Context context, OnServerResponseListener<VersionInfo> listener) {
        doRequest(service.getVersion(CommonUtils.getVersionCode()), context, 0, listener);
    }

    private SysReq() {
    }

    public static class Holder {
        public static SysReq INSTANCE = new SysReq();

        private Holder() {
        }
    }
}
