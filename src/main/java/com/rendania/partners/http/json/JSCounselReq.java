/*
 * Builds a request body around an estimate number and a status, with each constructor filling a
 * different group of optional fields for one kind of update. Date fields are boxed Long so they
 * can stay null when not given, while int fields fall back to 0.
 */
package com.rendania.partners.http.json;

import android.text.TextUtils;

import kr.co.rendania.zdhttp.json.HttpJson;

public class JSCounselReq extends HttpJson {
    /**
     * The Long date fields stay null unless a constructor sets them; most constructors set one
     * only when the passed value is above 0, so 0 or a negative value leaves it unset.
     */
    protected Long contract_date;
    protected int contract_price;
    protected int counsel_type;
    protected Long end_date;
    protected int estimate_no;
    protected int estimate_price;
    protected Long feedback_date;
    protected Long start_date;
    protected int status;
    protected int std_contract_status;
    protected String stop_reason;
    protected int vat_included;
    protected String budget;
    protected int stop_code;
    protected Long visit_date;

    public JSCounselReq(int estimate_no, int status) {
        this.estimate_no = estimate_no;
        this.status = status;
    }

    public JSCounselReq(int estimate_no, int status, int counsel_type) {
        this.estimate_no = estimate_no;
        this.status = status;
        this.counsel_type = counsel_type;
    }

    /**
     * stop_reason is kept only when TextUtils.isEmpty is false, so both null and "" leave the
     * field null.
     */
    public JSCounselReq(int estimate_no, int status, int stop_code, String stop_reason) {
        this.estimate_no = estimate_no;
        this.status = status;
        this.stop_code = stop_code;
        if (!TextUtils.isEmpty(stop_reason))
            this.stop_reason = stop_reason;
    }

    /**
     * Four int literals such as (1, 2, 3, 4) match both this overload and the (int, int, int,
     * long) one, and the call does not compile; the third argument must be a long to select this
     * one.
     */
    public JSCounselReq(int estimate_no, int status, long feedback_date, int estimate_price) {
        this.estimate_no = estimate_no;
        this.status = status;
        if (feedback_date > 0) {
            this.feedback_date = Long.valueOf(feedback_date);
        }
        this.estimate_price = estimate_price;
    }

    /**
     * Works like the previous constructor but also stores isAdd in vat_included as given.
     */
    public JSCounselReq(int estimate_no, int status, long feedback_date, int estimate_price, int isAdd) {
        this.estimate_no = estimate_no;
        this.status = status;
        if (feedback_date > 0) {
            this.feedback_date = Long.valueOf(feedback_date);
        }
        this.estimate_price = estimate_price;
        this.vat_included = isAdd;
    }

    /**
     * visit_date is set only for values above 0; for example (10, 3, 1, 0L) leaves it null.
     */
    public JSCounselReq(int estimate_no, int status, int counsel_type, long visit_date) {
        this.estimate_no = estimate_no;
        this.status = status;
        this.counsel_type = counsel_type;
        if (visit_date > 0) {
            this.visit_date = Long.valueOf(visit_date);
        }
    }

    /**
     * budget is stored even when it is null or empty, unlike stop_reason in the stop constructor.
     */
    public JSCounselReq(int estimate_no, int status, int counsel_type, long visit_date, String budget) {
        this.estimate_no = estimate_no;
        this.status = status;
        this.counsel_type = counsel_type;
        if (visit_date > 0) {
            this.visit_date = Long.valueOf(visit_date);
        }
        this.budget = budget;
    }

    /**
     * Unlike the other constructors, this one boxes all three dates without a check, so a 0
     * becomes Long 0 rather than null.
     */
    public JSCounselReq(int estimate_no, int status, int price, long contract_date, long start_date, long end_date) {
        this.estimate_no = estimate_no;
        this.status = status;
        this.contract_price = price;
        this.contract_date = Long.valueOf(contract_date);
        this.start_date = Long.valueOf(start_date);
        this.end_date = Long.valueOf(end_date);
    }

    /**
     * stop_code is the only field with a getter, and it returns 0 when any constructor other than
     * the stop one was used.
     */
    public int getStop_code() {
        return stop_code;
    }
}
