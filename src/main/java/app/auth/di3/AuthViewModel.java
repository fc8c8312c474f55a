/*
 * Holds the auth screen's dependencies. On construction, it loads the splash screen settings from
 * the cached remote config entry "auth_splash_screen", falling back to a default object when that
 * fails.
 */
package app.auth.di3;

import com.google.gson.Gson;
import com.welvolin.authentication.analytics.AuthAnalytics;
import com.lanletor.coremodule.db.AuthSplashScreenRemote;
import com.lanletor.coremodule.db.CachedRCParams;

import app.auth.di.RegisterNavigator;

import navigation.RemoteConfigSource;

import kotlin.jvm.internal.Intrinsics;

public final class AuthViewModel {
    public final RegisterNavigator internalAuthNavigator;
    public final AuthAnalytics analytics;
    public final RemoteConfigSource remoteConfig;
    public AuthSplashScreenRemote splashScreen;

    public AuthViewModel(RegisterNavigator registerNavigator, AuthAnalytics authAnalytics, RemoteConfigSource remoteConfigSource) {
        AuthSplashScreenRemote authSplashScreenRemote;
        this.internalAuthNavigator = registerNavigator;
        this.analytics = authAnalytics;
        this.remoteConfig = remoteConfigSource;
        try {
            // Any exception in this block, such as a missing entry or malformed JSON, lands in the
            // catch. For example, a null value makes Gson return null, set_isDefault then throws a
            // NullPointerException, and splashScreen becomes a new default AuthSplashScreenRemote.
            CachedRCParams cachedParams = remoteConfigSource.getCachedParams("auth_splash_screen");
            Object fromJson = new Gson().fromJson(cachedParams.getValue(), AuthSplashScreenRemote.class);
            authSplashScreenRemote = (AuthSplashScreenRemote) fromJson;
            // Marks the object as coming from remote config; the fallback path never calls this.
            authSplashScreenRemote.set_isDefault(false);
            Intrinsics.checkNotNullExpressionValue(fromJson, "{\n        val cachedParams = remoteConfig.getCachedRCParamAndUpdate(\"auth_splash_screen\")\n        Gson().fromJson(cachedParams.value,AuthSplashScreenRemote::class.java ).apply { _isDefault=false }\n    }");
        } catch (Exception unused) {
            authSplashScreenRemote = new AuthSplashScreenRemote();
        }
        this.splashScreen = authSplashScreenRemote;
    }
}
