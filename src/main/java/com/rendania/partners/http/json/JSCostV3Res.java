/*
 * Carries a fuller cost result on top of JSBased, adding commission and manager strings and using
 * JSPlan and JSUnpaid lists; unlike JSCostRes, every field here has both a getter and a setter.
 */
package com.rendania.partners.http.json;

import java.util.List;

public class JSCostV3Res extends JSBased {
    protected String commission_info;
    protected String commission_note;
    protected int expiration_days;
    protected String manager_phone_no;
    /**
     * Amounts are plain ints with no unit or range checks, so negative values are kept as given.
     */
    protected int month_fee;
    /**
     * month_yymm is a string with no format check here.
     */
    protected String month_yymm;
    protected String partner_manager;
    /**
     * The list setters keep the caller's list object, so later additions or removals on that list
     * show up through the getter.
     */
    protected List<JSPlan> plan_list;
    protected int unpaid_count;
    /**
     * unpaid_list, unpaid_count and unpaid_sum are independent fields: setting the list does not
     * update the count or the sum, so a caller that changes one has to set the others to keep them
     * consistent.
     */
    protected List<JSUnpaid> unpaid_list;
    protected int unpaid_sum;

    public String getCommission_info() {
        return this.commission_info;
    }

    public String getCommission_note() {
        return this.commission_note;
    }

    public int getExpiration_days() {
        return this.expiration_days;
    }

    public String getManager_phone_no() {
        return this.manager_phone_no;
    }

    public int getMonth_fee() {
        return this.month_fee;
    }

    public String getMonth_yymm() {
        return this.month_yymm;
    }

    public String getPartner_manager() {
        return this.partner_manager;
    }

    public List<JSPlan> getPlan_list() {
        return this.plan_list;
    }

    public int getUnpaid_count() {
        return this.unpaid_count;
    }

    public List<JSUnpaid> getUnpaid_list() {
        return this.unpaid_list;
    }

    public int getUnpaid_sum() {
        return this.unpaid_sum;
    }

    public void setCommission_info(String commission_info) {
        this.commission_info = commission_info;
    }

    public void setCommission_note(String commission_note) {
        this.commission_note = commission_note;
    }

    public void setExpiration_days(int expiration_days) {
        this.expiration_days = expiration_days;
    }

    public void setManager_phone_no(String manager_phone_no) {
        this.manager_phone_no = manager_phone_no;
    }

    public void setMonth_fee(int month_fee) {
        this.month_fee = month_fee;
    }

    public void setMonth_yymm(String month_yymm) {
        this.month_yymm = month_yymm;
    }

    public void setPartner_manager(String partner_manager) {
        this.partner_manager = partner_manager;
    }

    public void setPlan_list(List<JSPlan> plan_list) {
        this.plan_list = plan_list;
    }

    public void setUnpaid_count(int unpaid_count) {
        this.unpaid_count = unpaid_count;
    }

    public void setUnpaid_list(List<JSUnpaid> unpaid_list) {
        this.unpaid_list = unpaid_list;
    }

    public void setUnpaid_sum(int unpaid_sum) {
        this.unpaid_sum = unpaid_sum;
    }
}
