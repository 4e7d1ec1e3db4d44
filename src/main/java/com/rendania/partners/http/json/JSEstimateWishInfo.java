/*
 * Carries a counsel status code, two counsel time windows and a space choice type as a
 * Serializable bean whose getters and setters read and write the fields directly. The constructor
 * gives the first window -1 at both ends and the second window 0. Callers testing whether a window
 * was ever set must therefore compare against a different value for each window.
 */
package com.rendania.partners.http.json;

import java.io.Serializable;

public class JSEstimateWishInfo implements Serializable {
    protected int counselStatusCode;
    protected int counsel_time_from;
    protected int counsel_time_to;
    protected int secondCounselTimeFrom;
    protected int secondCounselTimeTo;
    /**
     * Not touched by the constructor, so it starts at int's default of 0.
     */
    protected int space_choice_type;

    /**
     * After `new JSEstimateWishInfo()`, getCounsel_time_from() and getCounsel_time_to() return -1,
     * getSecondCounselTimeFrom() and getSecondCounselTimeTo() return 0, and getCounselStatusCode()
     * returns 0. A setter call such as setCounsel_time_from(9) replaces only that one value.
     */
    public JSEstimateWishInfo() {
        this.counsel_time_from = -1;
        this.counsel_time_to = -1;
        this.counselStatusCode = 0;
        this.secondCounselTimeFrom = 0;
        this.secondCounselTimeTo = 0;
    }

    public int getCounselStatusCode() {
        return this.counselStatusCode;
    }

    public int getCounsel_time_from() {
        return this.counsel_time_from;
    }

    public int getCounsel_time_to() {
        return this.counsel_time_to;
    }

    public int getSecondCounselTimeFrom() {
        return this.secondCounselTimeFrom;
    }

    public int getSecondCounselTimeTo() {
        return this.secondCounselTimeTo;
    }

    public int getSpace_choice_type() {
        return this.space_choice_type;
    }

    public void setCounselStatusCode(int counselStatusCode) {
        this.counselStatusCode = counselStatusCode;
    }

    public void setCounsel_time_from(int counsel_time_from) {
        this.counsel_time_from = counsel_time_from;
    }

    public void setCounsel_time_to(int counsel_time_to) {
        this.counsel_time_to = counsel_time_to;
    }

    public void setSecondCounselTimeFrom(int secondCounselTimeFrom) {
        this.secondCounselTimeFrom = secondCounselTimeFrom;
    }

    public void setSecondCounselTimeTo(int secondCounselTimeTo) {
        this.secondCounselTimeTo = secondCounselTimeTo;
    }

    public void setSpace_choice_type(int space_choice_type) {
        this.space_choice_type = space_choice_type;
    }
}
