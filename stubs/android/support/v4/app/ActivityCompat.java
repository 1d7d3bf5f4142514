// Stands in for the support library's ActivityCompat (com.android.support:support-compat), which
// arouter-api 1.5.2 calls to start a routed activity. An AndroidX build has Jetifier rewrite those
// calls to androidx.core; this build runs no Jetifier, so the two calls ARouter makes are handed on
// to androidx.core here.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class ActivityCompat {

    public static void startActivity(Context context, Intent intent, Bundle options) {
        ContextCompat.startActivity(context, intent, options);
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }
}
