package com.instabug.library.m.c;

/**
 * Stand-in for the bug-report SDK's internal screenshot error (R8 name c, not in the served
 * 14.3.0 build): no screenshot provider.
 */
public final class c_2 extends Exception {
    public c_2() {
        super("no screenshot provider");
    }
}
