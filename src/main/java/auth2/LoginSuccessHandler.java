package auth2;

import kotlin.jvm.internal.Lambda;

import com.welvolin.usermanager.User;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

/**
 * Handles a successful social login and routes the user onward.
 */
public final class LoginSuccessHandler extends Lambda implements Function1 {

    public final AuthViewModel viewModel;

    /**
     * Users missing an email, phone or zip code are sent to the
     * internal navigator; the others finish through the external one.
     */
    @Override
    public final Object invoke(Object user) {
        User userEntity = (User) user;
        // The success state is published before routing.
        viewModel.loginSuccess.postValue(Boolean.TRUE);

        viewModel.authAnalytics.otpFailed("facebook");

        boolean noEmail = isNullOrBlank(userEntity.getEmail());

        // A missing or blank email or phone always leads to registration, whatever the zip.
        if (noEmail || isNullOrBlank(userEntity.getPhone())) {
            viewModel.internalAuthNavigator.openRegistration(userEntity);
        } else if (!isNullOrBlank(userEntity.getZip())) {
            viewModel.externalAuthNavigator.finishAndDispatch();

        } else {
            viewModel.internalAuthNavigator.openRegistration(userEntity);
        }
        return Unit.INSTANCE;
    }

    // A missing value counts as blank
    private static boolean isNullOrBlank(String value) {
        // Whitespace-only values count as missing too.
        return value == null || StringsKt.isBlank(value);
    }

    public LoginSuccessHandler(AuthViewModel authViewModel) {
        super(1);
        this.viewModel = authViewModel;
    }
}
