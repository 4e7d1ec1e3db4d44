/*
 * Wraps a single message text string behind a getter and a setter.
 */
package com.rendania.partners.http.json;

public class JSMsgInfo {
    protected String msg_text;

    public String getMsg_text() {
        return this.msg_text;
    }

    public void setMsg_text(String msg_text) {
        this.msg_text = msg_text;
    }
}
