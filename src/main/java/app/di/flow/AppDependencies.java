/*
 * Supplies the four objects that FlowComponent adapts into providers; each getter must return
 * non-null, because those providers reject null.
 */
package app.di.flow;

import android.content.res.Resources;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.bgc.BgcNavigator;

import navigation.RemoteConfigSource;

public interface AppDependencies {
    Resources getResources();

    HcTracker getTracker();

    BgcNavigator getNavigator();

    RemoteConfigSource getRemoteConfig();
}
