/*
 * Groups three nested objects (alarm info, alarm setup and message info) under one holder with
 * plain accessors.
 */
package com.rendania.partners.http.json;

public class JSDeviceSetupInfo {
    /**
     * Each nested object is null until its setter runs, so reading a sub-field through a getter
     * called first would hit null.
     */
    protected JSAlarmInfo alarm_info;
    protected JSAlarmSetup alarm_setup;
    protected JSMsgInfo msg_info;

    public JSAlarmInfo getAlarm_info() {
        return this.alarm_info;
    }

    public JSAlarmSetup getAlarm_setup() {
        return this.alarm_setup;
    }

    public JSMsgInfo getMsg_info() {
        return this.msg_info;
    }

    public void setAlarm_info(JSAlarmInfo alarm_info) {
        this.alarm_info = alarm_info;
    }

    public void setAlarm_setup(JSAlarmSetup alarm_setup) {
        this.alarm_setup = alarm_setup;
    }

    public void setMsg_info(JSMsgInfo msg_info) {
        this.msg_info = msg_info;
    }
}
