// Stand-in for the chat SDK's (not served) item of the local cache that a custom clear order
// (LocalCacheConfig.customClearOrderComparator) ranks: a cached channel. Nothing in the client
// reads its members yet, so it has none.
package app.cache2

interface CacheItem
