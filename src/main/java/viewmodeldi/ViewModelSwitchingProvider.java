package viewmodeldi;

import app.locationhistory.LocationHistoryDataSource;
import app.locationhistory.LocationHistoryViewModel;

import javax.inject.Provider;

/**
 * Builds, per kind, a screen's view model from the provider it depends on; kind 8: the location
 * history view model on its data source.
 */
public final class ViewModelSwitchingProvider<T> implements Provider<T> {
  public final Provider<?> dependencyProvider;
  public final int id;

  public ViewModelSwitchingProvider(Provider<?> dependencyProvider, int id) {
    this.dependencyProvider = dependencyProvider;
    this.id = id;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    switch (id) {
      case 8:
        return (T) new LocationHistoryViewModel((LocationHistoryDataSource) dependencyProvider.get());
      default:
        throw new AssertionError(id);
    }
  }
}
