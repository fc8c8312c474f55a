/*
 * Interface exposing the remote config, tracker, navigator and resources that screen-level graphs
 * read through their provider classes.
 */
package app.explore.di;

import android.content.res.Resources;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import navigation.RemoteConfigSource;

public interface ExploreComponent {
    public RemoteConfigSource remoteConfig();

    public HcTracker tracker();

    public AppNavigator navigator();

    public Resources resources();
}
