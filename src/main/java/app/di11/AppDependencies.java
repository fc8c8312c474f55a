/*
 * Lists the objects an outer component must supply to ComponentGraph, whose providers wrap getters
 * of this interface and reject a null result.
 */
package app.di11;

import app.bgc.flow.FlowNavigator;
import app.bgc.flow.ToolbarHolder;
import app.driver.SessionStore;
import app.toolbar.views.ImageButtonHolder;
import app.ui.widget.ToastNotifier;
import bgc.analytics.AppSettings;
import com.welvolin.bgc.data.BgcRepository;
import navigation.RemoteConfigSource;

public interface AppDependencies {

    FlowNavigator getCheckrNavigator();

    BgcRepository getBgcRepository();

    AppSettings getAnalytics2();

    SessionStore getUserManager();

    RemoteConfigSource getRemoteConfig();

    ToolbarHolder   getCheckrHelper();

    ToastNotifier getConfigStore();

    ImageButtonHolder getFileStorage();
}
