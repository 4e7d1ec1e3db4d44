/*
 * Response holding a list of JSSiteWorkDate entries and a total count. The two are set separately,
 * so nothing ties total_count to the list's size.
 */
package com.rendania.partners.http.json;

import java.util.List;

public class ConstructFileRes {
	protected List<JSSiteWorkDate> site_work_dates;
	protected int total_count;
	
	public List<JSSiteWorkDate> getSite_work_dates() {
		return site_work_dates;
	}
	public int getTotal_count() {
		return total_count;
	}
	public void setSite_work_dates(List<JSSiteWorkDate> site_work_dates) {
		this.site_work_dates = site_work_dates;
	}
	public void setTotal_count(int total_count) {
		this.total_count = total_count;
	}
	
	
}
