// Stand-in for the Facebook SDK's codeless view indexer (the Facebook SDK is not served): only the
// step the app's merged runnable calls, (re)starting the indexing task on the indexer's timer.
package com.facebook.appevents.codeless;

import java.util.Timer;
import java.util.TimerTask;

public final class ViewIndexer {
    private Timer indexingTimer;

    /** Cancels any running indexing timer and runs the task now and then every second. */
    public static void b(ViewIndexer indexer, TimerTask indexingTask) {
        synchronized (indexer) {
            if (indexer.indexingTimer != null) {
                indexer.indexingTimer.cancel();
            }
            indexer.indexingTimer = new Timer();
            indexer.indexingTimer.scheduleAtFixedRate(indexingTask, 0L, 1000L);
        }
    }
}
