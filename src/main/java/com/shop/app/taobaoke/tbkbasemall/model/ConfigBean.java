/*
 * Carries fields describing one interface call, such as URL, parameters, method, HTTP status and
 * timing, with preset defaults for the project mark, problem flag, identifier and base URL. Two
 * getters compute their value on each read instead of returning the stored one, so a setter call
 * for those fields is replaced on the next get.
 */
package com.shop.app.taobaoke.tbkbasemall.model;

import common.app.base.model.http.config.HttpMethods;

import base.app.device.DeviceInfo;

public class ConfigBean {
    public String project_mark = "APP3.0";
    public String problem = "0";
    public String identify_num = "00000000-0000-0000-0000-000000000000";
    public String interface_url = HttpMethods.BASE_SITE;
    public String interface_param;
    public String model;
    public String machine_type;
    public String method;
    public String occurr_time;
    public String http_status;
    public String use_time;

    public String getHttp_status() {
        return http_status;
    }

    public String getIdentify_num() {
        return identify_num;
    }

    public String getInterface_param() {
        return interface_param;
    }

    public String getInterface_url() {
        return interface_url;
    }

    public String getMachine_type() {
        // Rebuilt from DeviceInfo on every call as brand, model and OS version joined by commas,
        // overwriting anything set through setMachine_type.
        machine_type = DeviceInfo.getBrand() + "," + DeviceInfo.getModel() + "," + DeviceInfo.getOsVersion();
        return machine_type;
    }

    public String getMethod() {
        return method;
    }

    public String getModel() {
        return model;
    }

    public String getOccurr_time() {
        // Drops the last three digits of the millisecond clock to get whole seconds, e.g.
        // 1700000000123 becomes "1700000000". Any value from setOccurr_time is replaced.
        String t = System.currentTimeMillis() + "";
        occurr_time = t.substring(0, t.length() - 3);
        return occurr_time;
    }

    public String getUse_time() {
        return use_time;
    }

    public void setHttp_status(String http_status) {
        this.http_status = http_status;
    }

    public void setIdentify_num(String identify_num) {
        this.identify_num = identify_num;
    }

    public void setInterface_param(String interface_param) {
        this.interface_param = interface_param;
    }

    public void setInterface_url(String interface_url) {
        this.interface_url = interface_url;
    }

    public void setMachine_type(String machine_type) {
        this.machine_type = machine_type;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOccurr_time(String occurr_time) {
        this.occurr_time = occurr_time;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }
}
