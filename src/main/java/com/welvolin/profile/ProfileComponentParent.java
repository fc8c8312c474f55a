/*
 * Lists the services a host supplies to build the profile graph. DaggerProfileComponent's nested
 * providers call many of these getters and reject a null result with a NullPointerException.
 */
package com.welvolin.profile;

import android.content.Context;
import android.content.res.Resources;

import app.analytics2.AliasStore;

import com.apollographql.apollo.ApolloClient;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.utils.android.HcCache;
import com.welvolin.utils.android.SessionListener;
import com.lanletor.coremodule.core.AppBuildConfig;
import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;

import prefs.Preferences;

import navigation.RemoteConfigSource;

import app.driver.SessionStore;

import app.ui.widget.ToastNotifier;

import app.toolbar.views.BottomNavHolder;
import app.toolbar.views.HcToolbarHolder;

public interface ProfileComponentParent {
  Context getContext();
  RemoteConfigSource getRemoteConfig();
  HcTracker getTracker();
  SessionStore getUserManager();
  HcToolbarHolder getToolbarHolder();
  /**
   * DaggerProfileComponent reads this method; navigator() returns the same type but is not read
   * there.
   */
  AppNavigator getNavigator();
  AppNavigator navigator();
  ToastNotifier getToastNotifier();
  HcRes getHcRes();
  HcCache getCache();
  /**
   * Returns ApolloClient, the same type as getAuthApolloClient, so the two methods are told apart
   * only by name.
   */
  ApolloClient getSecondApolloClient();
  AppBuildConfig getAppBuildConfig();
  SessionListener getSessionListener();
  Preferences getPreferences();
  Resources getResources();
  BottomNavHolder getBottomNavHolder();
  /**
   * Feeds only authRemoteSourceProvider in DaggerProfileComponent.
   */
  ApolloClient getAuthApolloClient();
  AliasStore getAliasStore();
}
