/*
 * Holds six values (two long fields, two int fields and two strings) behind plain getters and
 * setters, and is marked Serializable so an instance can go through Java object serialization.
 */
package com.rendania.partners.http.json;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's shape;
 * adding, removing or retyping a field changes that value, and instances serialized before the
 * change will no longer read back.
 */
public class JSContractPostScript implements Serializable {
    /**
     * The primitive fields start at 0 and the strings at null, so a getter called before its
     * setter returns those defaults.
     */
    protected long created_at;
    protected int exposed;
    protected int id;
    protected String inspection_status;
    protected long write_at;
    protected String writing_status;

    public long getCreated_at() {
        return this.created_at;
    }

    public int getExposed() {
        return this.exposed;
    }

    public int getId() {
        return this.id;
    }

    public String getInspection_status() {
        return this.inspection_status;
    }

    public long getWrite_at() {
        return this.write_at;
    }

    public String getWriting_status() {
        return this.writing_status;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setExposed(int exposed) {
        this.exposed = exposed;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInspection_status(String inspection_status) {
        this.inspection_status = inspection_status;
    }

    public void setWrite_at(long write_at) {
        this.write_at = write_at;
    }

    public void setWriting_status(String writing_status) {
        this.writing_status = writing_status;
    }
}
