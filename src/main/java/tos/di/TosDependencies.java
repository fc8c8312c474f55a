/*
 * Interface that supplies the outside objects this package needs. TosComponent reads six of its
 * getters, but not getStorage or getSyncService.
 */
package tos.di;

import android.content.res.Resources;

import app.driver.SessionStore;

import app.toolbar.views.BottomNavHolder;
import app.toolbar.views.HcToolbarHolder;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import navigation.RemoteConfigSource;

import app.tos.TosRepository;

public interface TosDependencies {
    RemoteConfigSource getRemoteConfig();

    TosRepository getTosRepository();

    Resources getResources();

    AppNavigator getNavigator();

    SessionStore getUserManager();

    HcTracker getTracker();

    BottomNavHolder getStorage();

    HcToolbarHolder getSyncService();
}
