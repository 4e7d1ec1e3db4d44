/*
 * Three string alarm settings, each with a getter and setter: the alarm way, the confirm interval
 * and the confirm type. The interval is kept as text rather than a number, so any numeric use
 * needs parsing by the caller.
 */
package com.rendania.partners.http.json;

public class JSAlarmSetup {
	protected String alarm_way; 
	protected String confirm_interval; 
	protected String confirm_type; 

	public String getAlarm_way() {
		return alarm_way;
	}

	public String getConfirm_interval() {
		return confirm_interval;
	}

	public String getConfirm_type() {
		return confirm_type;
	}

	public void setAlarm_way(String alarm_way) {
		this.alarm_way = alarm_way;
	}

	public void setConfirm_interval(String confirm_interval) {
		this.confirm_interval = confirm_interval;
	}

	public void setConfirm_type(String confirm_type) {
		this.confirm_type = confirm_type;
	}
	
	
	
}
