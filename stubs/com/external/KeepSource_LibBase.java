/*
 * Stand-in for the maker's library (not published): com.external.KeepSource_LibBase, a marker that
 * keeps a class from being shrunk. No effect here.
 */
package com.external;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface KeepSource_LibBase {
}
