/*
 * Reports whether the Conscrypt library's version is new enough and whether Conscrypt is
 * available.
 */
package app.compat;

import org.conscrypt.Conscrypt;

/**
 * Conscrypt 版本与可用性判断
 */
public abstract class ConscryptSupport {

    /**
     * 判断 Conscrypt 版本是否满足要求
     * @apiNote 此处要求版本不低于 2.1.0
     */
    public static boolean isSupportedVersion() {
        Conscrypt.Version version = Conscrypt.version();
        // Compares major, then minor, then patch: 3.0.0 passes on major, 2.0.9 fails on minor, and
        // any 2.1.x passes.
        if (version.major() != 2) {
            return version.major() > 2;
        } else if (version.minor() != 1) {
            return version.minor() > 1;
        } else {
            return version.patch() >= 0;
        }
    }

    /**
     * 判断 Conscrypt 是否可用
     */
    public static boolean isConscryptEnabled() {
        return ConscryptState.available;
    }
}
