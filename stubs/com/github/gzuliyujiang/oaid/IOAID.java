// Stand-in for Android_CN_OAID's provider interface (com.github.gzuliyujiang.oaid.IOAID), not served here:
// a vendor's OAID source, asked whether it is supported and then for the id.
package com.github.gzuliyujiang.oaid;

public interface IOAID {
    boolean supported();

    void doGet(IGetter getter);
}
