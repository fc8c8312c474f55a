/*
 * Declares the operations the explore screens call. Session and feature checks answer at once,
 * while car fetching, area lookup, token retrieval and referrer tracking return RxJava Singles.
 * Callers choose the threads for these Singles and must subscribe before any work happens.
 */
package com.welvolin.explore_car.domain

import app.carlist.CarSortField

import search.CompletionHandler

import com.welvolin.explore_car.data.models.CarInfo
import com.welvolin.explore_car.data.models.CarsResponse
import com.welvolin.explore_car.data.models.TrackReferrerResponse
import com.welvolin.explore_car.views.FilterSortState
import com.welvolin.profile.data.BelsaroTokenResponse
import com.lanletor.location.GeoArea
import com.lanletor.location.GeoLoc

import io.reactivex.Single

interface ExploreCarsUseCase {
    fun isUserLoggedIn(): Boolean

    fun isBelsaroEnabled(): Boolean

    fun fetchCars(loc: GeoLoc, state: FilterSortState, page: Int): Single<CarsResponse>

    /**
     * Unlike the other fetch methods this returns nothing, so its results can only reach the
     * caller through the given CompletionHandler.
     */
    fun searchCars(
        loc: GeoLoc,
        state: FilterSortState,
        sortField: CarSortField,
        channelManager: CompletionHandler,
    )

    fun fetchCarsInArea(area: GeoArea, operatorId: Int = 0): Single<List<CarInfo>>

    fun getBelsaroConnectId(): Single<BelsaroTokenResponse>

    fun trackLeadRefferer(query: String): Single<TrackReferrerResponse>
}
