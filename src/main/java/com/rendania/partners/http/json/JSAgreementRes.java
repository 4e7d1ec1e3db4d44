package com.rendania.partners.http.json;

import java.util.List;

/**
 * Agreement response for one contract whose history uses JSAgreement entries. Unlike
 * JSAgreeListRes, it keeps agreement_status as a String and does not extend JSBased.
 */
public class JSAgreementRes {
	protected String agreement_status; 
	protected String category_code1; 
	protected String category_code2; 
	protected int contract_no; 
	protected String customer; 
	protected List<JSAgreement> history; 
	protected String partner_name; 
	
	/**
	 * Returns agreement_status. The getter spells the name with a double g, so callers must use
	 * this exact name.
	 */
	public String getAggreement_status() {
		return agreement_status;
	}
	public String getCategory_code1() {
		return category_code1;
	}
	public String getCategory_code2() {
		return category_code2;
	}
	public int getContract_no() {
		return contract_no;
	}
	public String getCustomer() {
		return customer;
	}
	public List<JSAgreement> getHistory() {
		return history;
	}
	public String getPartner_name() {
		return partner_name;
	}


}
