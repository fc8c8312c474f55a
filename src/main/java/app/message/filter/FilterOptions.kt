package app.message.filter

/**
 * Which optional parts of a message a query returns: meta arrays, reactions, the parent message
 * and thread info. Everything is left out unless asked for.
 */
data class FilterOptions @JvmOverloads constructor(
    @JvmField var includeMetaArray: Boolean = false,
    @JvmField var includeReactions: Boolean = false,
    @JvmField var includeParentMessageInfo: Boolean = false,
    @JvmField var includeThreadInfo: Boolean = false,
) {
    companion object {
        /** A separate copy, so later changes to either object don't reach the other. */
        @JvmStatic
        fun copy(filter: FilterOptions): FilterOptions = filter.copy()
    }
}
