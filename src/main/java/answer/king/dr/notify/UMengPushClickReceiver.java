package answer.king.dr.notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import answer.king.dr.helper.IntentHelper;

public class UMengPushClickReceiver extends BroadcastReceiver {

    public static final String UMENG_CLICK = "umeng_push_click";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (TextUtils.equals(action, UMENG_CLICK)) {
            int jump_type = intent.getIntExtra("jump_type", 0);
            String jump_value = intent.getStringExtra("jump_value");
            // Only jump_type 1 is acted on. jump_value must then be an integer string; a
            // null or non-numeric value is ignored.
            if (jump_type == 1) {
                try {
                    IntentHelper.startLauncher(context, Integer.parseInt(jump_value));
                } catch (NumberFormatException ignored) {
                }
            }
        }
    }
}
