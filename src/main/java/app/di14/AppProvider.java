/*
 * Parent dependencies that PhoneVerifComponent pulls through its nested adapters; each getter is
 * called again on every adapter get, and a null result is rejected there.
 */
package app.di14;

import android.content.res.Resources;

import com.welvolin.analytics.core.HcTracker;

import app.analytics2.AliasStore;
import app.driver.SessionStore;
import navigation.RemoteConfigSource;
import prefs.Preferences;
import com.apollographql.apollo.ApolloClient;

public interface AppProvider {


    SessionStore getAuthProvider();

    RemoteConfigSource getEligibilityProvider();

    HcTracker getTracker();

    Resources getResources();

    AliasStore getAppRouter();

    ApolloClient getApiClient();

    Preferences getAuthRepository();

}
