/*
 * Builds one of three objects from its two providers, chosen by switchId: a PhotoPickerController,
 * an AppRouterImpl, or an OnboardingRemoteConfig for any other value. The fields are plain Object,
 * so each branch casts them to Provider and then casts what they return. A provider of the wrong
 * type therefore fails with ClassCastException only when get() runs, not at construction.
 */
package app.di9;


import android.app.Activity;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import app.analytics.claim.RentalActions;
import app.navigation3.AppRouterImpl;
import app.photopicker.PhotoPickerController;

import com.lanletor.coremodule.core.AppNavigator;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import onboarding.location.OnboardingRemoteConfig;

/**
 * A Factory whose two fields hold providers; switchId picks what it builds. (Its R8 role as the
 * ads SDK's sync-state runnable is left out: nothing in the tree builds it with a dispatcher and a
 * state, and that SDK's internals stay out of the build.)
 */
public final class ModuleSwitchProvider implements Factory {
    public final Object firstProvider;
    public final Object secondProvider;
    public final int switchId;

    public ModuleSwitchProvider(Object provider1, Object provider2, int i) {
        this.switchId = i;
        this.firstProvider = provider1;
        this.secondProvider = provider2;
    }

    @Override
    public final Object get() {
        // ActivityComponent passes 0 together with its activity and analytics providers. That
        // builds the photo picker used behind the claim navigator.
        switch (this.switchId) {
            case 0: {
                FragmentActivity activity = (FragmentActivity) ((Provider) this.firstProvider).get();
                RentalActions analytics = (RentalActions) ((Provider) this.secondProvider).get();
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(analytics, "analytics");
                return new PhotoPickerController(activity, analytics);
            }
            case 1: {
                Activity activity = (Activity) ((Provider) this.firstProvider).get();
                AppNavigator navigator = (AppNavigator) ((Provider) this.secondProvider).get();
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(navigator, "appNavigator");
                // The activity is read as a plain Activity for the null check and then cast to
                // FragmentActivity. An Activity that is not a FragmentActivity therefore throws
                // ClassCastException here.
                return new AppRouterImpl((FragmentActivity) activity, navigator);
            }
            // Every id other than 0 and 1 lands here, for example 2 or -1. The first provider must
            // yield Resources and the second a RemoteConfigSource.
            default: {
                Resources resources = (Resources) ((Provider) this.firstProvider).get();
                RemoteConfigSource remoteConfig = (RemoteConfigSource) ((Provider) this.secondProvider).get();
                Intrinsics.checkNotNullParameter(resources, "resources");
                Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
                return new OnboardingRemoteConfig(resources, remoteConfig);
            }
        }
    }
}
