/*
 * Starts a password reset for an email, emitting one Boolean result.
 */
package app.forgotpassword;

import io.reactivex.Single;

public interface ForgotPasswordUseCase {
    Single<Boolean> forgotPassword(String email);
}
