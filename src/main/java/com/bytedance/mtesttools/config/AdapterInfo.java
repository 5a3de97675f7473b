/*
 * Serializable holder pairing an SDK name with a list of adapters and an integer version range.
 */
package com.bytedance.mtesttools.config;

import java.io.Serializable;
import java.util.ArrayList;

public class AdapterInfo implements Serializable{
    public ArrayList adapters = new ArrayList<>();
    public String sdkName;

    public int minVersion;
    public int maxVersion;
}
