/*
 * Holds one zero-valued flag constant, inheriting ForgotPasswordViewModel.Base.
 */
package app.auth2;

public final class AuthConstants extends ForgotPasswordViewModel.Base {

    public static final int NO_FLAGS = 0;
}
