package app.connecting;

import androidx.lifecycle.r0_2;

/**
 * View model with no state of its own.
 */
public final class LinkItemConnectingViewModel extends r0_2 {
    public LinkItemConnectingViewModel() {
    }
}
