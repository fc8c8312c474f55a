package app.belsaro;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import com.apollographql.apollo.ApolloClient;
import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;
import navigation.RemoteConfigSource;

/**
 * The BelsaroActivityDependencies interface has the necessary dependencies required for each activity
 */
public interface BelsaroActivityDependencies {
    /**
     * The activity-level dependency set that BelsaroComponentImpl reads from.
     */
    RemoteConfigSource getRemoteConfig();

    HcTracker getTracker();

    ApolloClient getCoreComponent();

    SessionStore getUserManager();

    AppNavigator getNavigator();

    /**
     * Unlike the other dependencies, the toast is built per activity rather than passed through
     * from BelsaroDependencies.
     */
    ToastNotifier getToast();
}
