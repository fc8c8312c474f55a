package di;

import androidx.fragment.app.FragmentActivity;

import com.apollographql.apollo.ApolloClient;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.location.HcLocationProvider;
import com.welvolin.analytics.core.HcTracker;
import com.welvolin.bgc.data.BgcRepository;

import app.bgc.flow.FlowNavigator;
import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;

import navigation.RemoteConfigSource;

/**
 * The app-wide graph as the background-check (Checkr) flow sees it; the Application hands it out
 * through BgcCheckrParentProvider and BgcCheckrActivity builds its HomeComponentImpl from it. None
 * of these may return null.
 */
public interface CheckrComponentFactory {
    BgcRepository bgcRepository();

    ApolloClient apolloClient();

    SessionStore userManager();

    RemoteConfigSource remoteConfig();

    HcTracker hcTracker();

    HcRes hcRes();

    HcLocationProvider locationProvider();

    ToastNotifier hcToast();

    /** The navigator of the Checkr flow's steps hosted by [activity]. */
    FlowNavigator checkrNavigator(FragmentActivity activity);
}
