/*
 * Lists what the hosting graph must supply to the forgot password screen. ForgotPasswordComponent
 * calls six of these methods through its providers and treats a null return from any of them as an
 * error.
 */
package app.forgotpassword;

import android.widget.ProgressBar;

import app.profile2.AuthRepository;
import app.auth.di.RegisterNavigator;
import app.toolbar.views.HcToolbarHolder;
import app.toolbar.views.ImageButtonHolder;
import app.ui.widget.ToastNotifier;

import com.welvolin.authentication.analytics.AuthAnalytics;

import navigation.RemoteConfigSource;

import validation.InputValidator;

public interface ForgotPasswordDependencies {

    AuthAnalytics authAnalytics();
    AuthRepository authRepository();
    ImageButtonHolder featureFlags();
    HcToolbarHolder networkMonitor();
    ProgressBar progressBar();
    ToastNotifier hcToast();
    InputValidator emailValidator();
    RegisterNavigator internalAuthNavigator();
    RemoteConfigSource remoteConfig();
}
