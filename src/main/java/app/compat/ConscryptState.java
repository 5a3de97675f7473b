package app.compat;

import org.conscrypt.Conscrypt;

/**
 * Whether Conscrypt can be used: its classes are present, it loads on this platform and its
 * version is 2.1.0 or later. Worked out once.
 */
final class ConscryptState {
    static final boolean available = check();

    private ConscryptState() {
    }

    private static boolean check() {
        try {
            // The class is looked up without initializing, so a missing Conscrypt is caught here
            // before the next line touches it.
            Class.forName("org.conscrypt.Conscrypt$Version", false, ConscryptState.class.getClassLoader());
            return Conscrypt.isAvailable() && ConscryptSupport.isSupportedVersion();
        } catch (ClassNotFoundException | NoClassDefFoundError e) {
            return false;
        }
    }
}
