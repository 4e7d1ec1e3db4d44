/*
 * Carries one promotion record as plain fields read through getters. Only epid and view_date have
 * setters, so the other fields can be filled only by code with field access, such as a subclass, a
 * class in this package, or reflection. The three dates are boxed Long, so an absent value stays
 * null instead of becoming zero.
 */
package com.rendania.partners.http.json;

public class JSPromotion extends JSBased {
    protected String action_data;
    protected String description;
    /**
     * A null end, start or view date throws NullPointerException if a caller unboxes it to long.
     */
    protected Long end_date;
    protected int epid;
    protected String image_url;
    protected String landing_menu;
    protected String landing_type;
    protected String promotion_type;
    protected Long start_date;
    protected String subject;
    protected Long view_date;

    public String getAction_data() {
        return this.action_data;
    }

    public String getDescription() {
        return this.description;
    }

    public Long getEnd_date() {
        return this.end_date;
    }

    public int getEpid() {
        return this.epid;
    }

    public String getImage_url() {
        return this.image_url;
    }

    public String getLanding_menu() {
        return this.landing_menu;
    }

    public String getLanding_type() {
        return this.landing_type;
    }

    public String getPromotion_type() {
        return this.promotion_type;
    }

    public Long getStart_date() {
        return this.start_date;
    }

    public String getSubject() {
        return this.subject;
    }

    public Long getView_date() {
        return this.view_date;
    }

    /**
     * epid and view_date are the only fields that callers outside the package can change after the
     * object exists.
     */
    public void setEpid(int epid) {
        this.epid = epid;
    }

    public void setView_date(Long view_date) {
        this.view_date = view_date;
    }
}
