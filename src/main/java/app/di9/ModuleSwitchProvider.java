package app.di9;

import ads2.SyncState;
import ads2.SyncStateDispatcher;
import ads2.ThrowingRunnable;

import android.app.Activity;
import android.content.res.Resources;
import android.os.RemoteException;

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
 * Serves two roles from the same two fields: as a Factory they hold providers, and as a
 * ThrowingRunnable they hold a dispatcher and a state. Which role an instance plays depends on how
 * it was built.
 */
public final class ModuleSwitchProvider implements Factory, ThrowingRunnable {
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
        // Values 0 and 1 are explicit; every other switchId builds OnboardingRemoteConfig.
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
                // The provider yields an Activity, but AppRouterImpl needs a FragmentActivity, so
                // a plain Activity fails here with ClassCastException.
                return new AppRouterImpl((FragmentActivity) activity, navigator);
            }
            default: {
                Resources resources = (Resources) ((Provider) this.firstProvider).get();
                RemoteConfigSource remoteConfig = (RemoteConfigSource) ((Provider) this.secondProvider).get();
                Intrinsics.checkNotNullParameter(resources, "resources");
                Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
                return new OnboardingRemoteConfig(resources, remoteConfig);
            }
        }
    }

    /**
     * Only valid when firstProvider is a SyncStateDispatcher and secondProvider is a SyncState; a
     * provider-backed instance throws ClassCastException here.
     */
    @Override
    public final void run() throws RemoteException {
        SyncStateDispatcher target = (SyncStateDispatcher) this.firstProvider;
        SyncState state = (SyncState) this.secondProvider;
        target.listener.onSyncState(state);
    }
}
