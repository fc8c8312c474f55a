/*
 * Builds a ProfileViewModel for Dagger from sixteen stored providers. Nothing is resolved when the
 * factory is constructed, so the providers are only touched when a view model is requested. Each
 * get call pulls one value from every provider, null-checks them all, and then calls the view
 * model constructor in a fixed positional order. A null from any provider stops construction
 * before the view model exists.
 */
package com.welvolin.profile;

import android.content.res.Resources;

import app.driver.SessionStore;
import app.analytics2.AliasStore;
import app.profile2.AuthRemoteSource;
import app.profile2.AuthRepository;
import navigation.RemoteConfigSource;
import app.quanevel.BelsaroTokenRepository;
import app.ui.widget.ToastNotifier;
import app.analytics.events.Analytics;
import validation.InputValidator;
import app.ui.flow.VerifRepository;

import com.welvolin.utils.android.HcCache;
import com.welvolin.utils.android.SessionListener;
import com.lanletor.coremodule.core.AppBuildConfig;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewModelFactory implements Factory {
    /**
     * Each field holds a javax.inject Provider, whose get may return a shared or a new instance
     * depending on how the binding is scoped.
     */
    public final Provider<AppBuildConfig> appBuildConfigProvider;
    public final Provider<AuthRemoteSource> authGraphQLProvider;
    public final Provider<AuthRepository> authRepositoryProvider;
    public final Provider<Analytics> analyticsProvider;
    public final Provider<AliasStore> aliasProviderProvider;
    public final Provider<HcCache> hcCacheProvider;
    /**
     * The email and phone validator providers share the type InputValidator, so only their
     * position tells them apart. Swapping them in the constructor call still compiles but swaps
     * the validators.
     */
    public final Provider<InputValidator> emailValidatorProvider;
    public final Provider<InputValidator> phoneValidatorProvider;
    public final Provider<RemoteConfigSource> remoteConfigProvider;
    public final Provider<Resources> resourcesProvider;
    public final Provider<BelsaroTokenRepository> profileRepositoryProvider;
    public final Provider<ToastNotifier> hcToastProvider;
    public final Provider<VerifRepository> phoneVerifRepositoryProvider;
    public final Provider<NotificationPrefs> profileNavigatorProvider;
    public final Provider<SessionListener> notificationManagerProvider;
    public final Provider<SessionStore> userManagerProvider;

    /**
     * The parameters arrive in a different order from the field declarations and are matched only
     * by position. Any reordering here must be made in every caller too, above all for the two
     * InputValidator providers.
     */
    public ProfileViewModelFactory(Provider<SessionStore> userManagerProvider, Provider<NotificationPrefs> profileNavigatorProvider, Provider<Analytics> analyticsProvider, Provider<HcCache> cardManagerProvider,
                                   Provider<ToastNotifier> hcToastProvider, Provider<SessionListener> notificationManagerProvider, Provider<AuthRemoteSource> authGraphQLProvider,
                                   Provider<AuthRepository> authRepositoryProvider, Provider<BelsaroTokenRepository> profileRepositoryProvider, Provider<VerifRepository> phoneVerifRepositoryProvider,
                                   Provider<RemoteConfigSource> remoteConfigProvider, Provider<AppBuildConfig> appBuildConfigProvider, Provider<InputValidator> phoneValidatorProvider,
                                   Provider<InputValidator> emailValidatorProvider, Provider<Resources> resourcesProvider,
                                   Provider<AliasStore> aliasProviderProvider) {
        this.userManagerProvider = userManagerProvider;
        this.profileNavigatorProvider = profileNavigatorProvider;
        this.analyticsProvider = analyticsProvider;
        // The cardManagerProvider parameter is stored as hcCacheProvider, and both have the
        // HcCache type.
        this.hcCacheProvider = cardManagerProvider;
        this.hcToastProvider = hcToastProvider;
        this.notificationManagerProvider = notificationManagerProvider;
        this.authGraphQLProvider = authGraphQLProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.phoneVerifRepositoryProvider = phoneVerifRepositoryProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.appBuildConfigProvider = appBuildConfigProvider;
        this.phoneValidatorProvider = phoneValidatorProvider;
        this.emailValidatorProvider = emailValidatorProvider;
        this.resourcesProvider = resourcesProvider;
        this.aliasProviderProvider = aliasProviderProvider;
    }

    @Override
    public final Object get() {
        // Every provider is read before any check, so all sixteen are called even when an early
        // one returns null.
        SessionStore userManager = userManagerProvider.get();
        NotificationPrefs profileNavigator = profileNavigatorProvider.get();
        Analytics analytics = analyticsProvider.get();
        HcCache hcCache = hcCacheProvider.get();
        ToastNotifier hcToast = hcToastProvider.get();
        SessionListener notificationManager = notificationManagerProvider.get();
        AuthRemoteSource authGraphQL = authGraphQLProvider.get();
        AuthRepository authRepository = authRepositoryProvider.get();
        BelsaroTokenRepository profileRepository = profileRepositoryProvider.get();
        VerifRepository phoneVerifRepository = phoneVerifRepositoryProvider.get();
        RemoteConfigSource remoteConfig = remoteConfigProvider.get();
        AppBuildConfig appBuildConfig = appBuildConfigProvider.get();
        InputValidator phoneValidator = phoneValidatorProvider.get();
        InputValidator emailValidator = emailValidatorProvider.get();
        Resources resource = resourcesProvider.get();
        AliasStore aliasProvider = aliasProviderProvider.get();
        // Each check reports the name given here, so a null notification manager is reported as
        // HCNotificationManager rather than by its local name.
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(profileNavigator, "profileNavigator");
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(hcCache, "hcCache");
        Intrinsics.checkNotNullParameter(hcToast, "hcToast");
        Intrinsics.checkNotNullParameter(notificationManager, "HCNotificationManager");
        Intrinsics.checkNotNullParameter(authGraphQL, "authGraphQL");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        Intrinsics.checkNotNullParameter(phoneVerifRepository, "phoneVerifRepository");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(appBuildConfig, "appBuildConfig");
        Intrinsics.checkNotNullParameter(phoneValidator, "phoneValidator");
        Intrinsics.checkNotNullParameter(emailValidator, "emailValidator");
        Intrinsics.checkNotNullParameter(resource, "resource");
        Intrinsics.checkNotNullParameter(aliasProvider, "aliasProvider");
        // Each call creates a new ProfileViewModel. phoneValidator goes in before emailValidator,
        // and because both share a type the compiler cannot catch a swap here.
        return new ProfileViewModel(userManager, profileNavigator, analytics, hcCache, hcToast, notificationManager, authRepository, profileRepository, phoneVerifRepository, remoteConfig, appBuildConfig, phoneValidator, emailValidator, resource, aliasProvider);
    }
}
