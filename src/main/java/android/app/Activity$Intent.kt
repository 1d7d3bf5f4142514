/*
 * Forwards Android activity callbacks to an optional ComponentProxy, so that a separate object can
 * follow this activity's lifecycle, input and results. For most callbacks the superclass runs
 * first and the proxy is told afterwards. In attachBaseContext the proxy may supply a replacement
 * context. In the back and navigate-up callbacks the proxy is asked first and can consume the
 * event. The proxy is a plain mutable field, and unhookProxy clears it, after which every forward
 * is skipped. Through IComponent the class also exposes itself as context and activity and offers
 * window background and flag helpers.
 */
package android.app

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.PersistableBundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.external.KeepSource_LibBase
import net.component.ComponentProxy
import net.component.IComponent

@KeepSource_LibBase
open class `Activity$Intent` : BaseActivity(), IComponent {
    /**
     * Set from outside the class, and cleared only by unhookProxy; while it is null every callback
     * behaves like the plain superclass.
     */
    var proxy: ComponentProxy? = null

    override fun attachBaseContext(newBase: Context?) {
        // A null from the proxy, or no proxy at all, falls back to the context the system passed
        // in.
        val context = proxy?.onAttachBaseContext(newBase) ?: newBase
        super.attachBaseContext(context)
    }


    override fun finishSelf() {
        finish();
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The proxy only observes the touch; its result is ignored, and dispatch always continues
        // through the superclass, whose result is returned.
        proxy?.dispatchTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        super.startActivity(intent, options)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        proxy?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        proxy?.onAttachFragment(fragment)
    }

    override fun onBackPressed() {
        // Only an explicit true consumes the press; a false result or a missing proxy both lead to
        // the default back handling.
        if (proxy?.onBackPressed() != true)
            super.onBackPressed()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        proxy?.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        proxy?.onCreate(savedInstanceState)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        // The superclass result is discarded and only the proxy decides the answer, so with no
        // proxy this returns false.
        return proxy?.onCreateOptionsMenu(menu) ?: false
    }


    override fun onDestroy() {
        super.onDestroy()
        proxy?.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        proxy?.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        super.onOptionsItemSelected(item)
        // As with the options menu, only the proxy's answer counts, and without a proxy the result
        // is false.
        return proxy?.onOptionsItemSelected(item) ?: false
    }

    override fun onPause() {
        super.onPause()
        proxy?.onPause()
    }

    override fun onPostCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onPostCreate(savedInstanceState, persistentState)
        proxy?.onPostCreate(savedInstanceState, persistentState)
    }


    override fun onPostResume() {
        super.onPostResume()
        proxy?.onPostResume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        proxy?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onRestart() {
        super.onRestart()
        proxy?.onRestart()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        proxy?.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        proxy?.onResume()
    }


    override fun onSaveInstanceState(outState: Bundle?, outPersistentState: PersistableBundle?) {
        super.onSaveInstanceState(outState, outPersistentState)
        // Only outState reaches the proxy; the persistable bundle is saved by the superclass
        // alone.
        proxy?.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        proxy?.onStart()
    }

    override fun onStop() {
        super.onStop()
        proxy?.onStop()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Same rule as onBackPressed: default up-navigation runs unless the proxy returns exactly
        // true.
        return if (proxy?.onSupportNavigateUp() == true) true else super.onSupportNavigateUp()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        proxy?.onTrimMemory(level)
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        proxy?.onUserInteraction()
    }

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        proxy?.onUserLeaveHint()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        proxy?.onWindowFocusChanged(hasFocus)
    }

    /**
     * Both IComponent views return this same activity instance.
     */
    override val componentContext: Context
        get() {
            return this
        }
    override val activity: AppCompatActivity
        get() {
            return this
        }

    override fun setWindowBackgroundDrawable(drawable: Drawable){
        window.setBackgroundDrawable(drawable)
    }

    override fun setWindowFlags(flags:Int,mask:Int){
        window.setFlags(flags,mask)
    }

    /**
     * Once this runs, every later callback reaches only the superclass until a new proxy is
     * assigned.
     */
    override fun unhookProxy() {
        proxy = null
    }

    companion object {
        private const val COMPONENT_TAG = "hx.component"
    }
}
