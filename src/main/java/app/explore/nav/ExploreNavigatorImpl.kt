/*
 * Routes the explore screens for one host fragment. Map, search and list screens replace the
 * content of the host's exploreHostFragment container through the host's child fragment manager,
 * and each push adds a back stack entry that navigateBack later pops. Car detail starts the
 * booking flow activity, owner detail and search are handed to AppNavigator, and filter/sort is
 * shown as a dialog that is given the caller's callbacks and view model.
 */
package app.explore.nav

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.welvolin.booking_flow.BookingFlowActivity
import com.welvolin.explore_car.data.models.CarInfo
import com.welvolin.explore_car.utils.ExploreNavigator
import com.welvolin.explore_car.views.CarsListFragment
import com.welvolin.explore_car.views.CarsMapFragment
import com.welvolin.explore_car.views.FilterSortFragmentDialog
import com.welvolin.explore_car.views.FilterSortState
import com.welvolin.search.views.SearchCarFragment
import com.lanletor.coremodule.core.AppNavigator
import com.lanletor.hyrecarandroid.R
import com.lanletor.location.GeoLoc
import explore.map.ExploreCarsViewModel
import navigation.NavSource

class ExploreNavigatorImpl(
    private val fragment: Fragment,
    private val appNavigator: AppNavigator
) : ExploreNavigator {

    override fun openCarDetail(carInfo: CarInfo) {
        // The activity is null when the fragment is detached, and then no screen is started.
        fragment.activity?.let { activity ->
            val bookingFlowIntent = BookingFlowActivity.createIntent(activity, carInfo)
            activity.startActivity(bookingFlowIntent)
        }
    }

    /**
     * This opens owner detail through AppNavigator, not car detail. The cast throws if the
     * fragment has no activity, and a null ownerId is passed on as an empty string.
     */
    override fun openCarDetailWithSource(carInfo: CarInfo, navSource: NavSource) {
        appNavigator.openOwnerDetail(
            fragment.activity as Activity,
            carInfo.ownerId ?: "",
            navSource
        )
    }

    override fun openCarsOnMap(geoLoc: GeoLoc) {
        val mapFragment = CarsMapFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable("EXPLORE_CARS_MAP", geoLoc)
            arguments = bundle
        }
        showFragment(mapFragment,"CarsMapFragment")
    }

    override fun openSearchCar(geoLoc: GeoLoc?, searchText: String?, filterSortState: FilterSortState?) {
        fragment.apply {
            val searchCarFragment = SearchCarFragment().apply {

                val bundle = Bundle()
                // Any of the three inputs may be null and is stored as null under its key.
                bundle.putParcelable("GEO_LOC", geoLoc)
                bundle.putString("SEARCH_TEXT", searchText)
                bundle.putParcelable("KEY_FILTER_STATE", filterSortState)
                arguments = bundle
            }
            showFragment(searchCarFragment,"SearchCarFragment")
        }
    }

    /**
     * The back stack entry has no name, so each navigateBack pops only the latest replace.
     */
    private fun showFragment(fragmentToShow: Fragment, tag: String) {
        fragment.childFragmentManager.commit {
            replace(R.id.exploreHostFragment, fragmentToShow,tag)
            addToBackStack(null)
        }
    }

    override fun openListView(geoLoc: GeoLoc, searchText: String?) {
        val listFragment = CarsListFragment.newInstance(geoLoc,searchText)
        showFragment(listFragment,"CarsListFragment")
    }

    override fun openFilterSort(
        filterSortState: FilterSortState,
        onStateChanged: (FilterSortState) -> Unit,
        onClose: () -> Unit,
        onReset:  () -> Unit,
        carListViewModel: ExploreCarsViewModel
    ) {
        val filterSortFragmentDialog = FilterSortFragmentDialog().apply {
            val bundle = Bundle()
            bundle.putParcelable("FILTER_SORT_STATE", filterSortState)
            arguments = bundle
            // The view model and callbacks are assigned as properties, not put in the bundle,
            // because they are not Parcelable.
            this.carListViewModel = carListViewModel
            this.onStateChanged = onStateChanged
            this.onCloseCallback = onClose
            this.onResetCallback = onReset
        }
        filterSortFragmentDialog.show(fragment.childFragmentManager,"FilterSortFragment")
    }

    override fun openSearch() {
        appNavigator.openFragmentDialog(fragment)
    }

    override fun navigateBack() {
        // If the child back stack is empty, nothing is popped.
        fragment.childFragmentManager.popBackStack()
    }
}
