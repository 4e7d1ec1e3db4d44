package com.rendania.partners.http.json;

import java.util.List;

/**
 * Agreement list result for one contract: a status, two category codes, customer and partner
 * names, and the history as JSAgreeHistroy entries. Every field is exposed only through getters,
 * and the class carries the inherited JSBased flags.
 */
public class JSAgreeListRes extends JSBased {
	protected int agreement_status; 
	protected String category_code1; 
	protected String category_code2; 
	protected int contract_no; 
	protected String customer; 
	/**
	 * Stays null until filled, so callers that iterate over it must handle null.
	 */
	protected List<JSAgreeHistroy> history; 
	protected String partner_name; 

	public int getAgreement_status() {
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

	public List<JSAgreeHistroy> getHistory() {
		return history;
	}

	public String getPartner_name() {
		return partner_name;
	}
}
