/*
 * Account details with a nested JSPartner. Only partner has a public setter, so every other field
 * can be changed only by this package or by subclasses. It also inherits the JSBased view flags,
 * where isNew starts true and the rest start false.
 */
package com.rendania.partners.http.json;

public class JSAccountInfo extends JSBased {
	protected String account; 
	protected int account_type;
	protected String member_no; 
	protected String name; 
	protected JSPartner partner;
	/**
	 * A primitive long, so a value that was never set reads as 0 rather than null.
	 */
	protected long password_ch_date; 
	protected int subs_type; 

	
	public String getAccount() {
		return account;
	}

	public int getAccount_type() {
		return account_type;
	}

	public String getMember_no() {
		return member_no;
	}

	public String getName() {
		return name;
	}

	public JSPartner getPartner() {
		return partner;
	}

	public long getPassword_ch_date() {
		return password_ch_date;
	}

	public int getSubs_type() {
		return subs_type;
	}

	public void setPartner(JSPartner partner) {
		this.partner = partner;
	}
}
