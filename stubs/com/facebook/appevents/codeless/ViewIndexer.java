// Stand-in for the Facebook SDK's codeless view indexer (the Facebook SDK is not served): only the
// steps the app's merged runnables call: (re)starting the indexing task on the indexer's timer, and the
// send step of an indexed view tree (kept, not posted).
package com.facebook.appevents.codeless;

import java.util.Timer;
import java.util.TimerTask;

public final class ViewIndexer {
    private Timer indexingTimer;
    /** The last view tree handed over for sending (the stand-in sends nothing). */
    public volatile String lastViewTree;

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

    /** The send step of an indexed view tree: the stand-in keeps the tree instead of posting it. */
    public static void a(String viewTree, ViewIndexer indexer) {
        indexer.lastViewTree = viewTree;
    }
}
