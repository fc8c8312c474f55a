/*
 * Declares the navigation destinations of the explore flow: map, list and search screens, car
 * details with or without a source, and the filter-and-sort screen. Implementations decide how
 * each destination is shown.
 */
package com.welvolin.explore_car.utils

import com.welvolin.explore_car.data.models.CarInfo
import com.welvolin.explore_car.views.FilterSortState
import com.lanletor.location.GeoLoc

import explore.map.ExploreCarsViewModel

import navigation.NavSource

interface ExploreNavigator {
    fun openCarsOnMap(loc: GeoLoc)
    fun openSearchCar(loc: GeoLoc?, address: String? = null, state: FilterSortState? = null)
    fun openSearch()
    fun openListView(loc: GeoLoc, address: String? = null)
    fun openCarDetail(carInfo: CarInfo)
    fun openCarDetailWithSource(carInfo: CarInfo, source: NavSource)
    /**
     * The caller hears back only through the callbacks: onSelected receives a FilterSortState,
     * while onApply and onCancel carry no value.
     */
    fun openFilterSort(
        state: FilterSortState,
        onSelected: (FilterSortState) -> Unit,
        onApply: () -> Unit,
        onCancel: () -> Unit,
        callingViewModel: ExploreCarsViewModel,
    )

    fun navigateBack()
}
