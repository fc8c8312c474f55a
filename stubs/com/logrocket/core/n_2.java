/*
 * Stand-in for a LogRocket SDK (not served) class under the name its compiled callers use: it keeps
 * the last Boolean handed to it (a(n, value)), and its listener type a_2 receives such a value (j).
 */
package com.logrocket.core;

public final class n_2 {
    /** The last value handed to a(); null until one arrives. */
    public volatile Boolean value;

    public static void a(n_2 target, Boolean value) {
        target.value = value;
    }

    /** Receives a Boolean value for the SDK. */
    public interface a_2 {
        void j(Boolean value);
    }
}
