/*
 * Builds a device setup request around one JSDeviceSetupInfo. Each constructor fills a different
 * part of that info: alarm flags, a message text, or the alarm flags together with alarm setup
 * strings. The constructors write straight into the nested fields, which works only because they
 * share this package.
 */
package com.rendania.partners.http.json;

import kr.co.rendania.zdhttp.json.HttpJson;

public class JSSetupReq extends HttpJson {
    /**
     * Created before any constructor body runs, so every constructor can assign into it without a
     * null check.
     */
    protected JSDeviceSetupInfo device_setup_info = new JSDeviceSetupInfo();

    public JSSetupReq() {
    }

    public JSDeviceSetupInfo getDevice_setup_info() {
        return this.device_setup_info;
    }

    public void setDevice_setup_info(JSDeviceSetupInfo device_setup_info) {
        this.device_setup_info = device_setup_info;
    }

    /**
     * Each flag is inverted into an int: true gives 0 and false gives 1. For example,
     * noNewEstAlarm=true, noVisitSchedAlarm=false and noMarketFeeAlarm=false give new_est_alarm 0,
     * visit_sched_alarm 1 and market_fee_alarm 1.
     */
    public JSSetupReq(boolean noNewEstAlarm, boolean noVisitSchedAlarm, boolean noMarketFeeAlarm) {
        this.device_setup_info.alarm_info = new JSAlarmInfo();
        this.device_setup_info.alarm_info.setMarket_fee_alarm(noMarketFeeAlarm ? 0 : 1);
        this.device_setup_info.alarm_info.setNew_est_alarm(noNewEstAlarm ? 0 : 1);
        this.device_setup_info.alarm_info.setVisit_sched_alarm(noVisitSchedAlarm ? 0 : 1);
    }

    /**
     * Sets only msg_info. alarm_info and alarm_setup keep whatever the new JSDeviceSetupInfo
     * starts with.
     */
    public JSSetupReq(String msg_text) {
        this.device_setup_info.msg_info = new JSMsgInfo();
        this.device_setup_info.msg_info.setMsg_text(msg_text);
    }

    /**
     * Sets the same inverted alarm flags as the three-flag constructor. It then adds a fresh
     * JSAlarmSetup whose three strings are passed through unchanged.
     */
    public JSSetupReq(boolean noNewEstAlarm, boolean noVisitSchedAlarm, boolean noMarketFeeAlarm, String alarmSetupConfirmType, String alarmSetupConfirmInterval, String alarmSetupAlarmWay) {
        this.device_setup_info.alarm_info = new JSAlarmInfo();
        this.device_setup_info.alarm_info.setMarket_fee_alarm(noMarketFeeAlarm ? 0 : 1);
        this.device_setup_info.alarm_info.setNew_est_alarm(noNewEstAlarm ? 0 : 1);
        this.device_setup_info.alarm_info.setVisit_sched_alarm(noVisitSchedAlarm ? 0 : 1);
        this.device_setup_info.alarm_setup = new JSAlarmSetup();
        this.device_setup_info.alarm_setup.setConfirm_type(alarmSetupConfirmType);
        this.device_setup_info.alarm_setup.setConfirm_interval(alarmSetupConfirmInterval);
        this.device_setup_info.alarm_setup.setAlarm_way(alarmSetupAlarmWay);
    }
}
