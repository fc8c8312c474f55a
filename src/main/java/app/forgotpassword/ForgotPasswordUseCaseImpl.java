/*
 * Passes the email straight to AuthRepository.resetPassword and returns its Single unchanged.
 * Scheduling and error handling are left to the caller, as the view model does.
 */
package app.forgotpassword;

import app.profile2.AuthRepository;

import io.reactivex.Single;

public final class ForgotPasswordUseCaseImpl implements ForgotPasswordUseCase {

    public final AuthRepository authRepository;

    public ForgotPasswordUseCaseImpl(AuthRepository authRepository) {
        this.authRepository = authRepository;
    }

    @Override
    public final Single<Boolean> forgotPassword(String email_used_to_sign_up) {
        return authRepository.resetPassword(email_used_to_sign_up);
    }
}
