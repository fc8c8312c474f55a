/*
 * Wires the document screen's object graph from a QuaroDorDependencies source and the hosting
 * Activity, and publishes the results as public Provider fields. Five small nested providers
 * forward to the dependency methods on each get() and reject null. Shared factories take those
 * providers, and most results are wrapped in DoubleCheck, so each is created once per component
 * instance. The Activity enters the graph only through activityFactory, which backs the
 * cache-directory and Resources providers. The constructor runs initialize once, and the
 * assignments there must stay in dependency order because each factory captures provider fields
 * that are already set.
 */
package quarodor.di;

import android.app.Activity;
import android.content.res.Resources;

import com.apollographql.apollo.ApolloClient;
import app.di.modules.GeocoderProvider;
import app.di3.RemoteViewModelProvider;
import app.di3.ServiceProvider;
import app.rentals.RentalRepository;
import app.support2.FileDownloader;
import app.util.FileDownloaderProviders;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.profile.ServiceFactory;
import com.lanletor.coremodule.core.HcRes;

import dagger.internal.InstanceFactory;

import app.belvorix.DocumentViewModel;
import app.belvorix.ExtensionDocumentAdapter;
import app.belvorix.MainDocumentAdapter;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import quarodor.RentalNavigationListener;

import app.injection4.ResourcesProviderFactory;

import java.util.Objects;

public final class QuaroDorComponentImpl {
  /**
   * Yields the DocumentViewModel built by QuaroDorViewModelFactory; DoubleCheck makes later get()
   * calls return that same instance.
   */
  public Provider<DocumentViewModel> quaroDorProvider;

  /**
   * Scoped rental repository built from the ApolloClient and RemoteConfigSource providers.
   */
  public Provider<RentalRepository> rentalRepositoryProvider;

  public NavigatorProvider navigatorProvider;

  public Provider<FileDownloader> fileDownloaderProvider;

  /**
   * Wraps the constructor's Activity so factories can take it as a provider.
   */
  public InstanceFactory activityFactory;

  /**
   * Scoped MainDocumentAdapter built from the remote config and Resources providers.
   */
  public Provider<MainDocumentAdapter> profileProvider;

  /**
   * Scoped ExtensionDocumentAdapter built from the Resources provider alone.
   */
  public Provider<ExtensionDocumentAdapter> directoryProvider;

  /**
   * Resources derived from the Activity; both adapter providers capture it, so it must be assigned
   * before them.
   */
  public Provider<Resources> resourcesProvider;

  /**
   * Forwards getAnalytics(), an ApolloClient, which only the rental repository factory uses.
   */
  public AnalyticsProvider analyticsProvider;

  /**
   * Forwards getTracker(); the view model factory wraps the result in a RentalTracker.
   */
  public HcTrackerProvider hcTrackerProvider;

  /**
   * Forwards getRemoteConfig(), which feeds the repository, the view model's remoteConfig and the
   * main adapter.
   */
  public TrackerProvider trackerProvider;

  public HcResProvider hcResProvider;

  /**
   * The nested providers here query dependencies only inside get(), not while being constructed.
   */
  public QuaroDorComponentImpl(QuaroDorDependencies dependencies, Activity activity) {
    initialize(dependencies, activity);
  }

  private void initialize(final QuaroDorDependencies dependencies, Activity activity) {

    // The trailing number selects which binding a shared factory class provides.
    this.analyticsProvider = new AnalyticsProvider(dependencies);
    this.trackerProvider = new TrackerProvider(dependencies);
    // Needs analyticsProvider and trackerProvider assigned above; if moved earlier, it would
    // capture null fields.
    this.rentalRepositoryProvider = DoubleCheck.provider(new RemoteViewModelProvider(analyticsProvider, trackerProvider, 1));
    this.navigatorProvider = new NavigatorProvider(dependencies);
    this.fileDownloaderProvider = DoubleCheck.provider(FileDownloaderProviders.INSTANCE);
    // InstanceFactory.create rejects a null activity, so a missing Activity fails here rather than
    // on first use.
    this.activityFactory = (InstanceFactory) InstanceFactory.create(activity);
    this.hcTrackerProvider = new HcTrackerProvider(dependencies);
    this.hcResProvider = new HcResProvider(dependencies);
    // The cache-directory argument is a DoubleCheck over the Activity-backed ServiceProvider,
    // created inline and held by no field. The argument order matches QuaroDorViewModelFactory, so
    // hcTrackerProvider fills the HcTracker slot and trackerProvider fills the RemoteConfigSource
    // slot.
    this.quaroDorProvider = DoubleCheck.provider(new QuaroDorViewModelFactory(rentalRepositoryProvider, navigatorProvider, fileDownloaderProvider,
        DoubleCheck.provider(new ServiceProvider(activityFactory, 4)), hcTrackerProvider, trackerProvider, hcResProvider));
    // Must come before the two adapter providers, which capture resourcesProvider.
    this.resourcesProvider = DoubleCheck.provider(new ResourcesProviderFactory(activityFactory, 2));
    this.profileProvider = DoubleCheck.provider(new ServiceFactory(trackerProvider, resourcesProvider, 1));
    this.directoryProvider = DoubleCheck.provider(new GeocoderProvider(resourcesProvider, 2));
  }

  public static final class AnalyticsProvider implements Provider {
    public final QuaroDorDependencies dependencies;

    public AnalyticsProvider(QuaroDorDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ApolloClient get() {
      // Not cached, so each get() asks the dependencies again; a null result becomes a
      // NullPointerException carrying this message.
      return Objects.requireNonNull(dependencies.getAnalytics(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class TrackerProvider implements Provider {
    public final QuaroDorDependencies dependencies;

    public TrackerProvider(QuaroDorDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public RemoteConfigSource get() {
      return Objects.requireNonNull(dependencies.getRemoteConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class HcTrackerProvider implements Provider {
    public final QuaroDorDependencies dependencies;

    public HcTrackerProvider(QuaroDorDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public HcTracker get() {
      return Objects.requireNonNull(dependencies.getTracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class NavigatorProvider implements Provider {
    public final QuaroDorDependencies dependencies;

    public NavigatorProvider(QuaroDorDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public RentalNavigationListener get() {
      return Objects.requireNonNull(dependencies.getNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class HcResProvider implements Provider {
    public final QuaroDorDependencies dependencies;

    public HcResProvider(QuaroDorDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public HcRes get() {
      return Objects.requireNonNull(dependencies.getRes(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
