package com.rendania.partners.http.json;

public class JSCategory extends JSBased{
	protected String category_code; 
	protected String category_name; 
	/**
	 * seq has no getter; only code, name and parent code are exposed.
	 */
	protected String parent_category_code; 
	protected int seq;
	
	public String getCategory_code() {
		return category_code;
	}

	public String getCategory_name() {
		return category_name;
	}



	public String getParent_category_code() {
		return parent_category_code;
	}

}
