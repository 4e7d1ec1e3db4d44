/*
 * Read-only app update info: a version string, a description and a market URL. There are no
 * setters, so values come only from subclasses, same-package code or reflection-based mapping.
 */
package com.rendania.partners.http.json;

public class JSAppInfo {
	protected String app_version; 
	protected String description; 
	protected String market_url; 
	
	public String getApp_version() {
		return app_version;
	}
	public String getDescription() {
		return description;
	}
	public String getMarket_url() {
		return market_url;
	}
	
	
}
