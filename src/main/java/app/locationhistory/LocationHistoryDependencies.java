/*
 * Lists the Android resources and remote config that location history code needs.
 */
package app.locationhistory;

import android.content.res.Resources;

import navigation.RemoteConfigSource;

public interface LocationHistoryDependencies {
  Resources resources();

  RemoteConfigSource remoteConfig();
}
