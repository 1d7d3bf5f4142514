// Stands in for the ad SDK's common module's data-binding BR (the variable ids of its layouts; the
// same ids as the app modules' BR).
package a.quick.answer.ad.common;

public class BR {
    public static final int _all = 0;

    public static final int flowInfo = 1;
}
