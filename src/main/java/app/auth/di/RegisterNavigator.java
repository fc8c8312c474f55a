package app.auth.di;

import android.net.Uri;

import com.welvolin.usermanager.User;

/**
 * Moves between the screens of the authentication activity: welcome, login, sign-up steps,
 * forgot password and the social-login return.
 */
public interface RegisterNavigator {
    /** Shows the first screen (welcome) when the activity has none yet. */
    void start();

    /** The social sign-in service returned to the app with this URI. */
    void handleUri(Uri uri);

    void openLogin();

    void openEmailLogin();

    void openForgotPassword();

    void openRegister();

    /** The first step of the email sign-up: the user's name. */
    void openNameStep();

    /** Sign-up for a user signed in through a social service whose account lacks contact data. */
    void openRegistration(User user);

    void openInfoStep();

    void openPasswordStep();

    /** After the account is created: the rideshare services the driver works with. */
    void openRideshareStep();

    void navigateBack();
}
