/*
 * Saves a launch report under the session's id through the service locator's launch handler, then
 * clears the tracker's pending launch event.
 */
package app.startup2;

import com.instabug.library.model.common.Session;

import app.sync.model.EventRecord;

/**
 * Saves the launch event for the session and clears the tracker's pending event.
 */
public final class SessionReportSubmitter implements Runnable {
    public final LaunchTracker tracker;

    public final Session session;
    public final EventRecord report;

    public SessionReportSubmitter(LaunchTracker tracker, Session session, EventRecord report) {
        this.tracker = tracker;
        this.session = session;
        this.report = report;
    }

    /**
     * The method locks this submitter, and the block below then locks the tracker. Saving comes
     * before clearing, so the tracker's event is dropped only after a save call that did not
     * throw.
     */
    @Override
    public final synchronized void run() {
        di.ServiceLocator.getLaunchHandler().saveLaunch(session.getId(), report);
        synchronized (tracker) {
            tracker.launchEvent = null;
        }
    }
}
