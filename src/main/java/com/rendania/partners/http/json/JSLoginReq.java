/*
 * Login request body holding an account type, account, name and password, all fixed by the
 * constructor and readable through getters.
 */
package com.rendania.partners.http.json;

import kr.co.rendania.zdhttp.json.HttpJson;

public class JSLoginReq extends HttpJson {
    protected String account;
    protected int account_type;
    protected String name;
    protected String password;

    /**
     * The argument order is (account_type, account, name, password), which differs from the field
     * declaration order, so callers must pass values positionally in this sequence.
     */
    public JSLoginReq(int account_type, String account, String name, String password) {
        this.account_type = account_type;
        this.account = account;
        this.name = name;
        this.password = password;
    }

    public String getAccount() {
        return this.account;
    }

    public int getAccount_type() {
        return this.account_type;
    }

    public String getName() {
        return this.name;
    }

    public String getPassword() {
        return this.password;
    }
}
