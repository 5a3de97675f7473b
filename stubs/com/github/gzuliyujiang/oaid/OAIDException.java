// Stand-in for Android_CN_OAID's com.github.gzuliyujiang.oaid.OAIDException, which no registry here
// serves: why an OAID could not be had.
package com.github.gzuliyujiang.oaid;

public class OAIDException extends RuntimeException {
    public OAIDException(String message) {
        super(message);
    }

    public OAIDException(Throwable cause) {
        super(cause);
    }
}
