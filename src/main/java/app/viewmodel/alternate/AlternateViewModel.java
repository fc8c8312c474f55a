package app.viewmodel.alternate;

import app.ixlatec.LinkItemSearchResponse;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds the link item, any pending action, and the LiveData that the link screen observes.
 */
public final class AlternateViewModel extends ViewModel {
    public LinkItemSearchResponse.LinkItem linkItem;
    public PendingAction pendingAction;
    /**
     * Written by AlternateObserver; starts empty until the first pair arrives.
     */
    public final MutableLiveData<LinkState> state = new MutableLiveData<>();
}
