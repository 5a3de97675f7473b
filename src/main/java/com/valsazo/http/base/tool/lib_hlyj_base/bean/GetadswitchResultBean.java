/*
 * Carries switch flags, identifiers, channel and timing values as public fields with matching
 * getters and setters, so a JSON mapper or a caller can fill it either way. Every flag is a string
 * rather than a boolean, so callers compare text values. Only now is numeric, a long that reads 0
 * when unset. toString lists every field for logging.
 */
package com.valsazo.http.base.tool.lib_hlyj_base.bean;

@SuppressWarnings({"all", "unused"})
public class GetadswitchResultBean {
    // All fields are public, so assignments can skip the setters, and no check runs on any value.
    public String adSwitch;
    public String hardwareInfo;
    public String sessionId;
    public String privacyId;
    public String natureAdSwitch;
    public String privacySwitch;
    public String channel;
    public String isBlacklist;

    // A primitive long, so a missing value reads as 0 rather than null.
    public long now;

    public String isWait;

    public String isMonitor;


    public String getAdSwitch() {
        return adSwitch;
    }

    public void setAdSwitch(String adSwitch) {
        this.adSwitch = adSwitch;
    }

    public String getHardwareInfo() {
        return hardwareInfo;
    }

    public void setHardwareInfo(String hardwareInfo) {
        this.hardwareInfo = hardwareInfo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPrivacyId() {
        return privacyId;
    }

    public void setPrivacyId(String privacyId) {
        this.privacyId = privacyId;
    }

    public String getNatureAdSwitch() {
        return natureAdSwitch;
    }

    public void setNatureAdSwitch(String natureAdSwitch) {
        this.natureAdSwitch = natureAdSwitch;
    }

    public String getPrivacySwitch() {
        return privacySwitch;
    }

    public void setPrivacySwitch(String privacySwitch) {
        this.privacySwitch = privacySwitch;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getIsBlacklist() {
        return isBlacklist;
    }

    public String getIsWait() {
        return isWait;
    }

    public void setIsWait(String isWait) {
        this.isWait = isWait;
    }

    public String getIsMonitor() {
        return isMonitor;
    }

    public void setIsMonitor(String isMonitor) {
        this.isMonitor = isMonitor;
    }

    public void setIsBlacklist(String isBlacklist) {
        this.isBlacklist = isBlacklist;
    }

    public long getNow() {
        return now;
    }

    public void setNow(long now) {
        this.now = now;
    }

    @Override
    public String toString() {
        // now is printed inside quotes like the strings even though it is a number; null strings
        // appear as the text null.
        return "GetadswitchResultBean{" +
                "adSwitch='" + adSwitch + '\'' +
                ", hardwareInfo='" + hardwareInfo + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", privacyId='" + privacyId + '\'' +
                ", natureAdSwitch='" + natureAdSwitch + '\'' +
                ", privacySwitch='" + privacySwitch + '\'' +
                ", channel='" + channel + '\'' +
                ", isBlacklist='" + isBlacklist + '\'' +
                ", isMonitor='" + isMonitor + '\'' +
                ", isWait='" + isWait + '\'' +
                ", now='" + now + '\'' +
                '}';
    }
}
