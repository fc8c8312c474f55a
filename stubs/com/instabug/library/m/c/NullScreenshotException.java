package com.instabug.library.m.c;

/**
 * Stand-in for the bug-report SDK's internal screenshot error (not in the served
 * 14.3.0 build): the screenshot taker gave no source.
 */
public final class NullScreenshotException extends Exception {
    public NullScreenshotException() {
        super("the screenshot taker gave no source");
    }
}
