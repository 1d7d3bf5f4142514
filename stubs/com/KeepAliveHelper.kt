/*
 * Stand-in for the maker's keep-alive library (not published): com.KeepAliveHelper, told when the
 * app's keep-alive service starts. Plain stand-in: it starts no extra processes.
 */
package com

import android.app.Service

class KeepAliveHelper {
    companion object {
        fun onMainServiceStart(service: Service) {
        }
    }
}
