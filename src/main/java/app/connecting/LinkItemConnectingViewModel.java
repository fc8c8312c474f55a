package app.connecting;

import androidx.lifecycle.ViewModel;

/**
 * View model with no state of its own.
 */
public final class LinkItemConnectingViewModel extends ViewModel {
    public LinkItemConnectingViewModel() {
    }
}
