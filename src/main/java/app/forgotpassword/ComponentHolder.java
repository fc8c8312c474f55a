package app.forgotpassword;

/**
 * Exposes the dependencies needed by the forgot password screen.
 */
public interface ComponentHolder {
    /**
     * Returns the dependencies that ForgotPasswordComponent is built from.
     */
    ForgotPasswordDependencies component();
}
