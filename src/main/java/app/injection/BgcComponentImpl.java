/*
 * Routes each dependency a background-check step asks for either to a provider cached in this
 * component or to a fresh read of the app component. The navigator and analytics are built on
 * first request through DoubleCheck and then reused for this component's lifetime. Every other
 * accessor calls AppComponent again and turns a null into a NullPointerException. The aliases that
 * the several step interfaces require forward to the primary accessors, so each shared value has
 * one source.
 */
package app.injection;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.lanletor.coremodule.core.HcRes;
import com.welvolin.analytics.core.HcTracker;
import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;

import app.bgc.BgcDependencies;
import app.di12.BackLicenseComponent;
import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;

import bgc.analytics.AppSettings;
import bgc.analytics.BgcAnalyticsEventsImpl;
import bgc.analytics.BgcTrackingHelper;
import bgc.screen.di.ScreenDependencies;

import camerapermission.CameraPermissionComponent;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import landing.LandingComponent;

import navigation.RemoteConfigSource;

import summary.SummaryComponent;

/**
 * The background-check flow's component, one per BgcActivity: the navigator of that activity and
 * the flow's analytics are made once, the rest is read from the app component on each call. Every
 * step's dependency interface is this one object.
 */
public final class BgcComponentImpl implements LandingComponent, ScreenDependencies, BgcDependencies,
        app.di.flow.AppDependencies, SummaryComponent, BackLicenseComponent, CameraPermissionComponent {
    public final AppComponent appComponent;
    public final FragmentActivity activity;
    /**
     * This field is not final, but only the constructor sets it. DoubleCheck makes the first get
     * build the navigator and every later get return that same object, even across threads.
     */
    public Provider<BgcNavigator> navigatorProvider;
    public Provider<AppSettings> analyticsProvider;

    public BgcComponentImpl(AppComponent appComponent, FragmentActivity activity) {
        this.appComponent = appComponent;
        this.activity = activity;
        // The factories only hold references at this point, so appComponent.bgcNavigator and
        // hcTracker are not called until a step first asks for them.
        this.navigatorProvider = DoubleCheck.provider(new NavigatorFactory(appComponent, activity));
        this.analyticsProvider = DoubleCheck.provider(new AnalyticsFactory(appComponent));
    }

    @Override
    public AppSettings analytics() {
        return analyticsProvider.get();
    }

    @Override
    public HcRes hcRes() {
        // Unlike the two cached values, each call here reaches the app component again. A null
        // result throws NullPointerException with this message instead of reaching a step.
        return Objects.requireNonNull(appComponent.hcRes(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RemoteConfigSource remoteConfig() {
        return Objects.requireNonNull(appComponent.remoteConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ToastNotifier hcToast() {
        return Objects.requireNonNull(appComponent.hcToast(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BgcNavigator navigator() {
        return navigatorProvider.get();
    }

    @Override
    public SessionStore userManager() {
        return Objects.requireNonNull(appComponent.userManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BgcRepository repository() {
        return Objects.requireNonNull(appComponent.bgcRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Resources getResources() {
        return Objects.requireNonNull(appComponent.resources(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public HcTracker getTracker() {
        return Objects.requireNonNull(appComponent.hcTracker(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public BgcNavigator getNavigator() {
        // Going through navigator() makes this alias share the one cached navigator instead of
        // asking the app component for another.
        return navigator();
    }

    @Override
    public RemoteConfigSource getRemoteConfig() {
        return remoteConfig();
    }

    @Override
    public ToastNotifier getChatChannels() {
        // Despite the name, which is declared by an implemented interface, this returns the toast
        // notifier, the same value hcToast() gives.
        return hcToast();
    }

    /**
     * Another alias of the remote config, served by the same null-checked read.
     */
    @Override
    public RemoteConfigSource getAppScope() {
        return remoteConfig();
    }

    @Override
    public AppSettings getSettings() {
        return analytics();
    }

    @Override
    public BgcRepository getRepository() {
        return repository();
    }

    /** The flow's navigator over its host activity, from the app graph. */
    public static final class NavigatorFactory implements Provider<BgcNavigator> {
        public final AppComponent appComponent;
        public final FragmentActivity activity;

        public NavigatorFactory(AppComponent appComponent, FragmentActivity activity) {
            this.appComponent = appComponent;
            this.activity = activity;
        }

        @Override
        public BgcNavigator get() {
            // The activity given to the component is passed through, so the navigator is tied to
            // that one host.
            return Objects.requireNonNull(appComponent.bgcNavigator(activity), "Cannot return null from a non-@Nullable component method");
        }
    }

    /** The background-check events, sent through the app's tracker. */
    public static final class AnalyticsFactory implements Provider<AppSettings> {
        public final AppComponent appComponent;

        public AnalyticsFactory(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AppSettings get() {
            HcTracker tracker = Objects.requireNonNull(appComponent.hcTracker(), "Cannot return null from a non-@Nullable component method");
            // A new helper and events object are built on each call; the DoubleCheck around this
            // factory is what keeps one per component.
            return new BgcAnalyticsEventsImpl(new BgcTrackingHelper(tracker));
        }
    }
}
