package com.rendania.partners.http.json;

/**
 * A partner product plan of the statistics answer; plan_name stays null when absent.
 */
public class JSPartnerProductV3 extends JSBased {
    protected String plan_name;

    public String getPlan_name() {
        return this.plan_name;
    }
}
