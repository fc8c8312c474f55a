package successdi;

import app.bgc.flow.FlowNavigator;
import app.bgc.flow.ToolbarHolder;
import app.toolbar.views.ImageButtonHolder;

import navigation.RemoteConfigSource;

/**
 * What the success steps of the Checkr flow take from their host; none of these may return null.
 */
public interface SuccessDependencies {
    ToolbarHolder getToolbarHolder();

    ImageButtonHolder getActionButtonHolder();

    FlowNavigator getFlowNavigator();

    RemoteConfigSource getRemoteConfig();
}
