/*
 * Checks that the no-op hostname verifier accepts an arbitrary host with null arguments, and that
 * ConscryptSupport reports its version as supported.
 */
package app.compat;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ConscryptSupportTest {
    @Test
    public void acceptsEveryHostAndTheServedConscryptVersion() {
        assertTrue(NoopHostnameVerifier.INSTANCE.verify(null, "any.host", null));
        assertTrue(ConscryptSupport.isSupportedVersion());
    }
}
