package app.cache2

/**
 * Local cache settings: max size 256 by default, cleared by message collection access time.
 */
data class LocalCacheConfig(
    var maxSize: Long = 256,
    var clearOrder: ClearOrder = ClearOrder.MESSAGE_COLLECTION_ACCESSED_AT,
    var customClearOrderComparator: Comparator<CacheItem>? = null,
) {

    // The custom comparator takes no part in equality.
    override fun equals(other: Any?): Boolean {
        // Two configs that differ only in their comparator count as equal.
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as LocalCacheConfig
        if (maxSize != other.maxSize) return false
        return clearOrder == other.clearOrder
    }

    /**
     * Leaves out customClearOrderComparator to stay consistent with equals; e.g. maxSize 256 gives
     * 31 * 256.hashCode() plus the clearOrder hash.
     */
    override fun hashCode(): Int = 31 * maxSize.hashCode() + clearOrder.hashCode()

    // No SQLCipher config is ever set, so it always prints as null.
    override fun toString(): String =
        "LocalCacheConfig(sqlCipherConfig=" + null + ", maxSize=" + maxSize + ", clearOrder=" + clearOrder +
            ", customClearOrderComparator=" + customClearOrderComparator + ")"
}
