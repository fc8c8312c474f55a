/*
 * Receives phone verification events, each with the phone number and the VerificationFlow it
 * belongs to; failures and submissions also carry a reason string.
 */
package app.ui.flow;

public interface VerificationAnalytics {
    public void onVerificationCancelled(String phone, VerificationFlow flow);

    public void onVerificationCompleted(String phone, VerificationFlow flow);

    public void onVerificationFailed(String phone, String reason, VerificationFlow flow);

    public void onVerificationResent(String phone, VerificationFlow flow);

    public void onVerificationStarted(String phone, VerificationFlow flow);

    public void onVerificationSubmitted(String phone, String reason, VerificationFlow flow);
}
