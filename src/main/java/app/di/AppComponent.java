/*
 * App-wide dependencies that the nested providers in ActivityComponent read; none may return null
 * there.
 */
package app.di;

import android.content.res.Resources;

import com.welvolin.utils.android.HcCache;
import com.lanletor.location.HcLocationProvider;

import navigation.RemoteConfigSource;

public interface AppComponent {

    HcLocationProvider getLocationProvider();

    Resources resources();

    RemoteConfigSource remoteConfig();

    HcCache getCache();
}
