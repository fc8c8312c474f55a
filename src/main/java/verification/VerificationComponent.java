package verification;

/** The phone-verification dependencies a host hands out (the authentication graph implements it). */
public interface VerificationComponent {
}
