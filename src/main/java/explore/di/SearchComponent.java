/*
 * Parent contract that hands child components the app navigator and analytics tracker.
 */
package explore.di;

import com.lanletor.coremodule.core.AppNavigator;

import app.analytics5.Analytics;

public interface SearchComponent {
    AppNavigator getNavigator();

    Analytics getTracker();
}
