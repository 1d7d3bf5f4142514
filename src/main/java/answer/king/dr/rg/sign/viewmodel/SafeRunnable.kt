/*
 * Runs the wrapped action, and does nothing when it is null.
 */
package answer.king.dr.rg.sign.viewmodel

class SafeRunnable(private val action: Runnable?) : Runnable {
    override fun run() {
        action?.run()
    }
}
