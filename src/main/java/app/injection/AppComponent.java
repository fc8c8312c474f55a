package app.injection;

import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.lanletor.coremodule.core.AppNavigator;
import com.lanletor.coremodule.core.HcRes;
import com.welvolin.analytics.core.HcTracker;
import com.welvolin.bgc.BgcNavigator;
import com.welvolin.bgc.data.BgcRepository;

import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;

import navigation.RemoteConfigSource;

/**
 * The app-wide graph as the background-check screens see it (the Application hands it out through
 * di.BgcParentProvider); BgcComponentImpl builds the flow's component from it. None of these may
 * return null.
 */
public interface AppComponent {
    Resources resources();

    HcTracker hcTracker();

    HcRes hcRes();

    AppNavigator appNavigator();

    RemoteConfigSource remoteConfig();

    SessionStore userManager();

    ToastNotifier hcToast();

    BgcRepository bgcRepository();

    /** The navigator of the background-check flow hosted by [activity]. */
    BgcNavigator bgcNavigator(FragmentActivity activity);
}
