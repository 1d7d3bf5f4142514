/*
 * A RecyclerView that, after start is called, scrolls itself down by 500 pixels every 100 ms on
 * the main thread. It stops on its own once the end of its content is reached. A single Rx
 * interval subscription is kept in disposable; start creates it and stop drops it, so the view can
 * be started again after stopping.
 */
package answer.king.dr.rg.redgroup.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class AutoScrollChatRecyclerView : RecyclerView {
    private var disposable: Disposable? = null

    var lastTargetPosition = 3

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    @SuppressLint("CustomViewStyleable")
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * This is true once the visible extent plus the scroll offset reaches the full content range.
     * For example, extent 800 plus offset 1200 is at least range 2000.
     */
    private fun isAtBottom(): Boolean =
        computeVerticalScrollExtent() + computeVerticalScrollOffset() >= computeVerticalScrollRange()

    fun start() {
        // When a subscription is still live, start does nothing, so repeated calls never stack
        // timers.
        if (disposable != null && !disposable!!.isDisposed) return
        disposable =
            Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (isAtBottom()) {
                        stop()
                        return@subscribe
                    }
                    smoothScrollBy(0, 500)
                }
    }

    fun stop() {
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            disposable = null
        }
    }
}
