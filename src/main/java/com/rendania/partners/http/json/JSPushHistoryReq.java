/*
 * Builds a request that records a push history entry. The constructor takes all six values at
 * once. title, body, msg_type and the date can be read and changed later. zid and member_no can be
 * set only through the constructor.
 */
package com.rendania.partners.http.json;

import kr.co.rendania.zdhttp.json.HttpJson;

public class JSPushHistoryReq extends HttpJson {
    protected String android_create_date;
    protected String body;
    protected String member_no;
    protected String msg_type;
    protected String title;
    protected String zid;

    /**
     * req_date is stored in android_create_date. Each argument is kept exactly as passed, null
     * included.
     */
    public JSPushHistoryReq(String zid, String member_no, String msg_type, String title, String body, String req_date) {
        this.zid = zid;
        this.member_no = member_no;
        this.msg_type = msg_type;
        this.title = title;
        this.body = body;
        this.android_create_date = req_date;
    }

    public String getAndroid_create_date() {
        return this.android_create_date;
    }

    public String getBody() {
        return this.body;
    }

    public String getMsg_type() {
        return this.msg_type;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAndroid_create_date(String android_create_date) {
        this.android_create_date = android_create_date;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
