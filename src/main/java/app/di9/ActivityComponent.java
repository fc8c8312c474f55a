/*
 * Builds the object graph for one activity's damage-report flow. The constructor chains Dagger
 * factories, most of them wrapped in DoubleCheck, so each wrapped object is made on its first
 * get() and then reused for the life of this component. The interface methods then hand out the
 * shared DamageReportViewModel, ImageAdapter and ToolbarHolder. App-wide objects come from the
 * AppComponent through four nested delegates: the tracker, ApolloClient, SessionStore and location
 * provider.
 */
package app.di9;

import accidentoverview.AccidentOverviewParentComponent;

import dagger.internal.InstanceFactory;

import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import app.analytics.claim.RentalActions;
import app.auth.di.ApiServiceProvider;
import app.auth.di.CacheAndTrackerFactory;
import app.auth.di.FeatureProvider;
import app.auth.di.HttpClientFactory;
import app.auth.di.ResourcesProvider;
import app.auth.di.ServiceFactory;
import app.auth.di.ServiceProvider;
import com.apollographql.apollo.ApolloClient;
import app.claim.DamageFlow;
import app.claim.DamageReportViewModel;
import app.claim.ToolbarHolder;
import app.renrivik.ImageAdapter;
import app.concurrent.FieldMath;
import app.driver.SessionStore;
import app.link.flow.FlowDependencies;
import app.network.NetworkDependencies;
import app.ui.widget.ToastNotifier;
import app.viewmodel.ComponentProvider;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.chat.channels.di.ActivityProvider;
import com.welvolin.utils.android.ActivityResultDispatcher;
import com.welvolin.utils.android.ActivityResultListener;
import com.lanletor.location.HcLocationProvider;

import damagedetails.DamageDetailsParentComponent;

import damagephotos.DamagePhotosParentComponent;

import java.util.Objects;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import app.di16.OnboardComponentHolder;

import app.claim.store.AccidentReportStore;
import app.claim.store.DamageReasonStore;

import datelocation.SelectDateAndLocationParentComponent;

import thankyou.ThankYouParentComponent;

import storage.StoreSwitchFactory;

/**
 * Several interfaces ask for the same objects under different names. The four
 * DamageReportViewModel getters all read fragmentProvider, the two ImageAdapter getters read
 * uploadAdapterProvider, and the four ToolbarHolder getters return hostNavigator, so callers see
 * the same instances whichever interface they use.
 */
public final class ActivityComponent implements OnboardComponentHolder, ComponentProvider, FlowDependencies, DamagePhotosParentComponent, NetworkDependencies, AccidentOverviewParentComponent, DamageDetailsParentComponent, SelectDateAndLocationParentComponent, ThankYouParentComponent {
    /**
     * Wraps the constructor's activity. It is the activity source for the photo picker, the claim
     * navigator, the toast, the preferences, the Geocoder and the image-repository providers.
     */
    public InstanceFactory activityHolder;

    public Provider<RentalActions> analyticsProvider;
    /**
     * Held directly rather than through a provider, so every ToolbarHolder getter returns exactly
     * the object given to the constructor.
     */
    public final ToolbarHolder hostNavigator;
    public Provider<DamageReasonStore> imageRepositoryProvider;
    public ServiceDelegate imagePickerFactory;
    public Provider<DamageFlow> navigatorProvider;
    public Provider<SharedPreferences> preferencesProvider;
    public Provider<AccidentReportStore> repositoryProvider;
    public ApolloClientDelegate repositoryFactory;

    /**
     * One cached ActivityResultDispatcher. Both resultSourceProvider and utilsProvider read it
     * through SingletonSwitchProvider case 0, which returns the value unchanged, so all three
     * providers hand out the same instance.
     */
    public Provider<ActivityResultDispatcher> apiImplProvider;
    public Provider<ActivityResultListener> utilsProvider;
    public Provider<DamageReportViewModel> fragmentProvider;
    public LocationProviderDelegate locationFactory;

    public Provider<ToastNotifier> toastProvider;
    public Provider<ImageAdapter> uploadAdapterProvider;

    public TrackerDelegate moduleProvider;
    public InstanceFactory savedStateHolder;

    public ActivityComponent(AppComponent appComponent, FragmentActivity activity, ToolbarHolder toolbarHolder, String repositoryTag) {
        this.hostNavigator = toolbarHolder;

        this.activityHolder = (InstanceFactory) InstanceFactory.create(activity);

        // The delegate asks AppComponent for the HcTracker on each get(). It has no cache of its
        // own, so the DoubleCheck on the next line is what keeps the result it feeds from being
        // rebuilt.
        TrackerDelegate trackerDelegate = this.moduleProvider = new TrackerDelegate(appComponent);

        Provider trackerProvider = DoubleCheck.provider(new CacheAndTrackerFactory(trackerDelegate, 2));
        // The photo picker, the image adapter and the view model all read this cached provider, so
        // they share one analytics instance.
        Provider analyticsProvider = this.analyticsProvider = DoubleCheck.provider(new FeatureProvider(trackerProvider, 3));

        InstanceFactory activityProvider = this.activityHolder;
        // ModuleSwitchProvider case 0 builds a PhotoPickerController from the activity and
        // analytics. That controller is the Clearable image picker that ImagePickerProvider
        // receives on the next step.
        Provider imagePickerProvider = DoubleCheck.provider(new ModuleSwitchProvider(activityProvider, analyticsProvider, 0));

        InstanceFactory activityProvider2 = this.activityHolder;
        this.navigatorProvider = DoubleCheck.provider(new ImagePickerProvider(activityProvider2, imagePickerProvider));
        this.uploadAdapterProvider = DoubleCheck.provider(new HttpClientFactory(this.analyticsProvider, 1));

        Provider hcToastProvider = DoubleCheck.provider(new ServiceProvider(this.activityHolder, 3));
        this.toastProvider = DoubleCheck.provider(new ApiServiceProvider(hcToastProvider, 3));

        this.preferencesProvider = DoubleCheck.provider(new ServiceFactory(this.activityHolder, 1));

        this.savedStateHolder = (InstanceFactory) InstanceFactory.create(repositoryTag);

        this.repositoryFactory = new ApolloClientDelegate(appComponent);
        this.imagePickerFactory = new ServiceDelegate(appComponent);

        // ServiceSwitchProvider case 0 yields a Geocoder built on the activity. ResourcesProvider
        // wraps that Geocoder before it goes to StoreSwitchFactory.
        Provider resourceProvider = DoubleCheck.provider(new ServiceSwitchProvider(this.activityHolder, 0));
        Provider resourcesProvider = DoubleCheck.provider(new ResourcesProvider(resourceProvider, 2));

        this.repositoryProvider = DoubleCheck.provider(new StoreSwitchFactory(
            this.preferencesProvider,
            this.savedStateHolder,
            this.repositoryFactory,
            this.imagePickerFactory,
            resourcesProvider,
            1
        ));

        this.imageRepositoryProvider = DoubleCheck.provider(new ActivityProvider(this.activityHolder, 1));

        Provider apiImplProvider = this.apiImplProvider = DoubleCheck.provider(FieldMath.identity);

        // Case 0 passes the dispatcher through after a null check, so this provider returns the
        // same object as apiImplProvider. The view model receives it as its ResultSource.
        Provider resultSourceProvider = DoubleCheck.provider(new SingletonSwitchProvider(apiImplProvider, 0));

        // Not wrapped in DoubleCheck, so each get() asks AppComponent again. Its only reader is
        // the factory behind fragmentProvider, which runs once per cached view model.
        LocationProviderDelegate locationFactory = this.locationFactory = new LocationProviderDelegate(appComponent);

        // Every provider named here must already be assigned, because the factory keeps the
        // references it receives now. Moving this statement above the repositoryProvider
        // assignment, for example, would store null and fail on the first get().
        this.fragmentProvider = DoubleCheck.provider(new ListingFormProviderFactory(
            this.repositoryProvider,
            this.navigatorProvider,
            this.imageRepositoryProvider,
            resultSourceProvider,
            this.uploadAdapterProvider,
            this.toastProvider,
            this.analyticsProvider,
            locationFactory
        ));

        // A second pass-through over the same cached dispatcher. utilsProvider.get() and
        // resultSourceProvider.get() return one object, typed here as an ActivityResultListener.
        this.utilsProvider = DoubleCheck.provider(new SingletonSwitchProvider(this.apiImplProvider, 0));
    }

    @Override
    public final DamageReportViewModel damageReportViewModel() {
        // The first call runs ListingFormProviderFactory and caches the view model. Later calls
        // here, and in getStateStore, getCoordinator and viewModel, return that same instance.
        return this.fragmentProvider.get();
    }

    @Override
    public final ImageAdapter imageAdapter() {
        return this.uploadAdapterProvider.get();
    }

    @Override
    public final ToolbarHolder toolbarHolder() {
        return this.hostNavigator;
    }

    @Override
    public final DamageReportViewModel getStateStore() {
        return this.fragmentProvider.get();
    }

    @Override
    public final ToolbarHolder getTransitions() {
        return this.hostNavigator;
    }

    @Override
    public final ImageAdapter getEventBus() {
        return this.uploadAdapterProvider.get();
    }

    @Override
    public final DamageReportViewModel getCoordinator() {
        return this.fragmentProvider.get();
    }

    @Override
    public final ToolbarHolder getNavigator() {
        return this.hostNavigator;
    }

    @Override
    public final DamageReportViewModel viewModel() {
        return this.fragmentProvider.get();
    }

    @Override
    public final ToolbarHolder toolbarProvider() {
        return this.hostNavigator;
    }

    /**
     * Fetches the HcLocationProvider from AppComponent on every get(). A null result throws
     * NullPointerException with the given message instead of reaching the view model.
     */
    public static final class LocationProviderDelegate implements Provider {
        public final AppComponent component;

        public LocationProviderDelegate(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            HcLocationProvider provider = this.component.getLocationProvider();
            return Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class ServiceDelegate implements Provider {
        public final AppComponent component;

        public ServiceDelegate(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            SessionStore userManager = this.component.getUserManager();
            return Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Returns the ApolloClient that AppComponent exposes as getPreferences2, null-checked the same
     * way. It is passed to StoreSwitchFactory as repositoryFactory.
     */
    public static final class ApolloClientDelegate implements Provider {
        public final AppComponent component;

        public ApolloClientDelegate(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            ApolloClient preferences = this.component.getPreferences2();
            return Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Supplies the HcTracker at the root of the analytics chain. A null tracker fails here rather
     * than deeper in that chain.
     */
    public static final class TrackerDelegate implements Provider {
        public final AppComponent component;

        public TrackerDelegate(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            HcTracker tracker = this.component.tracker();
            return Objects.requireNonNull(tracker, "Cannot return null from a non-@Nullable component method");
        }
    }
}
