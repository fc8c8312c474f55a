/*
 * Holds the navigator, analytics and remote config for the login options screen, and on
 * construction reads the login_options remote config entry as JSON into loginOptions.
 */
package app.auth.di2;

import app.auth.di.RegisterNavigator;

import com.google.gson.Gson;
import com.welvolin.authentication.analytics.AuthAnalytics;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.LoginOptionsRemote;

import navigation.RemoteConfigSource;

public final class LoginOptionsViewModel {

    public LoginOptionsRemote loginOptions;
    public final RegisterNavigator internalNavigator;
    public final AuthAnalytics authAnalytics;
   public final RemoteConfigSource remoteConfig;

    public LoginOptionsViewModel(RegisterNavigator internalNavigator, AuthAnalytics authAnalytics, RemoteConfigSource remoteConfig) {
        this.internalNavigator = internalNavigator;
        this.authAnalytics = authAnalytics;
        this.remoteConfig = remoteConfig;

        LoginOptionsRemote _loginOptions ;

        // Any failure, whether in the lookup, a null cached entry, bad JSON, or fromJson returning
        // null for empty input so that set_isDefault throws, falls back to a default
        // LoginOptionsRemote.
        try {
            CachedRCParams cachedRCParams = remoteConfig.getCachedRCParamAndUpdate( "login_options");
            _loginOptions =   new Gson().fromJson(cachedRCParams.getValue(), LoginOptionsRemote.class);
            // Only parsed options are marked non-default; the fallback keeps whatever the
            // no-argument constructor sets.
            _loginOptions.set_isDefault(false);
        }
        catch (Exception e)
        {
            _loginOptions = new LoginOptionsRemote();
        }
        // loginOptions is public and not final, so it can be replaced after construction.
        this.loginOptions = _loginOptions;
    }
}
