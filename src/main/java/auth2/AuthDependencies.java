package auth2;

import android.content.res.Resources;

import com.welvolin.authentication.analytics.AuthAnalytics;

import app.auth.di.AuthEventDispatcher;
import app.auth.di.RegisterNavigator;

import app.profile2.AuthRepository;

import app.ui.widget.ToastNotifier;

/**
 * No getter may return null: the AuthComponent providers throw NullPointerException on a null
 * result.
 */
public interface AuthDependencies {

    /**
     * Get the AuthAnalytics instance used to track
     * the authentication of the user.
     */
    AuthAnalytics getAuthAnalytics();

    /**
     * Get the authRepository
     */
    AuthRepository getFacebookCallbackUriProvider();

    /**
     * Get the toast notifier
     */
    ToastNotifier getToast();

    /**
     * Get the registerNavigator
     */
    RegisterNavigator getInternalAuthNavigator();

    /**
     * Get the authEventDispatcher
     */
    AuthEventDispatcher getExternalAuthNavigator();

    /**
     * Get the resources
     */
    Resources getResources();
}
