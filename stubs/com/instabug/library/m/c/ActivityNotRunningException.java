package com.instabug.library.m.c;

/**
 * Stand-in for the bug-report SDK's internal screenshot error (not in the served
 * 14.3.0 build): no running activity to capture.
 */
public final class ActivityNotRunningException extends Exception {
    public ActivityNotRunningException() {
        super("no running activity to capture");
    }
}
