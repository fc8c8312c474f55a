/*
 * Supplies the app-level toolbar holder, remote config source and in-app alert source to
 * components built on it.
 */
package di;

import app.chat.InAppAlertSource;
import navigation.RemoteConfigSource;
import app.toolbar.views.HcToolbarHolder;

public interface AppDependencies {
  HcToolbarHolder getChannelStore();

  RemoteConfigSource getRemoteConfig();

  InAppAlertSource getAlertsRepository();
}
