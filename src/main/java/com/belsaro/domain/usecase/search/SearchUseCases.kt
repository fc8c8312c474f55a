/*
 * Eight abstract operations do the work. The default methods only rename, reorder or default
 * arguments and then delegate to them.
 */
package com.belsaro.domain.usecase.search

import app.deeplink.ResolvedLinkItem

/**
 * The link-item searches and checks over the link API (implemented by SearchUseCaseImpl). A null
 * result stands apart from an empty list, so callers must handle both.
 */
interface SearchUseCases {
    suspend fun validatePDConfig(linkKey: String, kind: String)
    suspend fun validatePDSupportByLinkItem(linkItemId: String): Boolean
    suspend fun getLinkItem(linkItemId: String, returnFullRecord: Boolean): List<ResolvedLinkItem>
    suspend fun searchLinkItemsByQuery(accountIds: List<String>, linkKey: String, query: String, showDisabled: Boolean): List<ResolvedLinkItem>
    suspend fun searchLinkItemsByKind(ids: List<String>, kind: String): List<ResolvedLinkItem>
    suspend fun searchLinkItemsByLinkItemList(accountIds: List<String>): List<ResolvedLinkItem>
    suspend fun validateLinkItems(accountIds: List<String>): Boolean
    suspend fun searchLinkItemsByQueryFilterByKind(query: String, kind: String): List<ResolvedLinkItem>

    // The forms the view models call them in.
    suspend fun isLinkItemAvailable(id: String): Boolean = validatePDSupportByLinkItem(id)
    /**
     * includeHidden is passed on as returnFullRecord.
     */
    suspend fun searchLinkItems(linkItemId: String, includeHidden: Boolean): List<ResolvedLinkItem> = getLinkItem(linkItemId, includeHidden)
    /**
     * A null linkKey is forwarded as an empty string.
     */
    suspend fun searchLinkItems(ids: List<String>, linkKey: String?, query: String, showDisabled: Boolean): List<ResolvedLinkItem> =
        searchLinkItemsByQuery(ids, linkKey ?: "", query, showDisabled)
    /**
     * Returns the Boolean from validateLinkItems, not a list of items.
     */
    suspend fun searchLinkItemsByIds(ids: List<String>): Boolean = validateLinkItems(ids)
    /**
     * Delegates by position: payDistributionConfig fills linkKey and linkItemId fills kind.
     */
    suspend fun validatePayDistributionConfig(payDistributionConfig: String, linkItemId: String) = validatePDConfig(payDistributionConfig, linkItemId)
    /**
     * Overloads the four-argument searchLinkItemsByQuery; this two-string form filters by kind.
     */
    suspend fun searchLinkItemsByQuery(query: String, kind: String): List<ResolvedLinkItem> = searchLinkItemsByQueryFilterByKind(query, kind)
    suspend fun syncAccounts(ids: List<String>): List<ResolvedLinkItem> = searchLinkItemsByLinkItemList(ids)
    /**
     * Null ids become an empty list and a null kind becomes an empty string. For example,
     * getLinkItems(null, arrayOf("a")) calls searchLinkItemsByKind(listOf("a"), "").
     */
    suspend fun getLinkItems(kind: String?, ids: Array<String>?): List<ResolvedLinkItem> = searchLinkItemsByKind(ids?.toList() ?: emptyList(), kind ?: "")
}
