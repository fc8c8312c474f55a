/*
 * Serves car searches from a search index and two GraphQL calls made through the authenticated
 * Apollo client, taking flags and filters from remote config. The custom filters and condition,
 * the elite-driver config and the pro-owner list are read once, when the repository is built, and
 * every later search uses them. Search methods build a query and run it blocking inside
 * Single.fromCallable on the io scheduler through runIndexSearch. They then parse the JSON result
 * into CarsResponse, marking hits whose owner is in the pro-owner list. Facet lookups build the
 * same query as getOffers but hand results to a callback.
 */
package com.welvolin.explore_car.data

import android.util.Log
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.rxMutate
import com.apollographql.apollo.rx2.rxQuery
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.welvolin.explore_car.data.models.CarsResponse
import com.welvolin.explore_car.data.models.OfferQueryType
import com.welvolin.explore_car.data.models.OffersQuery
import com.welvolin.explore_car.data.models.TrackReferrerResponse
import com.welvolin.graphql.api.AndroidFetchBelsaroTokenQuery
import com.welvolin.graphql.api.TrackReferrerMutation
import com.welvolin.graphql.api.type.TrackLeadReferrerInput
import com.welvolin.profile.data.BelsaroTokenResponse
import com.lanletor.coremodule.core.HcRes
import com.lanletor.coremodule.db.EliteDriversRemote
import com.lanletor.coremodule.db.ProOwnersRemote
import com.lanletor.hyrecarandroid.R
import navigation.RemoteConfigSource
import app.drivers.DriversRemoteFactory
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import owners.createProOwnersRemote
import app.explore.nav.OffersQueryKt.buildSearchParams
import search.Client
import search.CompletionHandler
import search.Geo
import search.Index
import search.Query as SearchQuery
import app.carlist.CarSortField

/**
 * Radii passed to aroundRadius in getOfferPrioritized, and the floor sent there as
 * minimumAroundRadius.
 */
private const val DISTANCE_100_MILES = 160934
private const val DISTANCE_50_MILES = 80467
private const val MINIMUM_AROUND_RADIUS = 10

class ExploreCarsRepositoryImpl(
    private val remoteConfig: RemoteConfigSource,
    private val authApolloClient: ApolloClient
) : ExploreCarsRepository {
    /**
     * Created on the first search and then reused by every index lookup of this repository.
     */
    private val client: Client by lazy { Client() }
    /**
     * Parsed from the algolia_indices config value during construction; any parse failure is
     * logged and leaves null, so searches then send no custom filters and a null condition.
     */
    var algoliaIndices: AlgoliaIndices? = try {
        val algoliaIndices = remoteConfig.getValue("algolia_indices")
        Gson().fromJson(algoliaIndices, AlgoliaIndices::class.java)
    } catch (e: Exception) {
        Log.e("algoliaIndices", e.toString())
        null
    }
    var eliteDriversRemote: EliteDriversRemote = DriversRemoteFactory.create(remoteConfig)
    /**
     * Its owner_ids are read each time a response is mapped, so reassigning this field changes the
     * results mapped after that.
     */
    var proOwnersRemote: ProOwnersRemote = createProOwnersRemote(remoteConfig)

    companion object {
        // Any exception from the index is logged and thrown again, so subscribers see a search
        // failure through onError.
        @JvmStatic fun runIndexSearch(index: Index, queryStr: SearchQuery): Any {
            return try {
                index.search(queryStr)
            } catch (e: Exception) {
                Log.e("Index Error", e.toString())
                throw e
            }
        }

        // Parses the raw result's string form as JSON. Example: with owner_ids containing "7", a
        // hit whose ownerId is "7" gets isOwnerPro true and every other hit gets false.
        private fun mapOffersResponse(exploreCarsRepositoryImpl: ExploreCarsRepositoryImpl, response: Any): CarsResponse {
            return Gson().fromJson(response.toString(), CarsResponse::class.java).apply {
                hits.forEach { carInfo ->
                    carInfo.isOwnerPro = exploreCarsRepositoryImpl.proOwnersRemote.owner_ids.contains(carInfo.ownerId)
                }
            }
        }

        // Same parsing and pro-owner marking as mapOffersResponse, used for the prioritized index.
        private fun mapPrioritizedResponse(exploreCarsRepositoryImpl: ExploreCarsRepositoryImpl, response: Any): CarsResponse {
            return Gson().fromJson(response.toString(), CarsResponse::class.java).apply {
                hits.forEach { carInfo ->
                    carInfo.isOwnerPro = exploreCarsRepositoryImpl.proOwnersRemote.owner_ids.contains(carInfo.ownerId)
                }
            }
        }

        // Response errors are not checked: without data both fields are null.
        @JvmStatic
        fun mapBelsaroTokenResponse(response: Response<AndroidFetchBelsaroTokenQuery.Data>): BelsaroTokenResponse {
            return BelsaroTokenResponse(
                response.data()?.viewer?.id,
                response.data()?.viewer?.belsaroToken?.token
            )
        }

        // GraphQL errors win over any data and give a response with success false; without errors,
        // null data yields null.
        @JvmStatic
        fun mapTrackReferrerResponse(response: Response<TrackReferrerMutation.Data>): TrackReferrerResponse? {
            if (response.hasErrors()) {
                return TrackReferrerResponse()
                    .apply { success = false }
            }
            return response.data()
                ?.toTrackReferrerResponse()
        }
    }

    /**
     * singleOrError makes the Single fail if the query stream ends without a response or emits
     * more than one.
     */
    override fun getBelsaroToken(): Single<BelsaroTokenResponse> {
        return authApolloClient.rxQuery(AndroidFetchBelsaroTokenQuery())
            .map(::mapBelsaroTokenResponse)
            .singleOrError()
    }

    /**
     * Location filtering needs both lat and lng; if either is null, the point passed to
     * aroundLatLng is null. A null and an empty searchQuery both count as no text, so both get the
     * 50-mile radius.
     */
    override fun getOfferPrioritized(lat: Double?, lng: Double?, page: Int, searchQuery: String?): Single<CarsResponse> {
        val index = client.getIndex("offers-prioritized")
        val platModel = if (lat != null && lng != null) Geo.GeoPoint(lat, lng) else null
        // A text search looks twice as far as a plain location search
        val distance = if (!searchQuery.isNullOrEmpty()) DISTANCE_100_MILES else DISTANCE_50_MILES
        // SearchQuery text is set before aroundLatLng and aroundRadius, and the remaining parameters
        // after them, on the same query object.
        val query = SearchQuery(OfferQueryType.LOCATION_BASE.id).apply {
            set("query", searchQuery)
        }.aroundLatLng(platModel).aroundRadius(distance).apply {
            set("minimumAroundRadius", MINIMUM_AROUND_RADIUS)
            // Text matching is limited to these six attributes. The filters string joins the
            // custom filters with AND, so [a, b] becomes "a AND b", and it is empty when no
            // indices were loaded.
            restrictSearchableAttributes(
                "city",
                "state",
                "year",
                "make",
                "ownerId",
                "model"
            )
            set("page", page)
            set("filters", (algoliaIndices?.customFilters ?: emptyList()).joinToString(" AND "))
        }
        // The search blocks, so it runs on the io scheduler; a failed search reaches the
        // subscriber as an error and the mapper is not called.
        return Single.fromCallable { runIndexSearch(index, query) }
            .map { mapPrioritizedResponse(this, it) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Searches the index named by the query's clientId, with filter and condition replaced by the
     * remote-config values, or an empty list and null when none were loaded.
     */
    override fun getOffers(offersQuery: OffersQuery): Single<CarsResponse> {
        val index = client.getIndex(offersQuery.clientId)
        val query = buildSearchParams(
            offersQuery.copy(
                algoliaFilter = algoliaIndices?.customFilters ?: arrayListOf(),
                algoliaCondition = algoliaIndices?.condition
            ), eliteDriversRemote
        )
        return Single.fromCallable { runIndexSearch(index, query) }
            .map { mapOffersResponse(this, it) }
            .subscribeOn(Schedulers.io())
    }

    override fun getFacet(type: CarSortField, offersQuery: OffersQuery, completionHandler: CompletionHandler) {
        val index = client.getIndex(offersQuery.clientId)
        val query = buildSearchParams(
            offersQuery.copy(
                algoliaFilter = algoliaIndices?.customFilters ?: arrayListOf(),
                algoliaCondition = algoliaIndices?.condition
            ), eliteDriversRemote
        )
        // Only year, make and model have facet searches; any other sort field returns without
        // calling completionHandler.
        when (type) {
            CarSortField.YEAR -> index.searchForFacetValues("year", query, completionHandler)
            CarSortField.MAKE -> index.searchForFacetValues("make", query, completionHandler)
            CarSortField.MODEL -> index.searchForFacetValues("model", query, completionHandler)
            else -> Unit
        }
    }

    /**
     * GraphQL errors reach the subscriber as a success-false response through
     * mapTrackReferrerResponse, not through onError.
     */
    override fun trackLeadRefferer(source: String): Single<TrackReferrerResponse> {
        return authApolloClient.rxMutate(
            TrackReferrerMutation(
                TrackLeadReferrerInput(source)
            )
        )
            .map(::mapTrackReferrerResponse)
    }

    /**
     * toBooleanStrictOrNull accepts only exactly "true" or "false"; any other value, such as
     * "TRUE", falls back to the bundled resource.
     */
    override fun getIsBelsaroEnabled(hcRes: HcRes): Boolean {
        val isBelsaroEnabled = remoteConfig.getValue("show_belsaro").toBooleanStrictOrNull()
        return isBelsaroEnabled ?: hcRes.getBoolean(R.bool.show_belsaro)
    }
    /**
     * Uses the same strict parsing and falls back to the show_belsaro resource flag.
     */
    override fun getIsBelsaroBannerEnabled(hcRes: HcRes): Boolean {
        val isBelsaroBannerEnabled =
            remoteConfig.getValue("show_belsaro_banner").toBooleanStrictOrNull()
        return isBelsaroBannerEnabled ?: hcRes.getBoolean(R.bool.show_belsaro)
    }
}
