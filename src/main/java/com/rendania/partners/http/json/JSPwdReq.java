/*
 * Request holding the current password and the new one to change to, both set by the constructor
 * and changeable through setters.
 */
package com.rendania.partners.http.json;

import kr.co.rendania.zdhttp.json.HttpJson;

public class JSPwdReq extends HttpJson {
    protected String chg_password;
    protected String password;

    /**
     * The argument order is current password first, then the new password.
     */
    public JSPwdReq(String password, String chg_password) {
        this.password = password;
        this.chg_password = chg_password;
    }

    public String getChg_password() {
        return this.chg_password;
    }

    public String getPassword() {
        return this.password;
    }

    public void setChg_password(String chg_password) {
        this.chg_password = chg_password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
