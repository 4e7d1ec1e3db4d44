/*
 * Authentication response that bundles account info, app update info and device setup info. Only
 * device_setup_info can be replaced through a setter.
 */
package com.rendania.partners.http.json;

public class JSAuthRes {
	protected JSAccountInfo account_info; 
	protected JSAppInfo app_update; 
	protected JSDeviceSetupInfo device_setup_info; 
	

	public JSAccountInfo getAccount_info() {
		return account_info;
	}

	public JSAppInfo getApp_update() {
		return app_update;
	}

	public JSDeviceSetupInfo getDevice_setup_info() {
		return device_setup_info;
	}

	public void setDevice_setup_info(JSDeviceSetupInfo device_setup_info) {
		this.device_setup_info = device_setup_info;
	}
	

	
	
}
