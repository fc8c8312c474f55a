/*
 * Builds a LocationSearchViewModel from eight injected providers. Each get pulls every provider
 * once, checks all results for null, then constructs a new view model. Any caching therefore comes
 * from how callers wrap this factory, as ActivityComponent does with DoubleCheck.
 */
package app.di;

import android.content.res.Resources;

import androidx.lifecycle.LifecycleOwner;

import com.welvolin.utils.android.HcCache;
import com.welvolin.utils.android.ResultPoster;
import com.lanletor.location.HcLocationProvider;

import dagger.internal.Factory;

import com.welvolin.utils.android.PermissionChecker;

import locationsearch.LocationSearchViewModel;
import locationsearch.PlacesSource;

import navigation.RemoteConfigSource;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

public final class ViewModelFactory implements Factory {

  public final Provider<PlacesSource> repository;
  public final Provider<HcLocationProvider> locationProvider;
  public final Provider<PermissionChecker> permissionChecker;
  public final Provider<ResultPoster> resultPoster;
  /**
   * Supplies the LifecycleOwner handed to the view model as owner; ActivityComponent fills it from
   * AppUpdateContext.
   */
  public final Provider<LifecycleOwner> viewModelStoreOwner;
  public final Provider<Resources> resources;
  public final Provider<RemoteConfigSource> remoteConfig;
  public final Provider<HcCache> cache;

  /**
   * Stores the providers only; nothing is resolved until get is called.
   */
  public ViewModelFactory(
          Provider<PlacesSource> repository,
          Provider<HcLocationProvider> locationProvider,
          Provider<PermissionChecker> permissionChecker,
          Provider<ResultPoster> resultPoster,
          Provider<LifecycleOwner> viewModelStoreOwner,
          Provider<Resources> resources,
          Provider<RemoteConfigSource> remoteConfig,
          Provider<HcCache> cache) {
    this.repository = repository;
    this.locationProvider = locationProvider;
    this.permissionChecker = permissionChecker;
    this.resultPoster = resultPoster;
    this.viewModelStoreOwner = viewModelStoreOwner;
    this.resources = resources;
    this.remoteConfig = remoteConfig;
    this.cache = cache;
  }

  @Override
  public final Object get() {
    // All eight providers are queried before any null check, so each get call runs even when an
    // earlier one yields null; the order matches the constructor.
    final PlacesSource repository = this.repository.get();
    final HcLocationProvider hcLocationProvider = this.locationProvider.get();
    final PermissionChecker hcLocationPermissionChecker = this.permissionChecker.get();
    final ResultPoster hcActivityResultPoster = this.resultPoster.get();
    final LifecycleOwner owner = this.viewModelStoreOwner.get();
    final Resources resources = this.resources.get();
    final RemoteConfigSource remoteConfig = this.remoteConfig.get();
    final HcCache cache = this.cache.get();

    // Each check fails naming the label it is given. Labels such as rxLocationProvider and hcCache
    // differ from some local names, so error text shows those labels.
    Intrinsics.checkNotNullParameter(repository, "repository");
    Intrinsics.checkNotNullParameter(hcLocationProvider, "rxLocationProvider");
    Intrinsics.checkNotNullParameter(hcLocationPermissionChecker, "locationPermissionChecker");
    Intrinsics.checkNotNullParameter(hcActivityResultPoster, "activityResultPoster");
    Intrinsics.checkNotNullParameter(owner, "owner");
    Intrinsics.checkNotNullParameter(resources, "resources");
    Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
    Intrinsics.checkNotNullParameter(cache, "hcCache");

    // Returns a fresh view model on each call; the argument order must follow the
    // LocationSearchViewModel constructor.
    return new LocationSearchViewModel(
        repository, hcLocationProvider, hcLocationPermissionChecker, hcActivityResultPoster, owner,
        resources, remoteConfig, cache);
  }
}
