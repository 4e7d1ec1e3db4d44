/*
 * Describes one image attached to an estimate: names, file type, two URLs, a sequence number, and
 * create and update dates, each with a plain getter and setter.
 */
package com.rendania.partners.http.json;

import java.io.Serializable;

/**
 * Being Serializable lets Parcel.writeList write these objects when JSEstimate parcels
 * estimate_img_info. Their fields are then Java-serialized, so a changed field changes that
 * stream.
 */
public class JSEstimateImage extends JSBased implements Serializable {

    protected String file_name_org;
    protected String org_name;
    protected String file_type;
    protected String image_url;
    protected String download_url;
    protected int seq;
    /**
     * Dates are kept as strings as received, unlike the Long dates in JSEstimate, and nothing here
     * parses them.
     */
    protected String create_date;
    protected String update_date;
    public String getCreate_date() {
        return create_date;
    }

    public String getDownload_url() {
        return download_url;
    }

    public String getFile_name_org() {
        return file_name_org;
    }

    public String getFile_type() {
        return file_type;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getOrg_name() {
        return org_name;
    }

    public int getSeq() {
        return seq;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }
    public void setFile_name_org(String file_name_org) {
        this.file_name_org = file_name_org;
    }

    public void setFile_type(String file_type) {
        this.file_type = file_type;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }
}
