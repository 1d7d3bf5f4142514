/*
 * A stateless singleton Runnable whose run method does nothing when called.
 */
package answer.king.dr.start.fragment

object EmptyRunnableC: Runnable {
    override fun run() {

    }
}
