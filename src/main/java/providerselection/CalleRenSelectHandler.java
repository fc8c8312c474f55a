/*
 * Handles a chosen CalleRenItem for SelectCalleRenFragment. It looks up the search result with the
 * same id in the fragment's view model. If one exists, it finds the account whose link item id
 * equals that id. It then posts both, wrapped in an Event, to the view model's mutable search
 * state. When no search result matches, nothing is posted.
 */
package providerselection;

import app.ixlatec.Account;
import app.ixlatec.AccountList;

import com.belsaro.ui.features.search.payrollproviders.SelectCalleRenFragment;

import kotlin.Pair;
import kotlin.Unit;

import app.deeplink.ResolvedLinkItem;

import app.forms2.Event;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.Objects;


import kotlin.jvm.internal.Lambda;

import calleren.CalleRenItem;

import app.search.ItemStatusKt;

public final class CalleRenSelectHandler extends Lambda implements Function1 {
    public final SelectCalleRenFragment fragment;
    public CalleRenSelectHandler(SelectCalleRenFragment selectCalleRenFragment) {
        super(1);
        this.fragment = selectCalleRenFragment;
    }

    @Override
    public Object invoke(Object obj) {
        ResolvedLinkItem resolvedLinkItem;
        CalleRenItem calleRenItem = (CalleRenItem) obj;
        Intrinsics.checkNotNullParameter(calleRenItem, "calleRen");
        SelectCalleRenFragment selectCalleRenFragment = this.fragment;
        CalleRenViewModel viewModel = selectCalleRenFragment.getCalleRenViewModel();
        // A null view model throws NullPointerException here rather than later inside the lookup.
        Objects.requireNonNull(viewModel);
        Iterable iterable = viewModel.getSearchResults();
        Account account = null;
        Object matchedAccount = null;
        if (iterable != null) {
            Iterator it = iterable.iterator();
            // The first match wins; a null results list or no id match leaves resolvedLinkItem
            // null.
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((ResolvedLinkItem) next).value.getId(), calleRenItem.id)) {
                        resolvedLinkItem = (ResolvedLinkItem) next;
                        break;
                    }
                } else {
                    resolvedLinkItem = null;
                    break;
                }
            }
        } else {
            resolvedLinkItem = null;
        }
        if (resolvedLinkItem != null) {
            // If the search request or its account list is null, or no account matches, account
            // stays null and the list item is built without one.
            AccountList ixlaTec = viewModel.getSearchRequest();
            if (ixlaTec != null) {
                Iterable accounts = ixlaTec.getAccounts();
                if (accounts != null) {
                    for (Object candidate : accounts) {
                        if (Intrinsics.areEqual(((Account) candidate).getLinkItemId(), calleRenItem.id)) {
                            matchedAccount = candidate;
                            break;
                        }
                    }
                    account = (Account) matchedAccount;
                    matchedAccount = account;
                }
            }
            // Both halves of the pair carry the same account, or null. Example: item id 7 with a
            // result of id 7 but no account linked to 7 posts that result's list item paired with
            // null.
            viewModel.getMutableSearchState().postValue(new Event<>(new Pair<>(ItemStatusKt.toListItem(resolvedLinkItem, account), (Account) matchedAccount)));
        }
        return Unit.INSTANCE;
    }
}
