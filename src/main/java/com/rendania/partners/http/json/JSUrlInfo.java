/*
 * Read-only holder for two information strings, with no setters, so it is filled by direct field
 * access.
 */
package com.rendania.partners.http.json;

public class JSUrlInfo {
    protected String agreement_info;
    protected String privacy_info;

    public String getAgreement_info() {
        return this.agreement_info;
    }

    public String getPrivacy_info() {
        return this.privacy_info;
    }
}
