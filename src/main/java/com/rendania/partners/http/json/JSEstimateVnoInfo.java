/*
 * Holds seven values as a plain Serializable bean: each protected field has exactly one getter and
 * one setter that return or replace it with no checks or conversion, so a new object reports Java
 * defaults (0 or null) until its setters run.
 */
package com.rendania.partners.http.json;

import java.io.Serializable;

public class JSEstimateVnoInfo implements Serializable {
    /**
     * aging_day and end_day are the only long fields; the other numeric fields are int, so copying
     * a day value into one of them would need an explicit narrowing cast.
     */
    protected long aging_day;
    protected long end_day;
    protected int end_period;
    /**
     * Stored exactly as passed in; null or any string is kept, since no method here inspects it.
     */
    protected String resue_yn;
    protected String vno;
    protected int vno_id;
    protected int vno_status;

    public long getAging_day() {
        return aging_day;
    }

    public long getEnd_day() {
        return end_day;
    }

    public int getEnd_period() {
        return end_period;
    }

    public String getResue_yn() {
        return resue_yn;
    }

    public String getVno() {
        return vno;
    }

    public int getVno_id() {
        return vno_id;
    }

    public int getVno_status() {
        return vno_status;
    }

    public void setAging_day(long aging_day) {
        this.aging_day = aging_day;
    }

    public void setEnd_day(long end_day) {
        this.end_day = end_day;
    }

    public void setEnd_period(int end_period) {
        this.end_period = end_period;
    }

    public void setResue_yn(String resue_yn) {
        this.resue_yn = resue_yn;
    }

    public void setVno(String vno) {
        this.vno = vno;
    }

    public void setVno_id(int vno_id) {
        this.vno_id = vno_id;
    }

    public void setVno_status(int vno_status) {
        this.vno_status = vno_status;
    }
}
