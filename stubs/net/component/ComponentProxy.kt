/*
 * Stand-in for the component library (not published): net.component.ComponentProxy, the component
 * a host activity hands its lifecycle and input to. This base does nothing and lets the host's
 * own handling run (no base context swap, nothing consumed, no menu).
 */
package net.component

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import androidx.fragment.app.Fragment

open class ComponentProxy {
    open fun onAttachBaseContext(newBase: Context?): Context? = newBase
    open fun dispatchTouchEvent(ev: MotionEvent) {}
    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
    open fun onAttachFragment(fragment: Fragment) {}
    open fun onBackPressed(): Boolean = false
    open fun onConfigurationChanged(newConfig: Configuration) {}
    open fun onCreate(savedInstanceState: Bundle?) {}
    open fun onCreateOptionsMenu(menu: Menu?): Boolean = false
    open fun onDestroy() {}
    open fun onNewIntent(intent: Intent?) {}
    open fun onOptionsItemSelected(item: MenuItem?): Boolean = false
    open fun onPause() {}
    open fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {}
    open fun onPostResume() {}
    open fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {}
    open fun onRestart() {}
    open fun onRestoreInstanceState(savedInstanceState: Bundle?) {}
    open fun onResume() {}
    open fun onSaveInstanceState(outState: Bundle?) {}
    open fun onStart() {}
    open fun onStop() {}
    open fun onSupportNavigateUp(): Boolean = false
    open fun onTrimMemory(level: Int) {}
    open fun onUserInteraction() {}
    open fun onUserLeaveHint() {}
    open fun onWindowFocusChanged(hasFocus: Boolean) {}
}
