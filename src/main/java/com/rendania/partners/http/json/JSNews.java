/*
 * News item bean with eight fields, each with one getter and one setter that store values
 * unchanged.
 */
package com.rendania.partners.http.json;

public class JSNews {
    protected String category;
    /**
     * cno and view_cnt are the only int fields; they start at 0 until set.
     */
    protected int cno;
    /**
     * Kept as a String, not a numeric timestamp, so callers must parse it themselves before
     * comparing or sorting dates.
     */
    protected String create_date;
    protected String detail_url;
    protected String subject;
    protected String summary;
    protected String thumbnail_url;
    protected int view_cnt;

    public String getCategory() {
        return this.category;
    }

    public int getCno() {
        return this.cno;
    }

    public String getCreate_date() {
        return this.create_date;
    }

    public String getDetail_url() {
        return this.detail_url;
    }

    public String getSubject() {
        return this.subject;
    }

    public String getSummary() {
        return this.summary;
    }

    public String getThumbnail_url() {
        return this.thumbnail_url;
    }

    public int getView_cnt() {
        return this.view_cnt;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCno(int cno) {
        this.cno = cno;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setThumbnail_url(String thumbnail_url) {
        this.thumbnail_url = thumbnail_url;
    }

    public void setView_cnt(int view_cnt) {
        this.view_cnt = view_cnt;
    }
}
