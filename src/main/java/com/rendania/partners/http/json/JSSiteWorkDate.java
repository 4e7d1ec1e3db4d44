/*
 * Pairs one work date with the site categories recorded for it, which gives a per-date list of
 * JSSiteCategory.
 */
package com.rendania.partners.http.json;

import java.util.List;

public class JSSiteWorkDate {
    /**
     * Null until it is set. The list is stored and returned by reference.
     */
    protected List<JSSiteCategory> site_categories;
    protected long work_date;

    public List<JSSiteCategory> getSite_categories() {
        return this.site_categories;
    }

    public long getWork_date() {
        return this.work_date;
    }

    public void setSite_categories(List<JSSiteCategory> site_categories) {
        this.site_categories = site_categories;
    }

    public void setWork_date(long work_date) {
        this.work_date = work_date;
    }
}
