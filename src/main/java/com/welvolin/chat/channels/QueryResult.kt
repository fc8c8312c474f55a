/*
 * Pairs a search text with ids that channel filtering keeps regardless of text.
 */
package com.welvolin.chat.channels

import androidx.annotation.Keep

@Keep
internal data class QueryResult(val query: String, val res: List<String>)
