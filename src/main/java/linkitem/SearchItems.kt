package linkitem

import app.deeplink.ResolvedLinkItem
import app.ixlatec.Account
import app.search.ItemStatusKt
import app.search.SearchResultsAdapter

/** The search row of a link item, with the user's account at it when there is one. */
fun ResolvedLinkItem.toSearchItem(account: Account?): SearchResultsAdapter.SearchItem =
    ItemStatusKt.toListItem(this, account)
