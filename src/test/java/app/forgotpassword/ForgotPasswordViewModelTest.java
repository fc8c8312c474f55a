/*
 * Checks the forgot-password view model with the real reset use case placed over a proxy account
 * repository. The proxy answers resetPassword with the reply each test supplies and records the
 * email it was given. The toast collects the error messages shown. One test enters an invalid
 * email and expects its field error and no reset call. The other gets a failing reply and expects
 * the default server error toast and no success. Rx work is forced onto the calling thread, so
 * forgotPassword() has finished before the assertions run.
 */
package app.forgotpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.fakes.NoOp.noOp;

import app.profile2.AuthRepository;
import app.ui.widget.ToastNotifier;

import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Forgot password: the reset request for a valid email, the email rule and a refused request. */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordViewModelTest {
    /**
     * Texts passed to showError, in the order shown.
     */
    private final List<String> errors = new ArrayList<>();
    /**
     * Emails that reached resetPassword; an empty list means validation stopped the request.
     */
    private final List<String> resets = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs io and main-thread work synchronously on the test thread, so the reply is handled
        // before forgotPassword() returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Restores the default schedulers so other tests are unaffected.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    /** The app's use case over an account service that answers resetPassword with reply. */
    private ForgotPasswordViewModel model(Single<Boolean> reply) {
        // A dynamic proxy implements only what the tests need: resetPassword records its first
        // argument and returns the given Single.
        AuthRepository accounts = (AuthRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AuthRepository.class}, (proxy, method, args) -> {
                    if (method.getName().equals("resetPassword")) {
                        resets.add((String) args[0]);
                        return reply;
                    }
                    // Any other repository method throws with its name, so an unexpected call
                    // fails the test.
                    throw new UnsupportedOperationException(method.getName());
                });
        ToastNotifier toast = new ToastNotifier() {
            @Override public void showSuccess(String message) { }
            @Override public void showError(String message) { errors.add(message); }
        };
        // The email validator is the app's real rule; analytics and remote config are no-op
        // instances.
        return new ForgotPasswordViewModel(null, new ForgotPasswordUseCaseImpl(accounts), validation.InputValidators.EMAIL,
                noOp(com.welvolin.authentication.analytics.AuthAnalytics.class), noOp(navigation.RemoteConfigSource.class), toast);
    }

    @Test
    public void anInvalidEmailShowsItsErrorAndSendsNothing() {
        ForgotPasswordViewModel model = model(Single.just(true));
        // Observing forever keeps these LiveData active, so values that depend on the email are
        // computed while the test runs.
        model.emailError.observeForever(e -> { });
        model.isFormValid.observeForever(v -> { });
        // An email with nothing after the "@" must fail the email rule.
        model.email.setValue("driver@");
        model.forgotPassword();
        // The field shows the request's configured email error text, and no reset was sent.
        assertEquals(model.forgotPasswordRequest.getEmail_error_text(), model.emailError.getValue());
        assertTrue(resets.isEmpty());
    }

    @Test
    public void aRefusedRequestShowsTheServerError() {
        ForgotPasswordViewModel model = model(Single.error(new RuntimeException("HTTP 500")));
        model.emailError.observeForever(e -> { });
        model.isFormValid.observeForever(v -> { });
        model.email.setValue("driver@example.com");
        model.forgotPassword();
        // The toast shows the request's default server error text, not the exception's own "HTTP
        // 500" message.
        assertEquals(List.of(model.forgotPasswordRequest.getDefault_server_error()), errors);
        // The success flag holds false after a failure.
        assertFalse(model.isSuccess.getValue());
    }
}
