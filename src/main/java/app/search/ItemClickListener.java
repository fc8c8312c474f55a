/*
 * Forwards a click on a search result row to the adapter's onItemClick callback, passing the item
 * that was bound to that row when this listener was made.
 */
package app.search;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final SearchResultsAdapter adapter;
    public final SearchResultsAdapter.SearchItem item;

    public ItemClickListener(SearchResultsAdapter searchResultsAdapter, SearchResultsAdapter.SearchItem searchItem) {
        this.adapter = searchResultsAdapter;
        this.item = searchItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SearchResultsAdapter searchResultsAdapter = this.adapter;
        SearchResultsAdapter.SearchItem searchItem = this.item;
        // Heap records the click before the callback runs, so the capture happens even if the
        // callback throws.
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        Intrinsics.checkNotNullParameter(searchResultsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(searchItem, "$listItem");
        // The item was captured at bind time, and each bind sets a new listener, so a recycled row
        // reports its current item.
        searchResultsAdapter.onItemClick.invoke(searchItem);
    }
}
