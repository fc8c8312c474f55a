package analytics

/** A link item as the search analytics events list it. */
data class SearchLinkItem(val id: String?, val name: String?, val kind: String?, val position: Int?)
