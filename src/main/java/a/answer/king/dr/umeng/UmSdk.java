package a.answer.king.dr.umeng;

import android.app.Activity;
import android.app.Application;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * The app's wrapper of the UMeng SDKs: statistics (pre-init, then init once the user agreed), the
 * push device token and the third-party sign-in (WeChat) through UMeng share.
 */
public class UmSdk {

    /**
     * Receives the push device token once push registration has answered; an empty token when
     * there is none.
     */
    public interface OnPushAgentListener {
        void bindDeviceResponse(String deviceToken);
    }

    public static class Holder {
        public static UmSdk INSTANCE = new UmSdk();

        private Holder() {
        }
    }

    public static UmSdk getInstance() {
        return Holder.INSTANCE;
    }

    private Application app;
    private String appKey;
    private String messageSecret;
    private String channel;

    private UmSdk() {
    }

    /**
     * Pre-init: keeps the keys and lets the statistics SDK start without collecting anything yet.
     */
    public void preInit(Application app, String appKey, String messageSecret, String channel, boolean isDebug) {
        this.app = app;
        this.appKey = appKey;
        this.messageSecret = messageSecret;
        this.channel = channel;
        try {
            UMConfigure.setLogEnabled(isDebug);
            UMConfigure.preInit(app, appKey, channel);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Full init with the keys given to preInit. This build carries no push agent, so the listener
     * is answered at once with no device token.
     */
    public void init(OnPushAgentListener listener) {
        if (app != null) {
            try {
                UMConfigure.init(app, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, messageSecret);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        if (listener != null) {
            listener.bindDeviceResponse("");
        }
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return UMShareAPI.get(activity).isInstall(activity, platform);
    }

    /** Signs the user in on the platform; the listener gets the user's profile. */
    public void authUserPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, listener);
    }

    /** Drops the platform sign-in. */
    public void deleteAuth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        UMShareAPI.get(activity).deleteOauth(activity, platform, listener);
    }
}
