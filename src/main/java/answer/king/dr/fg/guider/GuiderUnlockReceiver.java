package answer.king.dr.fg.guider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import answer.king.dr.fg.model.Vt;

/**
 * Runs the function-guide scheduler when the user unlocks the screen (source "UnLock"): the next
 * guide whose trigger holds opens in FunctionGuiderActivity.
 */
public class GuiderUnlockReceiver extends BroadcastReceiver {
    private static Context registeredOn;

    /**
     * Registers once per application.
     */
    public static synchronized void register(Context context) {
        if (context == null || context.getApplicationContext() == registeredOn) {
            return;
        }
        registeredOn = context.getApplicationContext();
        ContextCompat.registerReceiver(registeredOn, new GuiderUnlockReceiver(),
                new IntentFilter(Intent.ACTION_USER_PRESENT), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            return;
        }
        Vt vt = new Vt(null);
        vt.from_source = "UnLock";
        vt.start();
    }
}
