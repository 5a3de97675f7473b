/*
 * Serializable record for one ad network: its name, provider, mediation settings, and enabled and
 * debug flags, with debug starting false.
 */
package com.bytedance.mtesttools.config;

import com.bytedance.mtesttools.model.AdnProvider;
import com.bytedance.mtesttools.model.MediationSettings;

import java.io.Serializable;

public class AdnInfo implements Serializable {
    public String adnName;
    public AdnProvider provider;
    public boolean debug = false;
    public MediationSettings settings;
    public boolean enabled;
}
