/*
 * Records each incoming SearchQuery as the view model's lastSearchQuery, the value the reset
 * actions compare against when a request finishes.
 */
package com.welvolin.search;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryConsumer implements Consumer {
    public final SearchViewModel viewModel;

    public SearchQueryConsumer(SearchViewModel searchViewModel) {
        this.viewModel = searchViewModel;
    }

    @Override
    public final void accept(Object obj) {
        SearchViewModel searchViewModel = this.viewModel;
        SearchQuery searchQuery = (SearchQuery) obj;
        Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
        // Overwritten on every query, so only the newest query can clear the loading flag.
        searchViewModel.lastSearchQuery = searchQuery;
    }
}
