/*
 * Alarm policy made of three code and name pairs, for period, sound and type, plus creation and
 * update timestamps, each with a getter and setter. Each pair is two independent fields, so
 * setting a code does not update its name. A caller changing one must set the other as well to
 * keep them in step.
 */
package com.rendania.partners.http.json;

public class JSAlarmPolicy {
	protected String period_code;
	protected String period_name; 
	/**
	 * Both timestamps are primitive longs, so an absent value reads as 0 rather than null, and
	 * callers cannot tell "unset" from a real zero.
	 */
	protected long policy_create_date; 
	protected long policy_update_date; 
	protected String sound_code; 
	protected String sound_name; 
	protected String type_code; 
	protected String type_name; 

	public String getPeriod_code() {
		return period_code;
	}

	public String getPeriod_name() {
		return period_name;
	}

	public long getPolicy_create_date() {
		return policy_create_date;
	}

	public long getPolicy_update_date() {
		return policy_update_date;
	}

	public String getSound_code() {
		return sound_code;
	}

	public String getSound_name() {
		return sound_name;
	}

	public String getType_code() {
		return type_code;
	}

	public String getType_name() {
		return type_name;
	}

	public void setPeriod_code(String period_code) {
		this.period_code = period_code;
	}

	public void setPeriod_name(String period_name) {
		this.period_name = period_name;
	}

	public void setPolicy_create_date(long policy_create_date) {
		this.policy_create_date = policy_create_date;
	}

	public void setPolicy_update_date(long policy_update_date) {
		this.policy_update_date = policy_update_date;
	}

	public void setSound_code(String sound_code) {
		this.sound_code = sound_code;
	}

	public void setSound_name(String sound_name) {
		this.sound_name = sound_name;
	}

	public void setType_code(String type_code) {
		this.type_code = type_code;
	}

	public void setType_name(String type_name) {
		this.type_name = type_name;
	}
	
	

}
