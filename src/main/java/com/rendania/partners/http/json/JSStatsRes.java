/*
 * Statistics response: partner and product names, the contract count, the sales total, the
 * assigned estimates and the plan products. Each has a getter and a setter.
 */
package com.rendania.partners.http.json;

import java.util.List;

public class JSStatsRes extends JSBased {
    protected List<JSEstimateV3> assign_list;
    protected String partner_name;
    protected List<JSPartnerProductV3> partner_plan;
    protected String product_name;
    protected int total_contracts;
    /**
     * Kept as a long while total_contracts is an int, so the sales sum can go past the int range.
     */
    protected long total_sales;

    public List<JSEstimateV3> getAssign_list() {
        return this.assign_list;
    }

    public String getPartner_name() {
        return this.partner_name;
    }

    /**
     * The accessor pair is named Plan_product but reads and writes the partner_plan field. Code
     * that works by field name and code that works by accessor name see different keys.
     */
    public List<JSPartnerProductV3> getPlan_product() {
        return this.partner_plan;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public int getTotal_contracts() {
        return this.total_contracts;
    }

    public long getTotal_sales() {
        return this.total_sales;
    }

    public void setAssign_list(List<JSEstimateV3> assign_list) {
        this.assign_list = assign_list;
    }

    public void setPartner_name(String partner_name) {
        this.partner_name = partner_name;
    }

    /**
     * Stores the list by reference, with no copy made.
     */
    public void setPlan_product(List<JSPartnerProductV3> partner_plan) {
        this.partner_plan = partner_plan;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setTotal_contracts(int total_contracts) {
        this.total_contracts = total_contracts;
    }

    public void setTotal_sales(long total_sales) {
        this.total_sales = total_sales;
    }
}
