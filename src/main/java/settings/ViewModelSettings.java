package settings;

import dagger.internal.Factory;

import location.pulse.LocationResultsAdapter;

/**
 * The address confirmation graph's suggestion-list adapter factory (ActivityComponent's
 * settingsProvider). Stateless singleton; each get() returns a new adapter.
 */
public final class ViewModelSettings implements Factory<LocationResultsAdapter> {

    public static final ViewModelSettings DEFAULT = new ViewModelSettings();

    @Override
    public final LocationResultsAdapter get() {
        return new LocationResultsAdapter();
    }
}
