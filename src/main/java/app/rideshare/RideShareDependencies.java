/*
 * Lists the outside objects the ride-share code needs. RideshareComponent wraps analytics,
 * externalAuthNavigator, hcRes and remoteConfig in providers that reject a null result with
 * NullPointerException.
 */
package app.rideshare;

import com.welvolin.authentication.analytics.AuthAnalytics;
import com.lanletor.coremodule.core.HcRes;

import app.auth.di.AuthEventDispatcher;
import app.toolbar.views.HcToolbarHolder;
import app.toolbar.views.ImageButtonHolder;
import navigation.RemoteConfigSource;

public interface RideShareDependencies {

    AuthAnalytics analytics();

    HcToolbarHolder sessionStore();

    AuthEventDispatcher externalAuthNavigator();

    ImageButtonHolder storage();

    HcRes hcRes();

    RemoteConfigSource remoteConfig();
}
