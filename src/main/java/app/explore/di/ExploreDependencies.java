/*
 * Interface for the remote config, tracker, navigator and resources that ExploreComponentImpl
 * forwards to and its NavigatorProvider reads.
 */
package app.explore.di;

import android.content.res.Resources;

import com.welvolin.analytics.core.HcTracker;
import com.lanletor.coremodule.core.AppNavigator;

import navigation.RemoteConfigSource;

public interface ExploreDependencies {
    public RemoteConfigSource remoteConfig();

    public HcTracker tracker();

    public AppNavigator navigator();

    public Resources resources();
}
