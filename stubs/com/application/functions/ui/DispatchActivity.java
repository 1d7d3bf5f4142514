/*
 * Stand-in for the maker's library (not published): com.application.functions.ui.DispatchActivity,
 * a trampoline page of that library. The app only tests for it; it is never started here.
 */
package com.application.functions.ui;

import android.app.Activity;

public class DispatchActivity extends Activity {
}
