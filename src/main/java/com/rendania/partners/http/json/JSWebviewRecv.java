/*
 * Holds one request sent from a web view: an action, a callback name, a URL and title, category
 * codes, an account type and a request type. Each field has a plain getter and setter. The two
 * action constants name known values, but nothing here checks action against them.
 */
package com.rendania.partners.http.json;

public class JSWebviewRecv {
    /**
     * Values that callers can compare getAction() against. Because setAction takes any string,
     * including null, an action outside these two is still stored.
     */
    public static final String ACTION_COMMERCE_INTERIOR = "commerce_interior";
    public static final String ACTION_MY_ESTIMATE = "my_estimate";
    protected String account_type;
    protected String action;
    /**
     * Stored as given. Nothing here checks or escapes it before a caller uses it.
     */
    protected String callback;
    protected String category_code;
    protected String parent_category_code;
    /**
     * Named in camelCase while the other fields use underscores, so code that matches by field
     * name must use "requestType".
     */
    protected String requestType;
    protected String title;
    protected String url;

    public String getAccount_type() {
        return this.account_type;
    }

    public String getAction() {
        return this.action;
    }

    public String getCallback() {
        return this.callback;
    }

    public String getCategory_code() {
        return this.category_code;
    }

    public String getParent_category_code() {
        return this.parent_category_code;
    }

    public String getRequestType() {
        return this.requestType;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setAccount_type(String account_type) {
        this.account_type = account_type;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCallback(String callback) {
        this.callback = callback;
    }

    public void setCategory_code(String category_code) {
        this.category_code = category_code;
    }

    public void setParent_category_code(String parent_category_code) {
        this.parent_category_code = parent_category_code;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
