/*
 * Response that returns the device setup info as a single nested object.
 */
package com.rendania.partners.http.json;

public class JSSetupRes {
    protected JSDeviceSetupInfo device_setup_info;

    public JSDeviceSetupInfo getDevice_setup_info() {
        return this.device_setup_info;
    }

    public void setDevice_setup_info(JSDeviceSetupInfo device_setup_info) {
        this.device_setup_info = device_setup_info;
    }
}
