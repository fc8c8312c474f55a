/*
 * Runs link-item searches and checks against the Api repository, each on the IO dispatcher.
 * Searches draw a random seed and a salt from nextRandomSeed. The seed goes to the server with the
 * request, and the salt is used locally by buildLinkItems, which drops duplicate ids and picks one
 * hint per remaining item. The validate methods return only whether any results came back. Page
 * sizes differ per search: one for a single item, five by kind, 25 by query and kind, and 50 by
 * query.
 */
package app.deeplink

import app.belsaro.api.Api
import app.belsaro.api.ValidatePdConfigContinuation
import app.ixlatec.LinkItemSearchResponse
import app.di7.RentalConfigFactory
import com.belsaro.domain.usecase.search.SearchUseCases
import java.math.BigInteger
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchUseCaseImpl(private val repository: Api) : SearchUseCases {

    override suspend fun validatePDConfig(linkKey: String, kind: String) {
        withContext(Dispatchers.IO) {
            // The continuation is built and invoked inside the request wrapper, and its value is
            // not returned, because this method has a block body.
            repository.performRequest(false) { ValidatePdConfigContinuation(repository, linkKey, kind)() }
        }
    }

    override suspend fun validatePDSupportByLinkItem(linkItemId: String) = withContext(Dispatchers.IO) {
        val response = repository.performRequest(false) { repository.getLinkItemPdSupport(linkItemId) }
        val linkItems = response.results
        // A null results list counts as no support, the same as an empty one.
        linkItems?.isNotEmpty() ?: false
    }

    override suspend fun getLinkItem(
        linkItemId: String,
        returnFullRecord: Boolean
    ): List<ResolvedLinkItem> = withContext(Dispatchers.IO) {
        // The seed and the salt come from the same draw: the seed is sent with the request, and
        // the salt is kept for choosing hints.
        val seedAndSalt = nextRandomSeed()
        val seed = seedAndSalt.first
        val salt = seedAndSalt.second
        // Page size 1 matches the single id requested, and disabled items are excluded.
        val response = repository.getLinkItemsList(
            listOf(linkItemId),
            1,
            null,
            null,
            null,
            seed,
            returnFullRecord = returnFullRecord,
            includeDisabled = false
        )
        // orEmpty turns a null results list into an empty output list.
        buildLinkItems(response.results.orEmpty(), salt)
    }

    override suspend fun searchLinkItemsByQuery(
        accountIds: List<String>,
        linkKey: String,
        query: String,
        showDisabled: Boolean
    ): List<ResolvedLinkItem> = withContext(Dispatchers.IO) {
        val seedAndSalt = nextRandomSeed()
        val seed = seedAndSalt.first
        val salt = seedAndSalt.second
        val response = repository.getLinkItemsList(
            accountIds,
            50,
            linkKey,
            query,
            null,
            seed,
            returnFullRecord = false,
            includeDisabled = showDisabled,
        )
        buildLinkItems(response.results.orEmpty(), salt)
    }

    override suspend fun searchLinkItemsByKind(
        ids: List<String>,
        kind: String
    ): List<ResolvedLinkItem> = withContext(Dispatchers.IO) {
        val seedAndSalt = nextRandomSeed()
        val seed = seedAndSalt.first
        val salt = seedAndSalt.second
        // Unlike the other searches, this one passes an empty query string rather than null.
        val response = repository.getLinkItemsList(
            ids,
            5,
            null,
            "",
            kind,
            seed,
            returnFullRecord = false,
            includeDisabled = false
        )
        buildLinkItems(response.results.orEmpty(), salt)
    }

    override suspend fun searchLinkItemsByLinkItemList(
        accountIds: List<String>
    ): List<ResolvedLinkItem> = withContext(Dispatchers.IO) {
        val seedAndSalt = nextRandomSeed()
        val seed = seedAndSalt.first
        val salt = seedAndSalt.second
        // Account-list lookups use their own endpoint but the same seed and salt handling.
        val response = repository.performRequest(false) {
            repository.getLinkItemsFromAccountList(accountIds, seed)
        }
        buildLinkItems(response.results.orEmpty(), salt)
    }

    override suspend fun validateLinkItems(accountIds: List<String>): Boolean {
        return withContext(Dispatchers.IO) {
            // Page size equals the number of ids, so an empty list asks for a page of zero. The
            // seed is fixed at 1 because no hints are picked here.
            val response = repository.getLinkItemsList(
                ids = accountIds,
                pageSize = accountIds.size,
                linkKey = null,
                query = null,
                kind = null,
                seed = 1,
                returnFullRecord = false,
                includeDisabled = false
            )
            response.results?.isNotEmpty() ?: false
        }
    }

    override suspend fun searchLinkItemsByQueryFilterByKind(
        query: String,
        kind: String
    ): List<ResolvedLinkItem> = withContext(Dispatchers.IO) {
        val seedAndSalt = nextRandomSeed()
        val seed = seedAndSalt.first
        val salt = seedAndSalt.second
        val response = repository.getLinkItemsList(
            ids = null,
            pageSize = 25,
            linkKey = null,
            query = query,
            kind = kind,
            seed = seed,
            returnFullRecord = false,
            includeDisabled = false
        )
        buildLinkItems(response.results.orEmpty(), salt)
    }

    private fun nextRandomSeed(): Pair<Int, BigInteger> {
        // Kotlin's % keeps the sign of the dividend, so the seed ranges from -99999 to 99999; for
        // example, -123456 gives -23456.
        val seed = Random.nextInt() % 100000
        val salt = RentalConfigFactory(seed).generateNextValue()
        // Both values are returned together so that each search uses a seed and salt from one
        // draw.
        return seed to salt
    }

    private fun buildLinkItems(
        results: List<LinkItemSearchResponse.LinkItem>,
        salt: BigInteger
    ): List<ResolvedLinkItem> {
        val seen = HashSet<String>()
        // HashSet.add returns false for an id already seen, so only the first item for each id
        // survives, in the original order.
        val filtered = results.filter { item -> seen.add(item.id) }
        return filtered.map { item ->
            val hints = item.hints
            // The salt picks one hint per item, wrapping around the list size.
            val index = if (hints.isNotEmpty()) (salt % hints.size.toBigInteger()).toInt() else 0
            // With salt 7 and three hints, the index is 7 mod 3 = 1, the second hint. With no
            // hints the index is 0 and getOrNull gives null. BigInteger % is a remainder, so a
            // negative salt gives a negative index, which also yields null.
            ResolvedLinkItem(item, hints.getOrNull(index))
        }
    }
}
