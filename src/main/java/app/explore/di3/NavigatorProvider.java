/*
 * Turns one source provider into one of four objects chosen by kind. ExploreSubcomponent uses kind
 * 0 to get the ExploreNavigator from its injected navigator provider. Kinds 1 and 2 and the
 * default build from an Activity, registration analytics or an Application respectively. get()
 * builds or fetches a value on each call and keeps no state beyond kind and the source.
 * Memoization is left to the caller's DoubleCheck.
 */
package app.explore.di3;

import android.app.Activity;
import android.app.Application;

import com.facebook.appevents.AppEventsLogger;
import com.welvolin.explore_car.utils.ExploreNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;
import app.registration.RegistrationAnalytics;
import app.registration.RegistrationTosTracker;
import app.ui.widget.ToastMessenger;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

// The kind selects the binding: explore navigator, activity toast, TOS tracker or Facebook events logger.
public final class NavigatorProvider implements Factory {

    /**
     * One provider whose result type depends on kind: kind 0 wants an ExploreNavigatorProvider, 1
     * an Activity, 2 the registration analytics and any other an Application.
     */
    public NavigatorProvider(Provider sourceProvider, int kind) {
        this.kind = kind;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                // Kind 0 delegates: the navigator comes from getExploreNavigator(), and a null
                // return throws a NullPointerException with the message below instead of being
                // returned.
                app.explore.nav.NavigatorProvider instance = (app.explore.nav.NavigatorProvider) sourceProvider.get();
                Intrinsics.checkNotNullParameter(instance, "exploreNavigatorProvider");
                ExploreNavigator navigatorProvider = instance.getExploreNavigator();
                Objects.requireNonNull(navigatorProvider, "Cannot return null from a non-@Nullable @Provides method");
                return navigatorProvider;
            }
            case 1: {
                // A new ToastMessenger is created on every get(), bound to the activity from the
                // source.
                Activity activity = (Activity) sourceProvider.get();
                Intrinsics.checkNotNullParameter(activity, "activity");
                return new ToastMessenger(activity);
            }
            case 2: {
                // The registration analytics object is not returned itself but wrapped in a new
                // RegistrationTosTracker.
                RegistrationAnalytics tosTracker = (RegistrationAnalytics) sourceProvider.get();
                Intrinsics.checkNotNullParameter(tosTracker, "TOSTracker");
                return new RegistrationTosTracker(tosTracker);
            }
            default: {
                // Any kind other than 0, 1 or 2 lands here, for example 3 or -1, so the source
                // must then supply an Application. A new logger is created through
                // AppEventsLogger's companion on each call, and null is rejected.
                Application application = (Application) sourceProvider.get();
                Intrinsics.checkNotNullParameter(application, "app");
                AppEventsLogger logger = AppEventsLogger.Companion.newLogger(application);
                Objects.requireNonNull(logger, "Cannot return null from a non-@Nullable @Provides method");
                return logger;
            }
        }
    }

    /**
     * Final and fixed per instance, so the cast applied to the source never changes between calls.
     */
    public final int kind;
    public final Provider sourceProvider;
}
