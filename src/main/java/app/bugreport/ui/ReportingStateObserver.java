/*
 * Consumer for the Instabug state bus that reacts only to InstabugState.DISABLED. It sets the bug
 * plugin's state to 0 when that plugin is registered, and posts a screen recording event with code
 * 3 and no payload. It then calls u() on the view it was built with; every other state is ignored.
 */
package app.bugreport.ui;

import com.instabug.bug.BugPlugin;
import com.instabug.library.InstabugState;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.ScreenRecordingEventBus;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.internal.video.ScreenRecordingEvent;

import gu.j_2;
import io.reactivex.functions.Consumer;

/**
 * Observes InstabugStateEventBus events for {@link ReportingPresenter}.
 */
public final class ReportingStateObserver implements Consumer {

    public final j_2 view;

    public ReportingStateObserver(j_2 view) {
        this.view = view;
    }

    @Override
    public void accept(Object o) throws Exception {
        if ((InstabugState) o == InstabugState.DISABLED) {
            Plugin rPlugin = (BugPlugin) InstabugCore.getXPlugin(BugPlugin.class);
            if (rPlugin != null) {
                rPlugin.setState(0);
            }

            ScreenRecordingEventBus.getInstance().post(new ScreenRecordingEvent(
                    3, null));

            view.u();
        }
    }
}
