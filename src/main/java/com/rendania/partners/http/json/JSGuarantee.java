/*
 * Pairs an int type with a string type_value through plain getters and setters, with no validation
 * of either.
 */
package com.rendania.partners.http.json;

public class JSGuarantee {
    protected int type;
    protected String type_value;

    public int getType() {
        return this.type;
    }

    public String getType_value() {
        return this.type_value;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_value(String type_value) {
        this.type_value = type_value;
    }
}
