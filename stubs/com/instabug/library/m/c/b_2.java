package com.instabug.library.m.c;

/**
 * Stand-in for the bug-report SDK's internal screenshot error (R8 name b, not in the served
 * 14.3.0 build): the screenshot taker gave no source.
 */
public final class b_2 extends Exception {
    public b_2() {
        super("the screenshot taker gave no source");
    }
}
