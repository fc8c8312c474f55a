/*
 * Lists what the login options screen needs from its host: a register navigator, remote config, a
 * settings button holder and analytics; LoginOptionsComponent calls every getter except
 * getSettings.
 */
package app.auth.di2;

import app.auth.di.RegisterNavigator;

import com.welvolin.authentication.analytics.AuthAnalytics;

import app.toolbar.views.ImageButtonHolder;
import navigation.RemoteConfigSource;

public interface LoginOptionsParentComponent {

    RegisterNavigator getInternalAuthNavigator();

     RemoteConfigSource getRemoteConfig();

     ImageButtonHolder getSettings();

     AuthAnalytics getAuthAnalytics();


}
