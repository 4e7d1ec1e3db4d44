/*
 * Read-only product record extending JSBased: nine fields with getters and no setters, so values
 * come only from code outside this class.
 */
package com.rendania.partners.http.json;

public class JSInteriorProduct extends JSBased {
    /**
     * The numeric fields are boxed Integer, so a getter can return null when no value was
     * assigned; callers unboxing them must check first.
     */
    protected Integer additional_fee;
    protected String contents;
    protected Integer default_flag;
    protected String image_url;
    protected String include_category;
    protected Integer min_amount;
    protected Integer product_code;
    protected String product_name;
    protected String thumbnail_url;

    public Integer getAdditional_fee() {
        return this.additional_fee;
    }

    public String getContents() {
        return this.contents;
    }

    public Integer getDefault_flag() {
        return this.default_flag;
    }

    public String getImage_url() {
        return this.image_url;
    }

    public String getInclude_category() {
        return this.include_category;
    }

    public Integer getMin_amount() {
        return this.min_amount;
    }

    public Integer getProduct_code() {
        return this.product_code;
    }

    public String getProduct_name() {
        return this.product_name;
    }

    public String getThumbnail_url() {
        return this.thumbnail_url;
    }
}
