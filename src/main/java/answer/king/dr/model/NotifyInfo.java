package answer.king.dr.model;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import answer.king.dr.helper.IntentHelper;
import answer.king.dr.notify.FrontNotifyBroadcastReceiver;

/**
 * Intents of the resident notification. A click is broadcast to FrontNotifyBroadcastReceiver as
 * "CLICKNOTIFICATION_<source>" with source 3000 + type (type 4 gives 3004), which then opens the
 * splash screen with that source; a dismissal is broadcast as "cancel_notification".
 */
public class NotifyInfo {
    public final int type;

    public NotifyInfo(int type) {
        this.type = type;
    }

    public int getSource() {
        return 3000 + type;
    }

    public PendingIntent getPendingIntent(Context context, int requestCode) {
        Intent intent = IntentHelper.getLaucherIntentNotifyInfo(context, getSource());
        return PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public static PendingIntent getCancelPendingIntent(Context context) {
        Intent intent = new Intent(context, FrontNotifyBroadcastReceiver.class);
        intent.setAction(FrontNotifyBroadcastReceiver.CANCEL_NOTIFICATION);
        return PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
