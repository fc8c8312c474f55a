/*
 * Builds either DeleteAccountViewModel or AdIdProvider from four positional, untyped providers,
 * selected by variant. What each slot means depends on the variant, so callers must pass the
 * providers in exactly the order get() casts them. Each get() reads all four providers first, then
 * checks each result for null, then constructs a new object. Any caching is left to the caller.
 */
package app.di8;

import android.app.Application;

import accountdeletion.AccountDeletionNavigator;
import accountdeletion.DeleteAccountViewModel;

import app.analytics.events.BelsaroNavigationListener;
import app.analytics2.AdIdProvider;
import app.quanevel.BelsaroTokenRepository;
import app.driver.SessionStore;

import com.lanletor.coremodule.core.AppBuildConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

import navigation.RemoteConfigSource;

import okhttp3.OkHttpClient;

public final class ServiceFactory implements Factory {
    /**
     * The slots hold these values. For variant 0: remote config, token repository, navigation
     * listener, deletion navigator. For any other variant: application, build config, session
     * store, OkHttp client.
     */
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;


    public final int variant;

    // Variant 0 builds the delete-account view model, any other variant the ad id provider.
    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                {
                    // All four providers are queried before any null check. A null from the first
                    // slot therefore surfaces only after the other three providers have run.
                    final RemoteConfigSource remoteConfig = (RemoteConfigSource) this.firstProvider.get();
                    final BelsaroTokenRepository profileRepository = (BelsaroTokenRepository) this.secondProvider.get();
                    final BelsaroNavigationListener analytics = (BelsaroNavigationListener) this.thirdProvider.get();
                    final AccountDeletionNavigator delAccNavigator = (AccountDeletionNavigator) this.fourthProvider.get();

                   Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
                   Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
                   Intrinsics.checkNotNullParameter(analytics, "analytics");
                   Intrinsics.checkNotNullParameter(delAccNavigator, "delAccNavigator");

                    return new DeleteAccountViewModel(remoteConfig, profileRepository, analytics, delAccNavigator);
                }
            default:
                {
                    // Any variant other than 0 builds an AdIdProvider.
                    final Application application = (Application) this.firstProvider.get();
                    final AppBuildConfig appBuildConfig = (AppBuildConfig) this.secondProvider.get();
                    final SessionStore userManager = (SessionStore) this.thirdProvider.get();
                    final OkHttpClient okHttpClient = (OkHttpClient) this.fourthProvider.get();
                   Intrinsics.checkNotNullParameter(application, "app");
                   Intrinsics.checkNotNullParameter(appBuildConfig, "appBuildConfig");
                   Intrinsics.checkNotNullParameter(userManager, "userManager");
                   Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
                    // AdIdProvider takes the OkHttp client second and the build config last, which
                    // differs from the slot order.
                    return new AdIdProvider(application, okHttpClient, userManager, appBuildConfig);
                }
        }
    }

    /**
     * The variant is the final argument, after the four providers in slot order.
     */
    public ServiceFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {

        this.variant = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;

    }
}
