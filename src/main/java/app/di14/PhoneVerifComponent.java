/*
 * Builds the provider graph behind a phone verification view model, combining parent dependencies
 * read from an AppProvider with objects made from one FragmentActivity. The constructor stores the
 * AppProvider and ImageButtonHolder, then initialize sets every provider field in dependency
 * order, so each provider exists before a later factory receives it. Providers wrapped by
 * DoubleCheck.provider create their value once and reuse it, while the nested adapters call
 * AppProvider again on each get. The three component interfaces are served by the same two
 * methods.
 */
package app.di14;

import android.app.Activity;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.utils.android.ResultPoster;

import app.analytics2.AliasStore;
import app.auth.di.ApiServiceProvider;
import app.auth.di.DependencyProvider;
import app.auth.di.PresenterProvider;
import app.auth.di.ServiceProvider;
import validation.InputValidators;
import app.driver.SessionStore;
import app.toolbar.views.ImageButtonHolder;
import app.ui.flow.PhoneVerifNavigator;
import app.ui.flow.PhoneVerificationViewModel;
import app.ui.flow.VerifRepository;
import app.ui.flow.VerificationAnalytics;
import app.ui.widget.ToastNotifier;
import oblanex.PhoneVerificationViewModelFactory;
import navigation.RemoteConfigSource;
import prefs.Preferences;

import java.util.Objects;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class PhoneVerifComponent implements AppComponent, FeatureComponent, CoreComponent {

    public final AppProvider appComponent;

    public final ImageButtonHolder appModule;

    public Provider<PhoneVerificationViewModel> mainUseCaseProvider;

    public PhoneVerifComponent(
            AppProvider appComponent0,
            FragmentActivity activityParam,
            ImageButtonHolder appModule0) {
        // appComponent must be set before initialize runs, because the adapters built there
        // capture it; assigning it afterwards would leave them holding null.
        this.appModule = appModule0;
        this.appComponent = appComponent0;
        this.initialize(activityParam);
    }

    private void initialize(final FragmentActivity actParam) {
        // Wraps the activity so it can be handed to factories as a Provider; every activity-based
        // object below traces back to this one instance.
        InstanceFactory activityProv = (InstanceFactory) InstanceFactory.create(actParam);
        this.activityProvider = activityProv;
        // ChatFactory kind 0 null-checks and returns the activity unchanged; DoubleCheck memoizes
        // it, so the ToastMessenger and ActivityResultPoster below share it.
        this.activityFactory = DoubleCheck.provider(new ChatFactory(activityProv, 0));
        // ScaleTypeSetter kind 0 builds a ToastMessenger from the memoized activity; this field is
        // typed as a ToastNotifier provider.
        this.chatRepositoryProvider =
                DoubleCheck.provider(new ScaleTypeSetter(this.activityFactory, 0));
        // PresenterProvider kind 1 reads the unmemoized activity provider rather than
        // activityFactory; its result serves as the PhoneVerifNavigator provider.
        this.tracker = DoubleCheck.provider(new PresenterProvider(
                this.activityProvider,
                1));
        Provider retrofitProvider;
        // Unscoped adapters: each get reads the ApolloClient or SessionStore from appComponent
        // again.
        this.apiClientProvider = new NetworkProvider(this.appComponent);
        this.sessionStoreProvider = new ThemeProvider(this.appComponent);
        // ServiceProvider and ApiServiceProvider, both kind 1 and memoized, lead from the session
        // store to the value RetrofitFactory consumes next.
        Provider serviceProv
                = DoubleCheck.provider(new ServiceProvider(this.sessionStoreProvider, 1));
        Provider apiServiceProv
                = DoubleCheck.provider(new ApiServiceProvider(serviceProv, 1));
        // RetrofitFactory kind 0 casts apiServiceProv's value to Retrofit and creates a
        // PhoneVerificationApi from it, so apiServiceProv must yield a Retrofit.
        retrofitProvider
                = DoubleCheck.provider(new RetrofitFactory(apiServiceProv, 0));
        // RepositoryFactory kind 0 casts its first delegate's value to ApolloClient and its second to
        // VerifApi. Swapping the arguments fails those casts in get.
        Provider repoProvider = DoubleCheck.provider(new RepositoryFactory(this.apiClientProvider, retrofitProvider, 0));
        this.preferencesProvider = new HttpClientProvider(this.appComponent);
        // DependencyProvider kind 1 combines the memoized repository with preferences read from
        // appComponent; the result serves as the VerifRepository provider.
        this.useCaseProvider = DoubleCheck.provider(new DependencyProvider(repoProvider, this.preferencesProvider, 1));
        // ServiceFactory kind 0 builds an ActivityResultPoster from the memoized activity.
        this.deviceProvider = DoubleCheck.provider(new ServiceFactory(this.activityFactory, 0));
        // Three more unscoped adapters over appComponent, for Resources, AliasStore and HcTracker.
        this.resourcesProvider = new ResourcesProvider(this.appComponent);
        this.aliasStoreProvider = new ImageLoaderProvider(this.appComponent);
        this.trackerProvider = new TrackerProvider(this.appComponent);
        // ResourcesFactory kind 0 wraps the tracker in a PhoneVettingTracker; since this provider
        // is memoized, the HcTracker adapter is read only on its first get.
        this.chatProvider = DoubleCheck.provider(new ResourcesFactory(this.trackerProvider, 0));
        // Memoizes InputValidators.PHONE, which DoubleCheck.provider accepts only as a Provider.
        Provider ratioProvider = DoubleCheck.provider(InputValidators.PHONE);
        this.remoteConfigProvider = new SessionProvider(this.appComponent);
        // Ten providers feed the view model factory, unscoped adapters included; DoubleCheck means
        // the factory runs only on the first getUseCase.
        this.mainUseCaseProvider = DoubleCheck.provider(new PhoneVerificationViewModelFactory(this.useCaseProvider, this.tracker, this.deviceProvider, this.chatRepositoryProvider, this.sessionStoreProvider, this.resourcesProvider, this.aliasStoreProvider, this.chatProvider, ratioProvider, this.remoteConfigProvider));
    }

    @Override
    public PhoneVerificationViewModel getUseCase() {
        // Returns the same view model on every call; it is created on the first call through the
        // chain built in initialize.
        PhoneVerificationViewModel result = this.mainUseCaseProvider.get();
        return result;
    }

    @Override
    public ImageButtonHolder getAppModule() {
        // Returns the holder given to the constructor, unchanged and possibly null.
        return this.appModule;
    }

    /**
     * Memoized activity from ChatFactory kind 0, feeding ScaleTypeSetter and ServiceFactory.
     */
    public Provider<Activity> activityFactory;

    public Provider<ToastNotifier> chatRepositoryProvider;

    public Provider<PhoneVerifNavigator> tracker;

    public TrackerProvider trackerProvider;

    public Provider<ResultPoster> deviceProvider;

    public Provider<VerifRepository> useCaseProvider;

    public Provider<VerificationAnalytics> chatProvider;

    /**
     * Unmemoized wrapper of the constructor's activity, read by ChatFactory and PresenterProvider.
     */
    public InstanceFactory activityProvider;

    public NetworkProvider apiClientProvider;

    public ThemeProvider sessionStoreProvider;

    public HttpClientProvider preferencesProvider;

    public ResourcesProvider resourcesProvider;

    public ImageLoaderProvider aliasStoreProvider;

    public SessionProvider remoteConfigProvider;


    /**
     * Each nested adapter keeps the AppProvider and calls one of its getters on every get, with no
     * caching; a null result throws NullPointerException with the message shown.
     */
    public static final class ImageLoaderProvider implements Provider {

        public final AppProvider appComponent;


        public ImageLoaderProvider(AppProvider appComponent) {
            this.appComponent = appComponent;
        }


        @Override
        public Object get() {
            // getAppRouter is the AppProvider getter that returns the AliasStore.
            AliasStore result = appComponent.getAppRouter();
            Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
            return result;
        }
    }

    public static final class ResourcesProvider implements Provider {

        public final AppProvider appComponent;


        public ResourcesProvider(AppProvider appComponent) {
            this.appComponent = appComponent;
        }


        @Override
        public Object get() {
            Resources result = appComponent.getResources();
            Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
            return result;
        }
    }

    public static final class NetworkProvider implements Provider {

        public final AppProvider appComponent;


        public NetworkProvider(AppProvider appComponent) {
            this.appComponent = appComponent;
        }


        @Override
        public Object get() {
            ApolloClient result = appComponent.getApiClient();
            Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
            return result;
        }
    }

    public static final class TrackerProvider implements Provider {

        public final AppProvider appComponent;


        public TrackerProvider(AppProvider appComponent) {
            this.appComponent = appComponent;
        }


        @Override
        public Object get() {
            HcTracker result = appComponent.getTracker();
            Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
            return result;
        }
    }

    public static final class HttpClientProvider implements Provider {

        public final AppProvider appComponent;


        public HttpClientProvider(AppProvider appComponent) {
            this.appComponent = appComponent;
        }


        @Override
        public Object get() {
            Preferences result = appComponent.getAuthRepository();
            Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
            return result;
        }
    }

    public static final class SessionProvider implements Provider {

        public final AppProvider appComponent;


        public SessionProvider(AppProvider appComponent) {
            this.appComponent = appComponent;
        }


        @Override
        public Object get() {
            RemoteConfigSource result = appComponent.getEligibilityProvider();
            Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
            return result;
        }
    }

    public static final class ThemeProvider implements Provider {

        public final AppProvider appComponent;


        public ThemeProvider(AppProvider appComponent) {
            this.appComponent = appComponent;
        }


        @Override
        public Object get() {
            SessionStore result = appComponent.getAuthProvider();
            Objects.requireNonNull(result, "Cannot return null from a non-@Nullable component method");
            return result;
        }
    }
}
