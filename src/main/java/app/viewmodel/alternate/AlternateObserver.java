/*
 * Reacts to a loaded pair of search item and accounts by posting an AlternateButtonState to the
 * owning AlternateViewModel. It looks for the account linked to the item's data partner, and the
 * button title depends on whether that account is connected.
 */
package app.viewmodel.alternate;

import app.ixlatec.Account;

import kotlin.collections.CollectionsKt;
import androidx.lifecycle.Observer;

import com.belsaro.R;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.search.SearchResultsAdapter.SearchItem;

import kotlin.Pair;

import app.errordetails.TextResource;

public final class AlternateObserver implements Observer {
    public final AlternateViewModel owner;

    @Override
    public final void onChanged(Object data) {
        AlternateViewModel alternateViewModel = owner;
        Pair pair = (Pair) data;
        Intrinsics.checkNotNullParameter(alternateViewModel, "this$0");
        Iterator it = ((Iterable) pair.getSecond()).iterator();

        Object obj;
        // Finds the first account whose link item id equals the partner id; obj is reset before
        // each hasNext check, so it ends up null when nothing matches.
        do {
            obj = null;
            if (!it.hasNext()) {
                break;
            }

            obj = it.next();
        }
        while (!Intrinsics.areEqual(((Account) obj).getLinkItemId(), ((SearchItem) pair.getFirst()).dataPartner.getId()));

        Account account = (Account) obj;
        // A connected account gets the take-to-account text; a missing or unconnected account gets
        // the login title with the partner name, and the paired account may be null.
        alternateViewModel.state.postValue(new LinkState.AlternateButtonState((account == null || !account.isConnected() ? 0 : 1) != 0 ? new TextResource(R.string.arg_disabled_alternate_take_to_account) : new TextResource(R.string.arg_login_title, CollectionsKt.listOf(((SearchItem) pair.getFirst()).dataPartner.getName())), new Pair(pair.getFirst(), account)));
    }

    public AlternateObserver(AlternateViewModel owner) {
        this.owner = owner;
    }
}
