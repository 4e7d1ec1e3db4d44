/*
 * Request carrying a search keyword and a status code, set once by the constructor and with no
 * accessors.
 */
package com.rendania.partners.http.json;

import kr.co.rendania.zdhttp.json.HttpJson;

public class JSSortReq extends HttpJson {
    protected String keyword;
    protected int status;

    public JSSortReq(String keyword, int status) {
        this.keyword = keyword;
        this.status = status;
    }
}
