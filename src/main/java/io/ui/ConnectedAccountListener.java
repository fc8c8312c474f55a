/*
 * Callback that receives the search item of a selected account.
 */
package io.ui;

import app.search.SearchResultsAdapter;

public interface ConnectedAccountListener {
    public void onAccountSelected(SearchResultsAdapter.SearchItem account);
}
