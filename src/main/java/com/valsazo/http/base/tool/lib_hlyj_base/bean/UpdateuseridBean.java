/*
 * Holds five device and app identifiers in public fields, set through the constructor with no
 * accessors. toString prints androidId first, which differs from the constructor's order.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.bean;

@SuppressWarnings({"all", "unused"})
public class UpdateuseridBean {
    public String oaId;
    public String hardwareInfo;
    public String appCode;
    public String androidId;
    public String imei;

    // Arguments are positional, oaId first and imei last. None is checked, so nulls are stored as
    // given.
    public UpdateuseridBean(String oaId, String hardwareInfo, String appCode, String androidId, String imei) {
        this.oaId = oaId;
        this.hardwareInfo = hardwareInfo;
        this.appCode = appCode;
        this.androidId = androidId;
        this.imei = imei;
    }

    @Override
    public String toString() {
        return "UpdateuseridBean{" +
                "androidId='" + androidId + '\'' +
                ", oaId='" + oaId + '\'' +
                ", hardwareInfo='" + hardwareInfo + '\'' +
                ", appCode='" + appCode + '\'' +
                ", imei='" + imei + '\'' +
                '}';
    }
}
