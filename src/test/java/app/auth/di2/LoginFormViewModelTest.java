/*
 * Checks how the email login form handles an incomplete form and a failed sign-in. Each test
 * builds the view model around a lambda login use case. The test's toast notifier feeds every
 * error message into a list, so each test can assert exactly what the driver would be shown. Rx
 * work runs on the calling thread, so every result is in place before the assertions read it.
 */
package app.auth.di2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static standin.fakes.NoOp.noOp;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.welvolin.usermanager.User;

import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The email login form's rules: field validation, the empty-form error and a refused password. */
@RunWith(RobolectricTestRunner.class)
public class LoginFormViewModelTest {
    /**
     * Every message passed to the notifier's showError, in order; showSuccess drops its message.
     */
    private final List<String> errors = new ArrayList<>();
    /**
     * Emails that reached the use case; an empty list proves the form stopped before calling it.
     */
    private final List<String> attempts = new ArrayList<>();
    private Context context;

    @Before
    public void setUp() {
        // Trampoline schedulers run the io and main-thread work at once on the test thread, so
        // login() has finished, success or failure, when it returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Clears the scheduler overrides so later tests in the same JVM get the normal schedulers
        // back.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    private LoginFormViewModel model(LoginUseCase useCase) {
        // Validators are the app's real email and password rules, while analytics and remote
        // config get no-op instances.
        return new LoginFormViewModel(null, validation.InputValidators.EMAIL, validation.InputValidators.PASSWORD,
                useCase, context.getResources(), new app.ui.widget.ToastNotifier() {
                    @Override public void showSuccess(String message) { }
                    @Override public void showError(String message) { errors.add(message); }
                }, noOp(com.welvolin.authentication.analytics.AuthAnalytics.class), noOp(navigation.RemoteConfigSource.class));
    }

    @Test
    public void emptyFormShowsTheFormErrorAndSendsNothing() {
        // Any call that does get through records the email and succeeds with an empty User.
        LoginFormViewModel model = model((email, password) -> {
            attempts.add(email);
            return Single.just(new User());
        });
        // Only the email is filled in; with the password left empty, login() must refuse the whole
        // form.
        model.emailInput.setValue("driver@example.com");
        model.login();
        // Exactly one error is shown: the generic form error from the model's remote config, not a
        // field-specific message.
        assertEquals(List.of(model.remote.getGeneric_error()), errors);
        assertTrue(attempts.isEmpty());
        // No success value was ever posted, so nothing would have navigated on.
        assertNull(model.loginSuccess.getValue());
    }

    @Test
    public void aFailureWithoutAMessageIsStillShown() {
        // Created without a message, so getMessage() is null and the error has no message text to
        // show.
        java.net.SocketTimeoutException timeout = new java.net.SocketTimeoutException();
        LoginFormViewModel model = model((email, password) -> Single.error(timeout));
        model.emailInput.setValue("driver@example.com");
        model.passwordInput.setValue("driver-pass-1");
        model.login();
        // The shown text falls back to the exception's toString(), which for a null message is
        // just the class name, "java.net.SocketTimeoutException".
        assertEquals(List.of(timeout.toString()), errors);
    }
}
