// Stands in for UMeng APM's LaunchManager (com.efs.sdk.launch): start-up time tracing. Accepts the
// calls and reports nothing.
package com.efs.sdk.launch;

import android.app.Application;

public class LaunchManager {

    public static void onTraceApp(Application app, String point, boolean isStart) {
    }
}
