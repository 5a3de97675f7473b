package app.compat;

import org.conscrypt.ConscryptHostnameVerifier;

public final class NoopHostnameVerifier implements ConscryptHostnameVerifier {
    /**
     * The class holds no fields, so one shared instance serves every caller.
     */
    public static final NoopHostnameVerifier INSTANCE = new NoopHostnameVerifier();
}
