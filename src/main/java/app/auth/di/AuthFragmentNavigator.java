/*
 * Turns each step of the sign-in and sign-up flow into a fragment replace in the host's container,
 * run through the executor. Each screen call builds a fresh fragment, some with arguments, and
 * hands it to show. show drops the change when the fragment manager has already saved its state,
 * so a step asked for after the activity is stopped is lost rather than throwing. The welcome and
 * rideshare screens add no back-stack entry of their own, while every other step records one.
 */
package app.auth.di;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welvolin.authentication.forgotpassword.ForgotPasswordFragment;
import com.welvolin.authentication.login.LoginFragment;
import com.welvolin.authentication.login.LoginOptionsFragment;
import com.welvolin.authentication.rideservice.RideshareServiceFragment;
import com.welvolin.authentication.signup.SignUpInfoFragment;
import com.welvolin.authentication.signup.SignUpNameFragment;
import com.welvolin.authentication.signup.SignUpOptions;
import com.welvolin.authentication.signup.SignUpPasswordFragment;
import com.welvolin.authentication.sociallogin.SocialLoginFragment;
import com.welvolin.authentication.welcome.WelcomeFragment;
import com.welvolin.usermanager.User;

import java.util.concurrent.Executor;

import rental.cancel.host.FragmentHost;

/**
 * RegisterNavigator over the authentication activity's fragment container: every step after the
 * first goes on the back stack, so Back returns to the previous step.
 */
public final class AuthFragmentNavigator implements RegisterNavigator {
    private final FragmentHost host;
    private final Executor executor;

    public AuthFragmentNavigator(FragmentHost host, Executor executor) {
        this.host = host;
        this.executor = executor;
    }

    /**
     * Looked up on each call rather than cached, so it uses whatever activity the host holds at
     * that moment.
     */
    private FragmentManager fragments() {
        return host.getHostActivity().getSupportFragmentManager();
    }

    private void show(Fragment fragment, boolean addToBackStack) {
        // The state check and the commit both run inside the executor task. They therefore see the
        // fragment manager as it is when the task runs, not as it was when the step was asked for.
        executor.execute(() -> {
            FragmentManager manager = fragments();
            // commit() after the state is saved throws IllegalStateException, so returning here
            // skips the step instead.
            if (manager.isStateSaved()) {
                return;
            }
            androidx.fragment.app.FragmentTransaction transaction =
                    manager.beginTransaction().replace(host.getContainerId(), fragment);
            if (addToBackStack) {
                // The entry is named after the fragment's class, for example LoginFragment for the
                // email login step.
                transaction.addToBackStack(fragment.getClass().getSimpleName());
            }
            transaction.commit();
        });
    }

    @Override
    public void start() {
        // Only an empty container gets the welcome screen, so an activity whose fragment manager
        // restored a screen keeps that screen. This check runs on the caller's thread, before the
        // executor task.
        if (fragments().findFragmentById(host.getContainerId()) == null) {
            show(new WelcomeFragment(), false);
        }
    }

    @Override
    public void handleUri(Uri uri) {
        SocialLoginFragment fragment = new SocialLoginFragment();
        Bundle args = new Bundle();
        args.putString(SocialLoginFragment.EXTRA_FACEBOOK_URI, uri.toString());
        fragment.setArguments(args);
        show(fragment, true);
    }

    @Override
    public void openLogin() {
        show(new LoginOptionsFragment(), true);
    }

    @Override
    public void openEmailLogin() {
        show(new LoginFragment(), true);
    }

    @Override
    public void openForgotPassword() {
        show(new ForgotPasswordFragment(), true);
    }

    @Override
    public void openRegister() {
        show(new SignUpOptions(), true);
    }

    @Override
    public void openRegistration(User user) {
        SignUpInfoFragment fragment = new SignUpInfoFragment();
        Bundle args = new Bundle();
        // The same fragment as the email info step, but marked as a social sign-in and given the
        // user, which putParcelable requires to be Parcelable.
        args.putBoolean("IS_SOCIAL_LOGIN", true);
        args.putParcelable("USER", user);
        fragment.setArguments(args);
        show(fragment, true);
    }

    @Override
    public void openNameStep() {
        show(new SignUpNameFragment(), true);
    }

    @Override
    public void openInfoStep() {
        show(new SignUpInfoFragment(), true);
    }

    @Override
    public void openPasswordStep() {
        show(new SignUpPasswordFragment(), true);
    }

    @Override
    public void openRideshareStep() {
        show(new RideshareServiceFragment(), false);
    }

    @Override
    public void navigateBack() {
        // Pops the latest back-stack entry, which undoes the replace it recorded. With an empty
        // back stack nothing changes.
        executor.execute(() -> fragments().popBackStack());
    }
}
