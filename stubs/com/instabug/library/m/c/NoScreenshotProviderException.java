package com.instabug.library.m.c;

/**
 * Stand-in for the bug-report SDK's internal screenshot error (not in the served
 * 14.3.0 build): no screenshot provider.
 */
public final class NoScreenshotProviderException extends Exception {
    public NoScreenshotProviderException() {
        super("no screenshot provider");
    }
}
