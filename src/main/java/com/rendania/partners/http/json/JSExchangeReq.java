/*
 * Request body with an estimate number and a stop code, both fixed by the constructor, with no
 * accessors here.
 */
package com.rendania.partners.http.json;

import kr.co.rendania.zdhttp.json.HttpJson;

public class JSExchangeReq extends HttpJson {
    protected int estimate_no;
    protected int stop_code;

    public JSExchangeReq(int estimate_no, int stop_code) {
        this.estimate_no = estimate_no;
        this.stop_code = stop_code;
    }
}
