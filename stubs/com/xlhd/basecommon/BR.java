/*
 * Stand-in for the maker's basecommon library (not published): com.xlhd.basecommon.BR, the
 * data-binding variable ids of that module. The ids equal the app modules' BR ids.
 */
package com.xlhd.basecommon;

public class BR {
    public static final int _all = 0;

    public static final int listener = 2;
}
