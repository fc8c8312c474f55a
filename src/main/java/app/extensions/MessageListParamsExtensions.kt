package app.extensions

import app.filter2.MessageListParams
import app.message.filter.FilterOptions

/**
 * A copy of these params that asks for every optional part of the messages, so that what is
 * stored in the cache is complete; the caller's own params are left as they are.
 */
fun MessageListParams.withDefaultSettings(): MessageListParams =
    copy().apply { messagePayloadFilter = FilterOptions(true, true, true, true) }
