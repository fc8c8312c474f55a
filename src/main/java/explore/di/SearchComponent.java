package explore.di;

import com.lanletor.coremodule.core.AppNavigator;

import analytics.Analytics;

/**
 * Supplies the navigator and tracker; ExploreComponent pulls only the navigator.
 */
public interface SearchComponent {
    AppNavigator getNavigator();

    Analytics getTracker();
}
