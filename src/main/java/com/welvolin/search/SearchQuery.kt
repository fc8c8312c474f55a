/*
 * Search text plus a zero-based result page; equality filters repeat queries.
 */
package com.welvolin.search

import androidx.annotation.Keep

@Keep
internal data class SearchQuery(val query: String, val page: Int)
