/*
 * Adapts the car search repository to the explore use case. Most calls pass straight through to
 * the repository. The list search and the facet search both build one location-based offers query
 * from the filter and sort state in queryOf. Every offers query, including map area queries,
 * carries the driver's elite flag read from the session.
 */
package exploredomain

import app.carlist.CarSortField
import app.driver.SessionStore
import com.lanletor.coremodule.core.HcRes
import com.lanletor.location.GeoArea
import com.lanletor.location.GeoLoc
import com.welvolin.explore_car.data.ExploreCarsRepository
import com.welvolin.explore_car.data.models.CarInfo
import com.welvolin.explore_car.data.models.CarsResponse
import com.welvolin.explore_car.data.models.OfferQueryType
import com.welvolin.explore_car.data.models.OffersQuery
import com.welvolin.explore_car.data.models.TrackReferrerResponse
import com.welvolin.explore_car.domain.ExploreCarsUseCase
import com.welvolin.explore_car.views.FilterSortState
import com.welvolin.profile.data.BelsaroTokenResponse
import io.reactivex.Single
import navigation.RemoteConfigSource
import search.CompletionHandler

/**
 * The explore screens' data access over the car search: the filter and sort state becomes a
 * search query (prices in cents, the driver's tier), the map asks for the cars inside its area.
 */
class ExploreCarsInteractor(
    private val repository: ExploreCarsRepository,
    private val hcRes: HcRes,
    private val userManager: SessionStore,
    private val remoteConfig: RemoteConfigSource,
) : ExploreCarsUseCase {

    override fun isUserLoggedIn(): Boolean = userManager.isAuthenticated

    override fun isBelsaroEnabled(): Boolean = repository.getIsBelsaroEnabled(hcRes)

    override fun fetchCars(loc: GeoLoc, state: FilterSortState, page: Int): Single<CarsResponse> =
        repository.getOffers(queryOf(loc, state, page))

    /**
     * Facets are counted over the same filtered query as the list but always from page 0, with
     * channelManager handed on to the repository.
     */
    override fun searchCars(loc: GeoLoc, state: FilterSortState, sortField: CarSortField, channelManager: CompletionHandler) =
        repository.getFacet(sortField, queryOf(loc, state, 0), channelManager)

    /**
     * The map ignores operatorId and the filter state. Only the area and the elite flag go into
     * the query, and the response is reduced to its hits.
     */
    override fun fetchCarsInArea(area: GeoArea, operatorId: Int): Single<List<CarInfo>> =
        repository.getOffers(OffersQuery(type = OfferQueryType.AREA_BASE, inArea = area, isEliteDriver = isEliteDriver()))
            .map { it.hits }

    override fun getBelsaroConnectId(): Single<BelsaroTokenResponse> = repository.getBelsaroToken()

    override fun trackLeadRefferer(query: String): Single<TrackReferrerResponse> = repository.trackLeadRefferer(query)

    /**
     * A missing user counts as not elite, so a logged-out search still builds a query.
     */
    private fun isEliteDriver(): Boolean = userManager.user?.isEliteDriver ?: false

    /**
     * Costs come from the filter in whole units and are multiplied by 100 into cents, so a 25 to
     * 80 range becomes 2500 to 8000. Distance and daily miles pass through unchanged.
     */
    private fun queryOf(loc: GeoLoc, state: FilterSortState, page: Int): OffersQuery {
        val filter = state.filterState
        return OffersQuery(
            type = OfferQueryType.LOCATION_BASE_WITH_FILTER,
            clientId = state.sortOfferId,
            page = page,
            nearLoc = loc,
            minCostInCent = filter.minCost * 100,
            maxCostInCent = filter.maxCost * 100,
            maxDistanceInMiles = filter.distance,
            maxDailyMiles = filter.dailyMiles,
            fuelType = filter.fuelType,
            vehicleTier = filter.vehicleTier,
            year = filter.year,
            make = filter.make,
            model = filter.model,
            isEliteDriver = isEliteDriver(),
        )
    }
}
