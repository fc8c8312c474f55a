package adapters;

import dagger.internal.Factory;

import location.pulse.LocationResultsAdapter;

/**
 * Builds a new, empty LocationResultsAdapter on each get; the location search screen takes two
 * (suggestions and history) from the same provider.
 */
public final class ResultsAdapterFactory implements Factory<LocationResultsAdapter> {
    public static final ResultsAdapterFactory INSTANCE = new ResultsAdapterFactory();

    @Override
    public LocationResultsAdapter get() {
        return new LocationResultsAdapter();
    }
}
