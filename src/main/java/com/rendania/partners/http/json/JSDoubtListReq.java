/*
 * Wraps a list of JSDoubtReq location entries, together with the estimate number and partner id
 * they belong to, in one request body.
 */
package com.rendania.partners.http.json;

import java.util.List;

import kr.co.rendania.zdhttp.json.HttpJson;

public class JSDoubtListReq extends HttpJson {
    protected List<JSDoubtReq> contractSideGpsInfoRequestList;
    protected int estimate_no;
    protected int partner_id;

    /**
     * The list reference is kept, not copied, so changes the caller makes to it afterwards show up
     * in this request, and a null list is stored as null.
     */
    public JSDoubtListReq(int estimate_no, int partner_id, List<JSDoubtReq> contractSideGpsInfoRequestList) {
        this.estimate_no = estimate_no;
        this.partner_id = partner_id;
        this.contractSideGpsInfoRequestList = contractSideGpsInfoRequestList;
    }
}
