/*
 * Builds one of four helpers from one provider, chosen by an id: a sign-up repository over the
 * auth repository, an analytics logger over the tracker, an activity helper, or an alias store
 * over the Application. Each get call reads the provider, checks the value is not null and wraps
 * it in a new object.
 */
package app.auth.di;

import activityutils.ActivityHelper;

import android.app.Activity;
import android.app.Application;

import app.profile2.AuthRepository;

import com.welvolin.analytics.core.HcTracker;

import dagger.internal.Factory;

import logging.AnalyticsLogger;

import auth.register.SignUpRepositoryImpl;

import app.analytics2.SharedPrefsAliasStore;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ManagerProvider implements Factory {
    /**
     * Ids 0 to 2 pick their own case; every other value builds the SharedPrefsAliasStore.
     */
    public final int providerId;

    public final Provider provider;

    public ManagerProvider(
            Provider provider,
            int i
    ) {
        this.providerId = i;
        this.provider = provider;
    }


    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                AuthRepository authRepository = (AuthRepository) provider.get();
                Intrinsics.checkNotNullParameter(authRepository, "authRepository");
                return new SignUpRepositoryImpl(authRepository);
            case 1:
                HcTracker tracker = (HcTracker) provider.get();
                Intrinsics.checkNotNullParameter(tracker, "tracker");
                return new AnalyticsLogger(tracker);
            case 2:
                Activity activity = (Activity) provider.get();
                Intrinsics.checkNotNullParameter(activity, "activity");
                return new ActivityHelper(activity);
            default:
                Application application = (Application) provider.get();
                // The null-check message names the value app, not application.
                Intrinsics.checkNotNullParameter(application, "app");
                return new SharedPrefsAliasStore(application);
        }
    }
}
