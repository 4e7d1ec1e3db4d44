/*
 * Request that carries a denial reason and a more detailed reason, both given to the constructor.
 * Unlike the sibling request classes, its fields are private, so only its own accessors reach
 * them.
 */
package com.rendania.partners.http.json;

import kr.co.rendania.zdhttp.json.HttpJson;

public class JSRejectReasonReq extends HttpJson {
    private String deny_detailed_reason;
    private String deny_reason;

    /**
     * The short reason comes first and the detailed reason second. Both are stored unchanged.
     */
    public JSRejectReasonReq(String deny_reason, String deny_detailed_reason) {
        this.deny_reason = deny_reason;
        this.deny_detailed_reason = deny_detailed_reason;
    }

    public String getDeny_detailed_reason() {
        return this.deny_detailed_reason;
    }

    public String getDeny_reason() {
        return this.deny_reason;
    }

    public void setDeny_detailed_reason(String deny_detailed_reason) {
        this.deny_detailed_reason = deny_detailed_reason;
    }

    public void setDeny_reason(String deny_reason) {
        this.deny_reason = deny_reason;
    }
}
