// Stands in for UMeng APM's crash reporter (com.umeng.umcrash.UMCrash, in the apm SDK beside
// LaunchManager). Accepts the custom logs and reports nothing.
package com.umeng.umcrash;

public class UMCrash {

    public static void generateCustomLog(String log, String type) {
    }

    public static void generateCustomLog(Throwable throwable, String type) {
    }
}
