/*
 * Koin definition lambda that builds a SentryExceptionHandler from three dependencies. The
 * AppContextHolder comes through BuildersKt.resolveFactory with the call's parameters, and the
 * SessionInfo and InstallIdProvider are fetched from the scope by type. Each dependency is
 * null-checked before the constructor runs.
 */
package app.di2;

import kotlin.jvm.functions.Function2;
import app.belsaro.api.SessionInfo;
import app.sentry.AppContextHolder;
import app.sentry.SentryExceptionHandler;
import builders.BuildersKt;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.module.Module;
import app.identity.InstallIdProvider;
import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ApiHeadersFactory extends Lambda implements Function2 {
    public static final ApiHeadersFactory INSTANCE = new ApiHeadersFactory();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope rootScope = (Scope) obj;
        AppContextHolder appContextHolder = (AppContextHolder) BuildersKt.resolveFactory(rootScope, "$this$single", (ParametersHolder) obj2, AppContextHolder.class);
        // These lookups are by class with no qualifier and no parameters, so the unqualified
        // definition of each type is used.
        SessionInfo defaultHeaders = (SessionInfo) rootScope.get(Reflection.getOrCreateKotlinClass(SessionInfo.class), null, null);
        InstallIdProvider installIdProvider = (InstallIdProvider) rootScope.get(Reflection.getOrCreateKotlinClass(InstallIdProvider.class), null, null);
        Module module = AppModules.networkModule;
        // Throws, naming the parameter, when a resolved dependency is null, so the handler is
        // never built with a null argument.
        Intrinsics.checkNotNullParameter(appContextHolder, "deviceInfoHelper");
        Intrinsics.checkNotNullParameter(defaultHeaders, "defaultHeaders");
        Intrinsics.checkNotNullParameter(installIdProvider, "sharedPrefsUtil");
        return new SentryExceptionHandler(appContextHolder, defaultHeaders, installIdProvider);
    }

    public ApiHeadersFactory() {
        super(2);
    }
}
