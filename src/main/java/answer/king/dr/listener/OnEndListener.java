/*
 * Single-method callback: implementers run onEnd when they are told something finished.
 */
package answer.king.dr.listener;

public interface OnEndListener {

    void onEnd();
}
