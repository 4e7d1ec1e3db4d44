/*
 * Response to a password change: a numeric result code plus a message.
 */
package com.rendania.partners.http.json;

public class JSPwdRes {
    /**
     * Since an int field starts at 0, a result_code that was never set reads as
     * RESULT_CODE_SUCCESS, not RESULT_CODE_FAIL.
     */
    public static final int RESULT_CODE_FAIL = -1;
    public static final int RESULT_CODE_SUCCESS = 0;
    protected int result_code;
    protected String result_msg;

    public int getResult_code() {
        return this.result_code;
    }

    public String getResult_msg() {
        return this.result_msg;
    }

    public void setResult_code(int result_code) {
        this.result_code = result_code;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }
}
