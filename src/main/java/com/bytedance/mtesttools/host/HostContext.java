package com.bytedance.mtesttools.host;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The host app's context, through which the test tool reads the host's package.
 */
public class HostContext extends ContextWrapper {

    /**
     * Wraps base unchanged; every call goes to the host's context.
     */
    public HostContext(Context base) {
        super(base);
    }
}
