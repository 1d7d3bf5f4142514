/*
 * A stateless singleton Runnable whose run method does nothing when called.
 */
package answer.king.dr.start.fragment

object EmptyRunnableB: Runnable {
    override fun run() {

    }
}
