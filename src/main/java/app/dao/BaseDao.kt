// Stand-in for the chat SDK's (not served) cache table access base: what the local cache's data
// sources run their jobs on (MessageCacheBase).
package app.dao

interface BaseDao
