package com.bytedance.mtesttools.config;

/**
 * The versions the mediation manager reports for one network.
 */
public class SdkVersions {
    /**
     * Version strings as reported; VersionUtils accepts only dotted digits like "4.5.1".
     */
    public String networkSdkVersion;
    public String adapterSdkVersion;
}
