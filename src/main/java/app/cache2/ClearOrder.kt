// Stand-in for the chat SDK's (not served) order in which the local cache drops data once it is
// over its size (LocalCacheConfig): by when a message collection last used a channel.
package app.cache2

enum class ClearOrder {
    MESSAGE_COLLECTION_ACCESSED_AT
}
