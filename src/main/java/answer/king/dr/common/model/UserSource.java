/*
 * Wraps a single int source value as a mutable public field.
 */
package answer.king.dr.common.model;

public class UserSource {

    public int source;
}
