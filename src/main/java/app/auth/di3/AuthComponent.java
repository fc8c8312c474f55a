/*
 * Declares what an outer dependency graph supplies to the auth code; AuthInjector's providers call
 * three of these getters and fail on a null result.
 */
package app.auth.di3;

import android.content.res.Resources;

import com.welvolin.authentication.analytics.AuthAnalytics;

import app.auth.di.RegisterNavigator;

import navigation.RemoteConfigSource;

import app.toolbar.views.ImageButtonHolder;

public interface AuthComponent {
    RemoteConfigSource remoteConfig();

    ImageButtonHolder sessionStore();

    AuthAnalytics getAnalytics();

    RegisterNavigator getAuthNavigator();

    Resources getResources();
}
