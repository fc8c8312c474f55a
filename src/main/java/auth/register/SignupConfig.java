/*
 * Bundles the register navigator, analytics and remote config. At construction it loads the
 * sign-up options from the cached "signup_options" remote-config value, parsed as JSON with Gson.
 */
package auth.register;

import app.auth.di.RegisterNavigator;
import com.google.gson.Gson;
import com.welvolin.authentication.analytics.AuthAnalytics;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.coremodule.db.SignupOptionsRemote;
import navigation.RemoteConfigSource;
import kotlin.jvm.internal.Intrinsics;

public final class SignupConfig {
    public final AuthAnalytics analytics;
    public final RegisterNavigator navigator;
    public final RemoteConfigSource remoteConfig;
    public SignupOptionsRemote signupOptions;

    public SignupConfig(RegisterNavigator navigator, AuthAnalytics analytics, RemoteConfigSource remoteConfig) {
        this.navigator = navigator;
        this.analytics = analytics;
        this.remoteConfig = remoteConfig;
        SignupOptionsRemote obj;
        try {
            CachedRCParams cachedRCParamAndUpdate = remoteConfig.getCachedRCParamAndUpdate("signup_options");
            Gson gson = new Gson();
            String value = cachedRCParamAndUpdate.getValue();
            // Gson returns null for null JSON input, so a missing value makes the next line throw
            // a NullPointerException, which the catch below turns into the fallback.
            SignupOptionsRemote signupOptionsRemote = gson.fromJson(value, SignupOptionsRemote.class);
            signupOptionsRemote.set_isDefault(false);
            Intrinsics.checkNotNullExpressionValue(signupOptionsRemote, "{\n        val cachedParams = remoteConfig.getCachedRCParamAndUpdate(\"signup_options\")\n        Gson().fromJson(cachedParams.value,SignupOptionsRemote::class.java ).apply { _isDefault=false }\n    }");
            obj = signupOptionsRemote;
        } catch (Exception unused) {
            // Falls back to the default options when the cached value is missing or unreadable.
            obj = new SignupOptionsRemote();
        }
        // signupOptions is never null after construction: it holds either the parsed options or a
        // fresh SignupOptionsRemote.
        this.signupOptions = obj;
    }
}
