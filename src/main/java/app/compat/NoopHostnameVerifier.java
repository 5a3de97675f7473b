package app.compat;

import java.security.cert.X509Certificate;

import javax.net.ssl.SSLSession;

import org.conscrypt.ConscryptHostnameVerifier;

public final class NoopHostnameVerifier implements ConscryptHostnameVerifier {
    /**
     * The class holds no fields, so one shared instance serves every caller.
     */
    public static final NoopHostnameVerifier INSTANCE = new NoopHostnameVerifier();

    /**
     * Accepts every host: the HTTP client checks host names itself.
     */
    @Override
    public boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        return true;
    }
}
