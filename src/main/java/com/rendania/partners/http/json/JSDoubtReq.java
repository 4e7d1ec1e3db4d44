/*
 * Holds one location entry: latitude and longitude as strings plus a long staying time.
 */
package com.rendania.partners.http.json;

import kr.co.rendania.zdhttp.json.HttpJson;

public class JSDoubtReq extends HttpJson {
    /**
     * The coordinates are strings and are not parsed or range-checked here.
     */
    protected String latitude;
    protected String longitude;
    protected long staying_time;

    public JSDoubtReq(String latitude, String longitude, long staying_time) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.staying_time = staying_time;
    }

    public String getLatitude() {
        return this.latitude;
    }

    public String getLongitude() {
        return this.longitude;
    }

    public long getStaying_time() {
        return this.staying_time;
    }

    /**
     * staying_time is the only value that can change after construction, so a caller can update an
     * entry's time without building a new entry.
     */
    public void setStaying_time(long staying_time) {
        this.staying_time = staying_time;
    }
}
