/*
 * Defines the data source for car exploration: a token fetch, two feature-flag checks, offer
 * searches, facet lookups and referrer tracking. Most calls return an RxJava Single (imported as
 * u_2). getFacet reports its result through a CompletionHandler instead, and the two flag checks
 * read an HcRes and return synchronously.
 */
package com.welvolin.explore_car.data

import app.carlist.CarSortField
import com.welvolin.explore_car.data.models.CarsResponse
import com.welvolin.explore_car.data.models.OffersQuery
import com.welvolin.explore_car.data.models.TrackReferrerResponse
import com.welvolin.profile.data.BelsaroTokenResponse
import com.lanletor.coremodule.core.HcRes
import io.reactivex.Single as u_2
import search.CompletionHandler

interface ExploreCarsRepository {
    fun getBelsaroToken(): u_2<BelsaroTokenResponse>
    fun getIsBelsaroBannerEnabled(hcRes: HcRes): Boolean
    fun getIsBelsaroEnabled(hcRes: HcRes): Boolean
    fun getOffers(offersQuery: OffersQuery): u_2<CarsResponse>
    fun getFacet(carSortField: CarSortField, offersQuery: OffersQuery, facetCallback: CompletionHandler)
    fun getOfferPrioritized(lat: Double?, lng: Double?, page: Int, searchQuery: String?): u_2<CarsResponse>
    fun trackLeadRefferer(source: String): u_2<TrackReferrerResponse>
}
