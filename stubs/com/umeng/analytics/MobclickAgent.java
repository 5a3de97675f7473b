// Stand-in for the Umeng analytics SDK's com.umeng.analytics.MobclickAgent, which no registry here
// serves: it collects and sends nothing.
package com.umeng.analytics;

public final class MobclickAgent {
    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
