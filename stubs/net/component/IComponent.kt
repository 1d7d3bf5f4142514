/*
 * Stand-in for the component library (not published): net.component.IComponent, what a host
 * activity offers to the component (ComponentProxy) attached to it.
 */
package net.component

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.app.AppCompatActivity

interface IComponent {
    val componentContext: Context
    val activity: AppCompatActivity

    fun finishSelf()

    fun setWindowBackgroundDrawable(drawable: Drawable)

    fun setWindowFlags(flags: Int, mask: Int)

    fun unhookProxy()
}
