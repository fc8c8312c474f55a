/*
 * Wires the location history objects by hand in the Dagger style. The activity is wrapped as a
 * provider and fed through switching providers to a view model, and the adapter is built from
 * remote config and resources taken from the given dependencies. The DoubleCheck wraps keep one
 * view model and one adapter per component. The config and resources providers ask the
 * dependencies again on every get.
 */
package app.locationhistory;

import activitydi.ActivitySwitchingProvider;

import android.app.Activity;
import android.content.res.Resources;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import dagger.internal.InstanceFactory;

import java.util.Objects;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import viewmodeldi.ViewModelSwitchingProvider;

public final class LocationHistoryComponent {
  public InstanceFactory activityModule;
  public Provider<LocationHistoryViewModel> viewModelProvider;
  public RemoteConfigProvider remoteConfigProvider;
  public ResourcesProvider resourcesProvider;
  public Provider<LocationHistoryAdapter> adapterProvider;

  public LocationHistoryComponent(LocationHistoryDependencies dependencies, Activity activity) {
    Factory activityFactory = InstanceFactory.create(activity);
    this.activityModule = (InstanceFactory) activityFactory;
    // DoubleCheck memoizes, so this activity-based provider runs at most once and its result is
    // shared by the view model provider.
    Provider dataSourceProvider = DoubleCheck.provider(new ActivitySwitchingProvider(activityFactory, 3));
    this.viewModelProvider = DoubleCheck.provider(new ViewModelSwitchingProvider(dataSourceProvider, 8));
    RemoteConfigProvider remoteConfig = this.remoteConfigProvider = new RemoteConfigProvider(dependencies);
    ResourcesProvider resources = this.resourcesProvider = new ResourcesProvider(dependencies);
    this.adapterProvider = DoubleCheck.provider(new AdapterFactory(remoteConfig, resources));
  }

  public static final class ResourcesProvider implements Provider {
    public final LocationHistoryDependencies dependencies;

    public ResourcesProvider(final LocationHistoryDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public final Resources get() {
      final Resources provided = this.dependencies.resources();
      // Objects.requireNonNull turns a null from the dependencies into a NullPointerException with
      // this message, raised at get() time rather than at construction.
      Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  public static final class RemoteConfigProvider implements Provider {
    public final LocationHistoryDependencies dependencies;

    public RemoteConfigProvider(final LocationHistoryDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public final RemoteConfigSource get() {
      final RemoteConfigSource provided = this.dependencies.remoteConfig();
      // Applies the same null check as ResourcesProvider, and on every get, since nothing is
      // cached here.
      Objects.requireNonNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }
}
