package com.rendania.partners.http.json;

/**
 * A plan of the partner API's answers; plan_name stays null when absent.
 */
public class JSPlan extends JSBased {
    protected String plan_name;

    public String getPlan_name() {
        return this.plan_name;
    }
}
