// Stands in for TopOn's DeviceInfoCallback (com.anythink.core.api).
package com.anythink.core.api;

public interface DeviceInfoCallback {
    void deviceInfo(String result);
}
