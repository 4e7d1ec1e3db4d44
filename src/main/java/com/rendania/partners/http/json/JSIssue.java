/*
 * Issue record extending JSBased, with contents, dates, images and a reply. Only reply and
 * update_date have setters, so those two are the fields callers can change after creation.
 */
package com.rendania.partners.http.json;

import java.util.List;

public class JSIssue extends JSBased {
    protected String contents;
    /**
     * Both dates are boxed Long and may be null; getters return them as stored.
     */
    protected Long create_date;
    protected List<JSImage> images;
    protected String reply;
    protected Long update_date;

    public String getContents() {
        return this.contents;
    }

    public Long getCreate_date() {
        return this.create_date;
    }

    public List<JSImage> getImages() {
        return this.images;
    }

    public String getReply() {
        return this.reply;
    }

    public Long getUpdate_date() {
        return this.update_date;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setUpdate_date(Long update_date) {
        this.update_date = update_date;
    }
}
