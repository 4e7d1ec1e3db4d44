/*
 * Holds one response for an estimate list: counters, the assignment expiry hour, a list of
 * JSEstimateV3 items, product and service period details, and a list of JSPlan entries. It is a
 * plain holder with no Parcelable support and no JSBased parent. Values are read and changed only
 * through its fields and accessors.
 */
package com.rendania.partners.http.json;

import java.util.List;

public class JSEstimateListRes {

    protected int total_count;
    protected int total_assign_count;
    protected int assign_count;
    protected int remain_count;
    protected int total_accept;
    protected int total_reject;
    protected int ongoing_count;
    protected int assign_expiration_hour;//배정시간
    /**
     * getList returns this list itself, not a copy, and setList stores the caller's list, so
     * changes made through either side show up in the other. It is null until something sets it.
     */
    protected List<JSEstimateV3> list;

    /**
     * remaining and remain_count are separate fields with separate accessors; neither is computed
     * from the other or from the counts above.
     */
    protected int remaining;
    protected String product_name;

    protected String terms_yn;

    protected String product_terms_yn;

    protected int product_type;
    /**
     * Service dates stay strings; nothing here parses or compares them.
     */
    protected String service_start_date;
    protected String service_end_date;
    /**
     * plan_type is private while the other fields are protected, so subclasses reach it only
     * through getPlan_type and setPlan_type.
     */
    private int plan_type;


    /**
     * No annotation renames any field here, so a reflective JSON mapper matches keys spelled
     * exactly like the field names. That includes the camel-case partnerPlans beside the
     * snake_case rest.
     */
    protected List<JSPlan> partnerPlans;

    public int getAssign_count() {
        return assign_count;
    }

    public int getAssign_expiration_hour() {
        return assign_expiration_hour;
    }

    public List<JSEstimateV3> getList() {
        return list;
    }

    public int getOngoing_count() {
        return ongoing_count;
    }

    public List<JSPlan> getPartnerPlans() {
        return partnerPlans;
    }

    public int getPlan_type() {
        return plan_type;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_terms_yn() {
        return product_terms_yn;
    }

    public int getProduct_type() {
        return product_type;
    }

    public int getRemain_count() {
        return remain_count;
    }

    public int getRemaining() {
        return remaining;
    }

    public String getService_end_date() {
        return service_end_date;
    }

    public String getService_start_date() {
        return service_start_date;
    }

    public int getTotal_accept() {
        return total_accept;
    }

    public int getTotal_assign_count() {
        return total_assign_count;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getTotal_reject() {
        return total_reject;
    }

    public void setAssign_count(int assign_count) {
        this.assign_count = assign_count;
    }

    public void setAssign_expiration_hour(int assign_expiration_hour) {
        this.assign_expiration_hour = assign_expiration_hour;
    }

    public void setList(List<JSEstimateV3> list) {
        this.list = list;
    }

    public void setOngoing_count(int ongoing_count) {
        this.ongoing_count = ongoing_count;
    }

    public void setPartnerPlans(List<JSPlan> partnerPlans) {
        this.partnerPlans = partnerPlans;
    }

    public void setPlan_type(int plan_type) {
        this.plan_type = plan_type;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_terms_yn(String product_terms_yn) {
        this.product_terms_yn = product_terms_yn;
    }

    public void setProduct_type(int product_type) {
        this.product_type = product_type;
    }

    public void setRemain_count(int remain_count) {
        this.remain_count = remain_count;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public void setService_end_date(String service_end_date) {
        this.service_end_date = service_end_date;
    }

    public void setService_start_date(String service_start_date) {
        this.service_start_date = service_start_date;
    }

    public void setTotal_accept(int total_accept) {
        this.total_accept = total_accept;
    }

    public void setTotal_assign_count(int total_assign_count) {
        this.total_assign_count = total_assign_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setTotal_reject(int total_reject) {
        this.total_reject = total_reject;
    }
}
