/*
 * Reacts to each broadcast by reading the active network type and then trying to register the
 * user. On Wi-Fi or mobile data, postNoNetEvent may post event 20005 on the event bus, limited by
 * a 100 ms gap and the netTipShown flag; with no network that step is skipped. tryRegister runs on
 * every broadcast but sends a request only when no user id is stored, the agreement flag is set
 * and more than a minute has passed since the last request. All timing and flag state is held in
 * fields of this receiver instance.
 */
package answer.king.dr.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import answer.king.dr.base.bean.HomeStepInfo;
import answer.king.dr.net.CleanRequest;

import com.xlhd.basecommon.model.EventMessage;
import com.xlhd.basecommon.utils.EventBusUtils;
import com.xlhd.basecommon.utils.SharedPrefsUtil;
import com.xlhd.basecommon.utils.TokenUtils;

public class WiFiBroadReceiver extends BroadcastReceiver {

    private static final int NETWORK_NONE = -1;
    private static final int NETWORK_MOBILE = 0;
    private static final int NETWORK_WIFI = 1;
    /**
     * Time of the last registration request; starting at 0 lets the first qualifying call through.
     */
    private long lastRegisterTime = 0;
    /**
     * Once true it stays true, so this instance can no longer post the 20005 event.
     */
    private boolean netTipShown = false;

    /**
     * Set at construction, so a broadcast within 100 ms of creating the receiver posts nothing.
     */
    private long lastNetCheckTime = System.currentTimeMillis();

    /**
     * 判断用户是否已登录（有用户ID），如果没有则请求注册，两次请求至少间隔一分钟
     */
    private void tryRegister(Context context) {
        int token = TokenUtils.getUserID("step_app_ad");
        long currentTime = System.currentTimeMillis();
        if (token <= 0 && SharedPrefsUtil.getBoolean(context, "key_is_agree_agreement", false)) {
            // Example: a request at t=0 blocks a call at t=30 s, and a call at t=61 s sends again.
            if (currentTime - lastRegisterTime > 60 * 1000) {
                lastRegisterTime = currentTime;
                CleanRequest.getInstance().postRegister();
            }
        }
    }

    private void postNoNetEvent(String tengxunAd, String friendsAd) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastNetCheckTime < 100) {
            return;
        }
        HomeStepInfo homeStepInfo = new HomeStepInfo();
        // Reads a newly built HomeStepInfo; lastNetCheckTime only advances when the event is
        // actually posted.
        if (!netTipShown && homeStepInfo.getData().getNetIntegral() == -1) {
            lastNetCheckTime = System.currentTimeMillis();
            EventBusUtils.post(new EventMessage(20005));
        } else {
            netTipShown = true;
        }
    }

    /**
     * 获取当前的网络状态 -1：没有网络 0：移动网络 1：WIFI网络
     *
     * @param context 上下文
     */
    public int getNetWorkState(Context context) {
        //得到连接管理器对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NETWORK_WIFI;
            } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NETWORK_MOBILE;
            }
        } else {
            return NETWORK_NONE;
        }
        // Reached when connected through a type other than Wi-Fi or mobile, which therefore
        // reports the same value as no network.
        return -1;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        int netWorkState = getNetWorkState(context);
        if (netWorkState != NETWORK_NONE) {
            if (netWorkState == NETWORK_MOBILE) {
                postNoNetEvent("WiFiBroadReceiver conn no net work 01", "WiFiBroadReceiver conn no net work 02");
            } else if (netWorkState == NETWORK_WIFI) {
                postNoNetEvent("WiFiBroadReceiver conn no net work 03", "WiFiBroadReceiver conn no net work 04");
            }
        }

        // Runs whatever the network state, including no network.
        tryRegister(context);
    }

}
