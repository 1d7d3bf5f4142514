/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package answer.king.dr.common.image.glide;

public class BaseAppGlideModule {
}
