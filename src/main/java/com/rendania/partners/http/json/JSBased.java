package com.rendania.partners.http.json;

/**
 * Boolean state shared by subclasses: isNew starts true and the other three start false.
 * JSContract and JSContractEscrow do not parcel these flags, so rebuilt objects fall back to these
 * defaults.
 */
public abstract class JSBased {
	private boolean isExpand = false;
	private boolean isDisplay = false;
	private boolean isNew = true;
	private boolean isSelected = false;
	
	/**
	 * @return the isDisplay
	 */
	public boolean isDisplay() {
		return isDisplay;
	}
	/**
	 * @return the isExpand
	 */
	public boolean isExpand() {
		return isExpand;
	}
	/**
	 * @return the isNew
	 */
	public boolean isNew() {
		return isNew;
	}
	
	/**
	 * @return the isSelected
	 */
	public boolean isSelected() {
		return isSelected;
	}
	/**
	 * @param isDisplay the isDisplay to set
	 */
	public void setDisplay(boolean isDisplay) {
		this.isDisplay = isDisplay;
	}
	/**
	 * @param isExpand the isExpand to set
	 */
	public void setExpand(boolean isExpand) {
		this.isExpand = isExpand;
	}
	/**
	 * @param isNew the isNew to set
	 */
	public void setNew(boolean isNew) {
		this.isNew = isNew;
	}
	/**
	 * @param isSelected the isSelected to set
	 */
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	

}
