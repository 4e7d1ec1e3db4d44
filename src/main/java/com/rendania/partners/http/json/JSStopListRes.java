/*
 * Response that returns a list of estimates in geo_list together with a string key.
 */
package com.rendania.partners.http.json;

import java.util.List;

public class JSStopListRes extends JSBased {
    /**
     * Has a getter but no setter, so it can be filled only by code with field access.
     */
    protected String aes128_key;
    protected List<JSEstimateV3> geo_list;

    public String getAes128_key() {
        return this.aes128_key;
    }

    public List<JSEstimateV3> getGeo_list() {
        return this.geo_list;
    }

    public void setGeo_list(List<JSEstimateV3> geo_list) {
        this.geo_list = geo_list;
    }
}
