package com.instabug.library.m.c;

/**
 * Stand-in for the bug-report SDK's internal screenshot error (R8 name a, not in the served
 * 14.3.0 build): no running activity to capture.
 */
public final class a_2 extends Exception {
    public a_2() {
        super("no running activity to capture");
    }
}
