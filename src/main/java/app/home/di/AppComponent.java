/*
 * Declares the app-wide services other components draw on: location sampling and pulse tracking,
 * updates, remote config, tracking, two Apollo clients, session and chat data, navigation,
 * resources, cache, preferences, alerts and build config. HomeComponent forwards each of these it
 * exposes and throws NullPointerException on a null result, so implementations must not return
 * null there.
 */
package app.home.di;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.utils.android.HcCache;
import com.welvolin.utils.android.SessionListener;
import com.lanletor.coremodule.core.AppBuildConfig;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.location.HcLocationProvider;

import com.apollographql.apollo.ApolloClient;
import activity.AppUpdateManager;
import app.analytics2.AliasStore;
import app.chat.ChatRepository;
import app.chat.InAppAlertSource;
import app.driver.SessionStore;
import prefs.Preferences;
import location.pulse.LocationPulseTracker;
import navigation.RemoteConfigSource;
import location.telematics.LocationSampleListener;
import yr.AppService;

public interface AppComponent {
    LocationSampleListener getLocationSampleListener();

    AppUpdateManager getAppUpdateManager();

    RemoteConfigSource getRemoteConfigSource();

    HcTracker tracker();

    /**
     * There are two separate ApolloClient getters, so callers choose by method because the type
     * alone does not tell them apart.
     */
    ApolloClient getAuthApolloClient();

    SessionStore getUserManager();

    AppNavigator navigator2();

    HcRes getRes();

    HcLocationProvider getLocationProvider();

    HcCache getCache();

    Preferences getPreferences();

    ChatRepository getChatRepository();

    AliasStore getAliasStore();

    AppService getAppService();

    AppBuildConfig getBuildConfig();

    InAppAlertSource getInAppAlertSource();

    ApolloClient getSecondApolloClient();

    SessionListener getSessionListener();

    LocationPulseTracker getLocationPulseTracker();
}
