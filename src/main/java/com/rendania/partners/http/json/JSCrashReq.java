/*
 * Packs five strings describing a crash (OS type and version, device model, a category and a stack
 * trace) into one request body, set once through the constructor.
 */
package com.rendania.partners.http.json;

import kr.co.rendania.zdhttp.json.HttpJson;

public class JSCrashReq extends HttpJson {
    protected String category;
    protected String device_model;
    protected String os_type;
    protected String os_version;
    protected String stack_trace;

    /**
     * Arguments are stored as given, including null; with no setters, the instance can't be
     * changed through this class after construction.
     */
    public JSCrashReq(String os_type, String os_version, String device_model, String category, String stack_trace) {
        this.os_type = os_type;
        this.os_version = os_version;
        this.device_model = device_model;
        this.category = category;
        this.stack_trace = stack_trace;
    }
}
