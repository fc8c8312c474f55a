/*
 * Runs when a prioritized offers request finishes and switches loading off with the same rule:
 * only while the request's query text equals the latest recorded query.
 */
package com.welvolin.search;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

public final class QueryUnchangedFlagResetAlt implements Action {
    public final SearchQuery searchQuery;
    public final SearchViewModel viewModel;

    public QueryUnchangedFlagResetAlt(SearchQuery searchQuery, SearchViewModel searchViewModel) {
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
        // If the user has moved on to a different text, the flag is left as it is so the newer
        // request owns it; two null texts count as a match.
        if (Intrinsics.areEqual(searchQuery.getQuery(), lastSearchQuery == null ? null : lastSearchQuery.getQuery())) {
            searchViewModel.isLoading().postValue(false);
        }
    }
}
