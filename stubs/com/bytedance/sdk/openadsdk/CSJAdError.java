// Stand-in for the Pangle ad SDK's com.bytedance.sdk.openadsdk.CSJAdError, which no registry here
// serves: the code and message of a failed splash load.
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
    private final int code;
    private final String msg;

    CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
