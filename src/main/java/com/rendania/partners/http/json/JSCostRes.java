/*
 * Carries a cost result on top of JSBased: int amounts, a month string, a list of JSPartnerProduct
 * and a list of JSContract entries.
 */
package com.rendania.partners.http.json;

import java.util.List;

/**
 * Only month_yymm and partner_product have setters; cost, vat, month_fee, expiration_days and the
 * unpaid list, count and sum have getters only, so they read as 0 or null unless assigned directly
 * by subclass or same-package code.
 */
public class JSCostRes extends JSBased {
    protected int cost;
    protected int expiration_days;
    protected int month_fee;
    protected String month_yymm;
    protected List<JSPartnerProduct> partner_product;
    protected List<JSContract> unpaid;
    protected int unpaid_count;
    /**
     * unpaid_sum and unpaid_count are stored on their own; nothing here derives them from the
     * unpaid list.
     */
    protected int unpaid_sum;
    protected int vat;

    public int getCost() {
        return this.cost;
    }

    public int getExpiration_days() {
        return this.expiration_days;
    }

    public int getMonth_fee() {
        return this.month_fee;
    }

    public String getMonth_yymm() {
        return this.month_yymm;
    }

    public List<JSPartnerProduct> getPartner_product() {
        return this.partner_product;
    }

    public List<JSContract> getUnpaid() {
        return this.unpaid;
    }

    public int getUnpaid_count() {
        return this.unpaid_count;
    }

    public int getUnpaid_sum() {
        return this.unpaid_sum;
    }

    public int getVat() {
        return this.vat;
    }

    public void setMonth_yymm(String month_yymm) {
        this.month_yymm = month_yymm;
    }

    public void setPartner_product(List<JSPartnerProduct> partner_product) {
        this.partner_product = partner_product;
    }
}
