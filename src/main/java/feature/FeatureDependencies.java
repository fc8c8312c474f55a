/*
 * Declares the accessors a sign-in screen calls to get its collaborators: remote config,
 * resources, toolbar and image-button holders, toast, event dispatcher, analytics, input
 * validator, the register view model and the navigator. Each takes no arguments, so the
 * implementing graph decides whether a call builds a new object or returns a shared one.
 */
package feature;

import android.content.res.Resources;

import com.lanletor.coremodule.core.HcRes;
import com.welvolin.authentication.analytics.AuthAnalytics;

import app.auth.di.AuthEventDispatcher;
import app.auth.di.RegisterNavigator;
import app.toolbar.views.HcToolbarHolder;
import app.toolbar.views.ImageButtonHolder;
import app.ui.widget.ToastNotifier;
import auth.register.RegisterViewModel;
import navigation.RemoteConfigSource;
import validation.InputValidator;

/** What the authentication graph (app.auth.di.AuthComponent) gives the sign-in screens under its own accessor names. */
public interface FeatureDependencies {
    RemoteConfigSource remoteConfigSource();

    HcRes hcRes();

    ImageButtonHolder imageButtonHolder();

    /**
     * toolbarHolder and hcToolbarHolder share a return type, as do externalAuthNavigator and
     * authEventDispatcher; an implementation must serve both names.
     */
    HcToolbarHolder toolbarHolder();

    HcToolbarHolder hcToolbarHolder();

    ToastNotifier toast();

    AuthEventDispatcher externalAuthNavigator();

    AuthEventDispatcher authEventDispatcher();

    AuthAnalytics analytics();

    InputValidator validator();

    RegisterViewModel registerViewModel();

    Resources resources();

    RegisterNavigator authNavigator();
}
