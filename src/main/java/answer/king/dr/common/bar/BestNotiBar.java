package answer.king.dr.common.bar;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import answer.king.dr.common.model.BarInfo;

import com.xlhd.basecommon.utils.BaseCommonUtil;

/**
 * The reminder bar in the notification area. The app supplies what opens on a tap and the
 * withdrawal text through OnBarListener; the bar is taken away when the user came in through it.
 */
public class BestNotiBar {
    private OnBarListener mOnBarListener;

    public interface OnBarListener {
        PendingIntent getContentIntent();

        String getWdDesc();
    }

    public static BestNotiBar getInstance() {
        return Holder.INSTANCE;
    }

    public void preInit(OnBarListener onBarListener) {
        this.mOnBarListener = onBarListener;
    }

    public void cancelBar() {
        try {
            NotificationManager manager = (NotificationManager) BaseCommonUtil.getApp()
                    .getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancel(BarInfo.NOTIFICATION_ID_TIMING);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BestNotiBar() {
    }

    public static class Holder {
        public static BestNotiBar INSTANCE = new BestNotiBar();

        private Holder() {
        }
    }
}
