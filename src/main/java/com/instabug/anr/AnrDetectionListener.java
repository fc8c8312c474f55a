package com.instabug.anr;

import com.instabug.anr.model.a;

/**
 * AnrDetectionListener is an interface listens to an ANR event detection
 */
public interface AnrDetectionListener {

    /**
     * Receives the data describing the ANR that was just detected.
     */
    void onAnrDetected(a anrData);
}
