/*
 * Page of news results: a list of JSNews plus a total count, each with a plain getter and setter.
 */
package com.rendania.partners.http.json;

import java.util.List;

public class JSNewsListRes {
    protected List<JSNews> list;
    /**
     * Set independently of the list, so it can differ from list.size(); for example, a page of 10
     * items could report a total of 250.
     */
    protected int total_count;

    public List<JSNews> getList() {
        return this.list;
    }

    public int getTotal_count() {
        return this.total_count;
    }

    public void setList(List<JSNews> list) {
        this.list = list;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
