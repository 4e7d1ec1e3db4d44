/*
 * Request that changes the status of one contract. Both values are set by the constructor and
 * changeable through setters.
 */
package com.rendania.partners.http.json;

import kr.co.rendania.zdhttp.json.HttpJson;

public class JSStreamingUpdateReq extends HttpJson {
    protected int contract_no;
    protected int status;

    /**
     * contract_no comes first and status second. Both are stored as given.
     */
    public JSStreamingUpdateReq(int contract_no, int status) {
        this.contract_no = contract_no;
        this.status = status;
    }

    public int getContract_no() {
        return this.contract_no;
    }

    public int getStatus() {
        return this.status;
    }

    public void setContract_no(int contract_no) {
        this.contract_no = contract_no;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
