// Stands in for Baidu's ad activity (com.baidu.mobads.sdk.api.AppActivity). The app only checks
// whether an activity is one; none is ever started here.
package com.baidu.mobads.sdk.api;

import android.app.Activity;

public class AppActivity extends Activity {
}
