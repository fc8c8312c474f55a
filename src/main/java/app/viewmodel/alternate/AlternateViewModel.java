package app.viewmodel.alternate;

import app.ixlatec.LinkItemSearchResponse;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import app.ixlatec.Account;
import app.search.SearchResultsAdapter;
import java.util.List;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Holds the link item, any pending action, and the LiveData that the link screen observes.
 */
public final class AlternateViewModel extends ViewModel {
    public LinkItemSearchResponse.LinkItem linkItem;
    /** Loads a link item by id with the user's accounts (the alternate item of a disabled one). */
    public Function1<String, LiveData<Pair<SearchResultsAdapter.SearchItem, List<Account>>>> itemLoader;
    /**
     * Written by AlternateObserver; starts empty until the first pair arrives.
     */
    public final MediatorLiveData<LinkState> state = new MediatorLiveData<>();
}
