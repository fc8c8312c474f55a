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

import j3.a0_2;

public final class ProfileViewModelFactory implements jb0.b_2 {
    public final kd0.a_2<AppBuildConfig> appBuildConfigProvider;
    public final kd0.a_2<AuthRemoteSource> authGraphQLProvider;
    public final kd0.a_2<AuthRepository> authRepositoryProvider;
    public final kd0.a_2<Analytics> analyticsProvider;
    public final kd0.a_2<AliasStore> aliasProviderProvider;
    public final kd0.a_2<HcCache> hcCacheProvider;
    public final kd0.a_2<InputValidator> emailValidatorProvider;
    public final kd0.a_2<InputValidator> phoneValidatorProvider;
    public final kd0.a_2<RemoteConfigSource> remoteConfigProvider;
    public final kd0.a_2<Resources> resourcesProvider;
    public final kd0.a_2<BelsaroTokenRepository> profileRepositoryProvider;
    public final kd0.a_2<ToastNotifier> hcToastProvider;
    public final kd0.a_2<VerifRepository> phoneVerifRepositoryProvider;
    public final kd0.a_2<NotificationPrefs> profileNavigatorProvider;
    public final kd0.a_2<SessionListener> notificationManagerProvider;
    public final kd0.a_2<SessionStore> userManagerProvider;

    public ProfileViewModelFactory(kd0.a_2<SessionStore> userManagerProvider, kd0.a_2<NotificationPrefs> profileNavigatorProvider, kd0.a_2<Analytics> analyticsProvider, kd0.a_2<HcCache> cardManagerProvider,
                                   kd0.a_2<ToastNotifier> hcToastProvider, kd0.a_2<SessionListener> notificationManagerProvider, kd0.a_2<AuthRemoteSource> authGraphQLProvider,
                                   kd0.a_2<AuthRepository> authRepositoryProvider, kd0.a_2<BelsaroTokenRepository> profileRepositoryProvider, kd0.a_2<VerifRepository> phoneVerifRepositoryProvider,
                                   kd0.a_2<RemoteConfigSource> remoteConfigProvider, kd0.a_2<AppBuildConfig> appBuildConfigProvider, kd0.a_2<InputValidator> phoneValidatorProvider,
                                   kd0.a_2<InputValidator> emailValidatorProvider, kd0.a_2<Resources> resourcesProvider,
                                   kd0.a_2<AliasStore> aliasProviderProvider) {
        this.userManagerProvider = userManagerProvider;
        this.profileNavigatorProvider = profileNavigatorProvider;
        this.analyticsProvider = analyticsProvider;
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
        a0_2.e(userManager, "userManager");
        a0_2.e(profileNavigator, "profileNavigator");
        a0_2.e(analytics, "analytics");
        a0_2.e(hcCache, "hcCache");
        a0_2.e(hcToast, "hcToast");
        // The label differs from the local name; failures report HCNotificationManager.
        a0_2.e(notificationManager, "HCNotificationManager");
        a0_2.e(authGraphQL, "authGraphQL");
        a0_2.e(authRepository, "authRepository");
        a0_2.e(profileRepository, "profileRepository");
        a0_2.e(phoneVerifRepository, "phoneVerifRepository");
        a0_2.e(remoteConfig, "remoteConfig");
        a0_2.e(appBuildConfig, "appBuildConfig");
        a0_2.e(phoneValidator, "phoneValidator");
        a0_2.e(emailValidator, "emailValidator");
        a0_2.e(resource, "resource");
        a0_2.e(aliasProvider, "aliasProvider");
        // authGraphQL is fetched and checked but not passed to the view model.
        return new ProfileViewModel(userManager, profileNavigator, analytics, hcCache, hcToast, notificationManager, authRepository, profileRepository, phoneVerifRepository, remoteConfig, appBuildConfig, phoneValidator, emailValidator, resource, aliasProvider);
    }
}
