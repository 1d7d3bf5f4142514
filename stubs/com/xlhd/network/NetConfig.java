/*
 * Stand-in for the maker's network library (not published): com.xlhd.network.NetConfig, the shared
 * network settings.
 */
package com.xlhd.network;

public class NetConfig {
    /** Test environment: BaseNetRequst then defaults to the test host. */
    public static boolean isDev = false;
    /** The server clock in epoch seconds, from the last Date header (0 until one is read). */
    public static long time = 0;
}
