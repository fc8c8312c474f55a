/*
 * Runnable that records one fragment or dialog lifecycle event into the owner's log list and
 * updates the owner's fragment-name fields. When run, it returns early if Instabug reports the
 * foreground as busy. Otherwise it stores the fragment as last seen, and also as current for
 * resumed or started events. It then builds a readable message from the event name and appends a
 * LogEntry stamped with the current UTC time. The owner's entries list is the shared state, and
 * this task caps it at 100 items.
 */
package app.tracking;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugDateFormatter;

import yx.LogEntry;

public final class FragmentEventTask implements Runnable {

    public final ForgotPasswordParentProvider owner;
    public final String fragmentName;
    public final String eventName;
    public final String activityName;
    public final String detail;

    public FragmentEventTask(ForgotPasswordParentProvider owner,
                      String fragmentName,
                      String eventName,
                      String activityName,
                      String detail) {
        this.owner = owner;
        this.fragmentName = fragmentName;
        this.eventName = eventName;
        this.activityName = activityName;
        this.detail = detail;
    }

    @Override
    public void run() {

        // While busy the event is dropped entirely, so neither the owner's names nor its log
        // change.
        if (InstabugCore.isForegroundBusy()) {
            return;
        }

        owner.lastFragmentName = fragmentName;
        // Only resume and start mark the fragment as current; every other event, including pause
        // and stop, still updates lastFragmentName.
        if (eventName.equals("FRAGMENT_RESUMED")
                || eventName.equals("FRAGMENT_STARTED")) {
            owner.currentFragmentName = fragmentName;

        }

        // An event name outside the switch keeps this empty message but is still logged with its
        // event type and screen name.
        String log = "";
        switch (eventName) {
            case "FRAGMENT_ATTACHED":
                log = "In activity " + activityName + ": fragment " + fragmentName + " was attached.";
                break;
            case "FRAGMENT_STOPPED":
                log = "In activity " + activityName + ": fragment " + fragmentName + " was stopped.";
                break;
            case "FRAGMENT_STARTED":
                log = "In activity " + activityName + ": fragment " + fragmentName + " was started.";
                break;
            case "FRAGMENT_DETACHED":
                log = "In activity " + activityName + ": fragment " + fragmentName + " was detached.";
                break;
            case "FRAGMENT_VISIBILITY_CHANGED":
                // detail is used only for this event, appended after the comma; for example,
                // detail "hidden" ends the message with "changed, hidden.".
                log = "In activity " + activityName + ": visibility of fragment " + fragmentName + " changed, " + detail + '.';
                break;
            case "FRAGMENT_RESUMED":
                log = "In activity " + activityName + ": fragment " + fragmentName + " was resumed.";
                break;
            case "FRAGMENT_PAUSED":
                log = "In activity " + activityName + ": fragment " + fragmentName + " was paused.";
                break;
            case "FRAGMENT_VIEW_CREATED":
                log = "In activity " + activityName + ": fragment " + fragmentName + " was created.";
                break;
            case "OPEN_DIALOG":
                // For dialogs, activityName is reported as the container and fragmentName as the
                // dialog's name.
                log = "In container " + activityName + ": dialog " + fragmentName + " was displayed.";
                break;
        }

        LogEntry logEntry = new LogEntry();
        logEntry.timeStamp = InstabugDateFormatter.getCurrentUTCTimeStampInMiliSeconds();
        logEntry.eventType = eventName;
        logEntry.message = log;
        logEntry.screenName = fragmentName;
        logEntry.parent = null;
        logEntry.view = null;

        // Keep at most 100 entries, dropping the oldest one first.
        ForgotPasswordParentProvider logsStore = owner;
        // The check runs before the add, so a full list of 100 loses its entry at index 0, the
        // earliest appended, and returns to 100 after the add.
        if (logsStore.entries.size() >= 100) {
            logsStore.entries.remove(0);
        }
        owner.entries.add(logEntry);

    }
}
