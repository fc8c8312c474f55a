package verification;

/** Implemented by AuthenticationActivity: gives out its graph as the verification dependencies. */
public interface VerificationComponentParent {
    VerificationComponent getVerificationComponent();
}
