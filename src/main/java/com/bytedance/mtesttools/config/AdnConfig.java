/*
 * Serializable record of an ad network app's name, id, key, secret and type; its toString prints
 * only the app id and key.
 */
package com.bytedance.mtesttools.config;

import java.io.Serializable;

public class AdnConfig implements Serializable{
    public String appName;
    public String appId;
    public String appKey;
    public String appSecret;
    public int appType;

    @Override
    public final String toString() {
        return "TTAdnConfig{" +
                "mAppId='" + appId + '\'' +
                ", mAppKey='" + appKey + '\'' +
                '}';
    }
}
