package app.belsaro;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import app.call.AuthApolloClient;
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

    AuthApolloClient getCoreComponent();

    SessionStore getUserManager();

    AppNavigator getNavigator();

    /**
     * Unlike the other dependencies, the toast is built per activity rather than passed through
     * from BelsaroDependencies.
     */
    ToastNotifier getToast();
}
