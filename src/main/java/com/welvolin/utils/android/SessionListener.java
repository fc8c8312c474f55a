/*
 * Session lifecycle contract: start, stop, reset, state checks, release.
 */
package com.welvolin.utils.android;

public interface SessionListener {

    void start();
    void stop();
    void reset();

    boolean isEnabled();
    boolean isActive();

    void release();
}
