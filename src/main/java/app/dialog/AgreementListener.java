/*
 * Callback carrying true when the agreement is accepted and false when declined.
 */
package app.dialog;

public interface AgreementListener {
    void onAgreementChanged(Boolean gree);
}
