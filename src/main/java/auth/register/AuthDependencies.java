/*
 * Lists the services the sign-up graph draws from its host: analytics, the register navigator,
 * remote config and an app navigator holder.
 */
package auth.register;

import app.auth.di.RegisterNavigator;
import app.toolbar.views.ImageButtonHolder;
import com.welvolin.authentication.analytics.AuthAnalytics;
import navigation.RemoteConfigSource;

public interface AuthDependencies {
    AuthAnalytics getAnalytics();

    RegisterNavigator getInternalAuthNavigator();

    RemoteConfigSource getRemoteConfig();

    ImageButtonHolder getAppNavigator();
}
