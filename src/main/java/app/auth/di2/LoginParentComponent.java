/*
 * Contract a host fulfils so a LoginComponent can be built: Android resources, remote config, two
 * navigators, separate email and password validators, a toast notifier, a progress bar, the auth
 * repository, analytics and toolbar holders. LoginComponent reads nine of these getters, each
 * through its own provider.
 */
package app.auth.di2;

import android.content.res.Resources;
import android.widget.ProgressBar;

import app.auth.di.AuthEventDispatcher;
import app.auth.di.RegisterNavigator;
import app.profile2.AuthRepository;
import app.toolbar.views.HcToolbarHolder;
import app.toolbar.views.ImageButtonHolder;
import app.ui.widget.ToastNotifier;

import com.welvolin.authentication.analytics.AuthAnalytics;

import navigation.RemoteConfigSource;
import validation.InputValidator;

public interface LoginParentComponent {

    Resources getResources();
    RemoteConfigSource getRemoteConfig();
    RegisterNavigator getExternalNavigator();
    AuthEventDispatcher getInternalNavigator();
    /**
     * Both validators share the InputValidator type, so only the getter name tells them apart.
     */
    InputValidator getPasswordValidator();
    InputValidator getEmailValidator();
    ToastNotifier getToast();
    ProgressBar getProgressBar();
    AuthRepository getAuthRepository();
    AuthAnalytics getAuthAnalytics();
    ImageButtonHolder getSettings();
    HcToolbarHolder getSettingsStore();

}
