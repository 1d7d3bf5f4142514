package answer.king.dr.common.manager;

import android.content.Context;
import android.text.TextUtils;

import answer.king.dr.common.helper.ResHelper;
import answer.king.dr.common.model.StartInfo;
import answer.king.dr.common.net.SysReq;

import com.google.gson.Gson;
import com.xlhd.basecommon.utils.MMKVUtil;
import com.xlhd.network.listener.OnServerResponseListener;
import com.xlhd.network.model.BaseResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The start config: the server's copy (kept in the store under key_start_info) or, before one has
 * arrived, the local defaults of StartInfo.
 */
public class StartInfoManager {
    private static final String KEY_START_INFO = "key_start_info";
    private StartInfo startInfo;
    private final List<OnRemoteStarInfoLoaded> remoteLoadedListeners = new CopyOnWriteArrayList<>();

    public interface OnRemoteStarInfoLoaded {
        void onRemoteLoaded();
    }

    /**
     * Told when the register and the config after it are done.
     */
    public interface OnConfigCallback {
        void configCallback();
    }

    public static StartInfoManager getInstance() {
        return Holder.INSTANCE;
    }

    public StartInfo getStartInfo() {
        if (startInfo == null) {
            String json = MMKVUtil.get(KEY_START_INFO, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    startInfo = new Gson().fromJson(json, StartInfo.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (startInfo == null) {
            startInfo = new StartInfo();
        }
        return startInfo;
    }

    /**
     * Whether point (1..9) of the new-user guide is on: new_guide_count_down_config lists
     * "point#switch" entries, e.g. "1#1,2#0" turns point 1 on and point 2 off. A point that is
     * not listed is off.
     */
    public boolean getGuidePoIsStart(int point) {
        String config = getStartInfo().new_guide_count_down_config;
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        for (String item : config.split(",")) {
            String[] pair = item.trim().split("#");
            if (pair.length >= 2 && pair[0].trim().equals(String.valueOf(point))) {
                return pair[1].trim().equals("1");
            }
        }
        return false;
    }

    public void registerRemoteStartInfoLoadListener(OnRemoteStarInfoLoaded listener) {
        if (listener != null && !remoteLoadedListeners.contains(listener)) {
            remoteLoadedListeners.add(listener);
        }
    }

    /**
     * Fetches the start config; a good answer replaces the cached one and tells the listeners. The
     * other remote configs (the answer ad schedule and the reward video guide) are refreshed with
     * it.
     */
    public void loadStartInfo(Context context) {
        SysReq.getInstance().getStartInfo(context, new OnServerResponseListener<StartInfo>() {
            @Override
            public void success(int what, BaseResponse<StartInfo> response) {
                if (ResHelper.isQualifedData(response)) {
                    onRemoteStartInfo(response.getData());
                }
            }

            @Override
            public void error(int what, BaseResponse response) {
            }
        });
        GlobalInfoManager.getInstance().refresh();
        RewardCtrInfoManager.getInstance().refreshRewardCtrInfo();
    }

    /**
     * A start config from the server: kept, stored and announced.
     */
    public void onRemoteStartInfo(StartInfo info) {
        if (info == null) {
            return;
        }
        startInfo = info;
        MMKVUtil.set(KEY_START_INFO, new Gson().toJson(info));
        for (OnRemoteStarInfoLoaded listener : remoteLoadedListeners) {
            listener.onRemoteLoaded();
        }
    }

    public static class Holder {
        public static StartInfoManager INSTANCE = new StartInfoManager();

        private Holder() {
        }
    }
}
