/*
 * Response extending JSBased that exposes an estimate number and memo through getters only.
 */
package com.rendania.partners.http.json;

public class JSMemoRes extends JSBased {
    protected int estimate_no;
    protected String memo;

    public int getEstimate_no() {
        return this.estimate_no;
    }

    public String getMemo() {
        return this.memo;
    }
}
