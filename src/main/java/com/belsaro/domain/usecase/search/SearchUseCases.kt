package com.belsaro.domain.usecase.search

import app.deeplink.ResolvedLinkItem
import summaries.ResolvedSearchSummary

interface SearchUseCases {
    suspend fun areLinkItemsValid(ids: List<String>): Boolean
    /**
     * A null result stands apart from an empty list, so callers must handle both.
     */
    suspend fun getLinkItem(id: String, includeHidden: Boolean = false): List<ResolvedLinkItem>?
    suspend fun getLinkItems(ids: List<String>): List<ResolvedLinkItem>?
    suspend fun searchLinkItems(ids: List<String>, query: String, kind: String, includeHidden: Boolean): List<ResolvedLinkItem>?
    suspend fun searchLinkItemsByIds(ids: List<String>, query: String): List<ResolvedLinkItem>?
    suspend fun searchLinkItemsByQuery(query: String, kind: String): List<ResolvedLinkItem>?
    suspend fun getSearchSummary(query: String, grouping: String): ResolvedSearchSummary?
    suspend fun isLinkItemAvailable(id: String): Boolean
}
