/*
 * Runs when a filtered offers request finishes and switches loading off, but only when the
 * request's query text still matches the view model's most recent query.
 */
package com.welvolin.search;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class QueryUnchangedFlagReset implements Action {
    public final SearchQuery searchQuery;
    public final SearchViewModel viewModel;

    public QueryUnchangedFlagReset(SearchQuery searchQuery, SearchViewModel searchViewModel) {
        this.searchQuery = searchQuery;
        this.viewModel = searchViewModel;
    }

    @Override
    public final void run() {
        SearchQuery searchQuery = this.searchQuery;
        SearchViewModel searchViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(searchQuery, "$searchQuery");
        Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
        SearchQuery lastSearchQuery = searchViewModel.lastSearchQuery;
        // areEqual treats two nulls as equal. If a request for "suv" finishes after "sedan" was
        // recorded, loading stays true because a newer request is still running; a null
        // lastSearchQuery matches only a null query text.
        if (Intrinsics.areEqual(searchQuery.getQuery(), lastSearchQuery == null ? null : lastSearchQuery.getQuery())) {
            searchViewModel.isLoading().postValue(false);
        }
    }
}
