/*
 * Declares the eight getters a parent graph must supply; ActivityComponent's forwarding providers
 * call six of them and reject a null result from any of those six.
 */
package app.injection4;

import com.welvolin.bgc.data.BgcRepository;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.location.HcLocationProvider;

import bgc.analytics.AppSettings;

import app.bgc.flow.FlowNavigator;

import app.bgc.flow.ToolbarHolder;

import navigation.RemoteConfigSource;

import app.toolbar.views.ImageButtonHolder;

public interface AppComponent {

  BgcRepository getBgcRepository();

  FlowNavigator getBgcCheckrNavigator();

  ToolbarHolder getNavigationHelper();

  ImageButtonHolder getFeatureSwitches();

  HcLocationProvider getRxLocationProvider();

  RemoteConfigSource getRemoteConfig();

  AppSettings getAnalytics();

  HcRes getHcRes();
}
