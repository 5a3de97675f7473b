// Stand-in for Android_CN_OAID's com.github.gzuliyujiang.oaid.IGetter, which no registry here serves:
// the callback of an OAID request.
package com.github.gzuliyujiang.oaid;

public interface IGetter {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
