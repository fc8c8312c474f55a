package analytics

/** A link item as the search analytics events list it: its id, state and the user's account. */
data class SearchLinkItem(val id: String?, val errorCode: String?, val status: String?, val accountId: String?)
