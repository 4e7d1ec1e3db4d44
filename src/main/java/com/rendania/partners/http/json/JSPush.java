/*
 * Carries one push message: title, body, type, links, badge count and a creation time, with a
 * getter and setter for each. isNotice classifies the message from msg_type alone. The constructor
 * sets defaults so that title and body are never null unless a setter or direct field access makes
 * them so.
 */
package com.rendania.partners.http.json;

import android.text.TextUtils;

public class JSPush extends JSBased {
    protected String action_url;
    protected int badge_count;
    protected String body;
    protected long create_date;
    protected int epid;
    protected String image_url;
    protected String msg_type;
    protected String title;

    /**
     * Sets title and body to empty strings and epid to 0. action_url, image_url and msg_type still
     * start as null, and create_date and badge_count start at 0.
     */
    public JSPush() {
        this.epid = 0;
        this.title = "";
        this.body = "";
    }

    public String getAction_url() {
        return this.action_url;
    }

    public int getBadge_count() {
        return this.badge_count;
    }

    public String getBody() {
        return this.body;
    }

    public long getCreate_date() {
        return this.create_date;
    }

    public int getEpid() {
        return this.epid;
    }

    public String getImage_url() {
        return this.image_url;
    }

    public String getMsg_type() {
        return this.msg_type;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Returns true only when msg_type is exactly "notice", with case counted, so "Notice", null or
     * "" give false. TextUtils.isEmpty runs first so equals is never called on null.
     */
    public boolean isNotice() {
        return (TextUtils.isEmpty(this.msg_type) || !this.msg_type.equals("notice")) ? false : true;
    }

    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public void setBadge_count(int badge_count) {
        this.badge_count = badge_count;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setCreate_date(long create_date) {
        this.create_date = create_date;
    }

    public void setEpid(int epid) {
        this.epid = epid;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
