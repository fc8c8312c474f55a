package app.auth.di;

import activityutils.ActivityHelper;

import android.app.Activity;
import android.app.Application;

import app.profile2.AuthRepository;

import com.welvolin.analytics.core.HcTracker;

import j3.a0_2;

import logging.AnalyticsLogger;

import auth.register.SignUpRepositoryImpl;

import app.analytics2.SharedPrefsAliasStore;

/**
 * providerId selects the binding. Ids above 2 fall to the alias store branch.
 */
public final class ManagerProvider implements jb0.b_2 {
    public final int providerId;

    public final kd0.a_2 provider;

    public ManagerProvider(
            kd0.a_2 provider,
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
                a0_2.e(authRepository, "authRepository");
                return new SignUpRepositoryImpl(authRepository);
            case 1:
                HcTracker tracker = (HcTracker) provider.get();
                a0_2.e(tracker, "tracker");
                return new AnalyticsLogger(tracker);
            case 2:
                Activity activity = (Activity) provider.get();
                a0_2.e(activity, "activity");
                return new ActivityHelper(activity);
            default:
                // The default branch needs an Application, not an Activity.
                Application application = (Application) provider.get();
                a0_2.e(application, "app");
                return new SharedPrefsAliasStore(application);
        }
    }
}
