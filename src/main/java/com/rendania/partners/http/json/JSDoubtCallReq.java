/*
 * Builds a request body from an estimate number, a partner id, two phone strings and an outgoing
 * flag, all fixed at construction, and offers a readable multi-line toString.
 */
package com.rendania.partners.http.json;

import kr.co.rendania.zdhttp.json.HttpJson;

public class JSDoubtCallReq extends HttpJson {
    protected int estimate_no;
    /**
     * outgoing_flag is stored as given, and nothing here limits it to particular values.
     */
    protected int outgoing_flag;
    protected int partner_id;
    protected String partner_phone;
    protected String writer_phone;

    public JSDoubtCallReq(int estimate_no, int partner_id, String partner_phone, String writer_phone, int outgoing_flag) {
        this.estimate_no = estimate_no;
        this.partner_id = partner_id;
        this.partner_phone = partner_phone;
        this.writer_phone = writer_phone;
        this.outgoing_flag = outgoing_flag;
    }

    /**
     * Writes one "name : value" line per field in a fixed order; estimate 5 and partner 7, for
     * example, start as "estimate_no : 5\npartner_id : 7", and a null phone prints as "null".
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("estimate_no : ");
        stringBuilder.append(this.estimate_no);
        stringBuilder.append("\npartner_id : ");
        stringBuilder.append(this.partner_id);
        stringBuilder.append("\npartner_phone : ");
        stringBuilder.append(this.partner_phone);
        stringBuilder.append("\nwriter_phone : ");
        stringBuilder.append(this.writer_phone);
        stringBuilder.append("\noutgoing_flag : ");
        stringBuilder.append(this.outgoing_flag);
        return stringBuilder.toString();
    }
}
