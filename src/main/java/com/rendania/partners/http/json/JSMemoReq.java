/*
 * Request body carrying an estimate number and memo text, set once by the constructor.
 */
package com.rendania.partners.http.json;

import kr.co.rendania.zdhttp.json.HttpJson;

public class JSMemoReq extends HttpJson {
    protected int estimate_no;
    protected String memo;

    public JSMemoReq(int estimate_no, String memo) {
        this.estimate_no = estimate_no;
        this.memo = memo;
    }
}
