/*
 * Single-method callback interface, invoked with no arguments once an action has succeeded.
 */
package answer.king.dr.common.listener;

public interface OnActionSuccessListener {
    /**
     * 操作时间成功
     */
    void success();
}
