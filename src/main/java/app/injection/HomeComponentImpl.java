/*
 * One object serves as the dependency source for several interfaces, mapping many differently
 * named getters onto a few values. Those values are the three holders and the promo code provider
 * passed in, two DoubleCheck-cached providers for the navigator and the analytics, and fresh reads
 * from checkrComponentFactory for everything else. Getter names often don't match what they
 * return, so go by the return type. Each getter that reads the factory throws a
 * NullPointerException when the factory answers null.
 */
package app.injection;

import androidx.fragment.app.FragmentActivity;

import com.apollographql.apollo.ApolloClient;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.location.HcLocationProvider;
import com.welvolin.analytics.core.HcTracker;
import com.welvolin.bgc.data.BgcRepository;

import app.bgc.flow.FlowNavigator;
import app.bgc.flow.ToolbarHolder;
import app.di11.AppDependencies;
import app.driver.SessionStore;
import app.toolbar.views.ImageButtonHolder;
import app.ui.widget.ToastNotifier;

import bgc.analytics.AppSettings;
import bgc.analytics.BgcAnalyticsEventsImpl;
import bgc.analytics.BgcTrackingHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import di.CheckrComponentFactory;

import flow.CheckrFlowDependency;

import java.util.Objects;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import promocode.PromoCodeProvider;

import successdi.SuccessDependencies;

/**
 * The Checkr flow's component, one per BgcCheckrActivity: the activity fills the toolbar, action
 * button and promo code roles; the flow's navigator and analytics are made once, the rest is read
 * from the app graph on each call. Every step's dependency interface is this one object.
 */
public final class HomeComponentImpl implements app.injection4.AppComponent, AppDependencies, SuccessDependencies,
        injection.AppDependencies, CheckrFlowDependency {
    public final CheckrComponentFactory checkrComponentFactory;
    public final FragmentActivity activity;
    public final ToolbarHolder toolbarHolder;
    public final ImageButtonHolder imageButtonHolder;
    public final PromoCodeProvider promoCodeProvider;
    /**
     * This field is not final, but only the constructor sets it. It holds the navigator provider
     * wrapped so that at most one FlowNavigator is built per component.
     */
    public Provider<FlowNavigator> navigatorProvider;
    /**
     * This provider always yields this same component, typed as CheckrFlowDependency.
     */
    public Provider<CheckrFlowDependency> flowDependencyProvider;
    public Provider<AppSettings> analyticsProvider;

    public HomeComponentImpl(CheckrComponentFactory checkrComponentFactory, FragmentActivity activity,
            ToolbarHolder toolbarHolder, ImageButtonHolder imageButtonHolder, PromoCodeProvider promoCodeProvider) {
        this.checkrComponentFactory = checkrComponentFactory;
        this.activity = activity;
        this.toolbarHolder = toolbarHolder;
        this.imageButtonHolder = imageButtonHolder;
        this.promoCodeProvider = promoCodeProvider;
        // DoubleCheck memoizes the first result with thread-safe locking. As a result,
        // getBgcCheckrNavigator, getCheckrNavigator and getFlowNavigator all return one shared
        // navigator instance.
        this.navigatorProvider = DoubleCheck.provider(new NavigatorFactory(checkrComponentFactory, activity));
        // Handing out this before the constructor finishes works because InstanceFactory only
        // stores the reference and calls nothing on it.
        this.flowDependencyProvider = InstanceFactory.create((CheckrFlowDependency) this);
        // The same caching applies to analytics, so getAnalytics and getAnalytics2 return the one
        // BgcAnalyticsEventsImpl built on first use.
        this.analyticsProvider = DoubleCheck.provider(new AnalyticsFactory(checkrComponentFactory));
    }

    @Override
    public BgcRepository getBgcRepository() {
        // This value is read from the app graph on every call and never cached here. A null answer
        // throws a NullPointerException carrying this message.
        return Objects.requireNonNull(checkrComponentFactory.bgcRepository(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FlowNavigator getBgcCheckrNavigator() {
        return navigatorProvider.get();
    }

    /**
     * getNavigationHelper, getCheckrHelper and getToolbarHolder all hand back the toolbar holder
     * passed to the constructor.
     */
    @Override
    public ToolbarHolder getNavigationHelper() {
        return toolbarHolder;
    }

    /**
     * getFeatureSwitches, getFileStorage and getActionButtonHolder all return the image button
     * holder passed to the constructor.
     */
    @Override
    public ImageButtonHolder getFeatureSwitches() {
        return imageButtonHolder;
    }

    @Override
    public HcLocationProvider getRxLocationProvider() {
        return Objects.requireNonNull(checkrComponentFactory.locationProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RemoteConfigSource getRemoteConfig() {
        return Objects.requireNonNull(checkrComponentFactory.remoteConfig(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AppSettings getAnalytics() {
        return analyticsProvider.get();
    }

    @Override
    public HcRes getHcRes() {
        return Objects.requireNonNull(checkrComponentFactory.hcRes(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public FlowNavigator getCheckrNavigator() {
        return navigatorProvider.get();
    }

    @Override
    public AppSettings getAnalytics2() {
        return analyticsProvider.get();
    }

    @Override
    public SessionStore getUserManager() {
        return Objects.requireNonNull(checkrComponentFactory.userManager(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ToolbarHolder getCheckrHelper() {
        return toolbarHolder;
    }

    /**
     * Despite its name, getConfigStore returns the toast notifier from hcToast(), read fresh on
     * each call.
     */
    @Override
    public ToastNotifier getConfigStore() {
        return Objects.requireNonNull(checkrComponentFactory.hcToast(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ImageButtonHolder getFileStorage() {
        return imageButtonHolder;
    }

    @Override
    public ToolbarHolder getToolbarHolder() {
        return toolbarHolder;
    }

    @Override
    public ImageButtonHolder getActionButtonHolder() {
        return imageButtonHolder;
    }

    @Override
    public FlowNavigator getFlowNavigator() {
        return navigatorProvider.get();
    }

    @Override
    public ApolloClient getAuthApolloClient() {
        return Objects.requireNonNull(checkrComponentFactory.apolloClient(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public PromoCodeProvider getCouponCodeProvider() {
        // This returns the promo code provider supplied by the constructor's caller, unchanged.
        return promoCodeProvider;
    }

    /** The flow's navigator over its host activity, from the app graph. */
    public static final class NavigatorFactory implements Provider<FlowNavigator> {
        public final CheckrComponentFactory checkrComponentFactory;
        public final FragmentActivity activity;

        public NavigatorFactory(CheckrComponentFactory checkrComponentFactory, FragmentActivity activity) {
            this.checkrComponentFactory = checkrComponentFactory;
            this.activity = activity;
        }

        @Override
        public FlowNavigator get() {
            // Each call asks the app graph for a navigator bound to this activity. Only the outer
            // DoubleCheck keeps this to a single navigator per component.
            return Objects.requireNonNull(checkrComponentFactory.checkrNavigator(activity), "Cannot return null from a non-@Nullable component method");
        }
    }

    /** The background-check events, sent through the app's tracker. */
    public static final class AnalyticsFactory implements Provider<AppSettings> {
        public final CheckrComponentFactory checkrComponentFactory;

        public AnalyticsFactory(CheckrComponentFactory checkrComponentFactory) {
            this.checkrComponentFactory = checkrComponentFactory;
        }

        @Override
        public AppSettings get() {
            // Every get() fetches a tracker and wraps it in a helper and then an events object.
            // The DoubleCheck around this factory limits that to once per component.
            HcTracker tracker = Objects.requireNonNull(checkrComponentFactory.hcTracker(), "Cannot return null from a non-@Nullable component method");
            return new BgcAnalyticsEventsImpl(new BgcTrackingHelper(tracker));
        }
    }
}
