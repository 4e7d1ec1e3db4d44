/*
 * Login response extending JSBased that exposes an account info object and two strings through
 * getters only.
 */
package com.rendania.partners.http.json;

public class JSLoginRes extends JSBased {
    protected JSAccountInfo account_info;
    protected String zid;
    protected String zid_key;

    public JSAccountInfo getAccount_info() {
        return this.account_info;
    }

    public String getZid() {
        return this.zid;
    }

    public String getZid_key() {
        return this.zid_key;
    }
}
