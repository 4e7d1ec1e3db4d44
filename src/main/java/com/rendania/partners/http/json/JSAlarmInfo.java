/*
 * Holds three integer alarm settings, each with its own getter and setter, and any value that was
 * never set reads as 0. The class does not extend JSBased, so it has none of the view flags.
 */
package com.rendania.partners.http.json;

public class JSAlarmInfo {
	protected int market_fee_alarm;
	protected int new_est_alarm;	
	protected int visit_sched_alarm;
	
	public int getMarket_fee_alarm() {
		return market_fee_alarm;
	}
	public int getNew_est_alarm() {
		return new_est_alarm;
	}
	public int getVisit_sched_alarm() {
		return visit_sched_alarm;
	}
	public void setMarket_fee_alarm(int market_fee_alarm) {
		this.market_fee_alarm = market_fee_alarm;
	}
	public void setNew_est_alarm(int new_est_alarm) {
		this.new_est_alarm = new_est_alarm;
	}
	public void setVisit_sched_alarm(int visit_sched_alarm) {
		this.visit_sched_alarm = visit_sched_alarm;
	}
	
	
	
}
