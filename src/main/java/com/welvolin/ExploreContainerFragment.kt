/*
 * Hosts the explore screens in a child container and wires their dependencies. When the activity
 * is created, it reads an ExploreType from the arguments and builds an ExploreComponent from the
 * host activity's search component. It then takes the app navigator, explore navigator and
 * analytics from those components. showScreen swaps the list or map fragment into the container
 * and can open a car search for a term. Location-picker results go to the explore navigator and
 * are tracked in analytics. The lateinit fields are set only in onActivityCreated, so showScreen,
 * onActivityResult and getExploreNavigator must not run earlier.
 */
package com.welvolin

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.commit

import com.welvolin.explore_car.utils.ExploreNavigator
import com.welvolin.explore_car.views.CarsListFragment
import com.welvolin.explore_car.views.CarsMapFragment
import com.lanletor.coremodule.core.AppNavigator
import com.lanletor.hyrecarandroid.R
import com.lanletor.location.GeoLoc
import com.lanletor.location.LocationResult

import app.analytics5.Analytics

import explore.di.ExploreComponent
import explore.di.SearchHost as ExploreContainerParentProvider

import navigation.Enableable
import app.explore.nav.NavigatorProvider

import explore.DEFAULT_EXPLORE_TYPE
import explore.ExploreType

class ExploreContainerFragment : Fragment(), Enableable, NavigatorProvider {

  lateinit var fragmentComponent: ExploreComponent

  lateinit var appNavigator: AppNavigator
  private lateinit var exploreNavigator: ExploreNavigator
  lateinit var analytics: Analytics

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_explore_container, container, false)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Falls back to DEFAULT_EXPLORE_TYPE when there are no arguments or TYPE holds something other
    // than an ExploreType.
    val model = arguments?.getSerializable(TYPE) as? ExploreType ?: DEFAULT_EXPLORE_TYPE

    // Hard cast: the host activity must implement ExploreContainerParentProvider, or this throws
    // ClassCastException.
    val searchComponent = (activity as ExploreContainerParentProvider).getExploreComponent()
    val exploreComponent = ExploreComponent(searchComponent, this)

    fragmentComponent = exploreComponent

    appNavigator = searchComponent.getNavigator()
    exploreNavigator = exploreComponent.exploreNavigator.get()
    analytics = searchComponent.getTracker()
    showScreen(model, null)
  }

  fun showScreen(type: ExploreType, term: String?) {
    childFragmentManager.commit {
      // LIST and SEARCH show the same list fragment; the only difference is the openSearchCar call
      // below when a term is given.
      val fr = when (type) {
        ExploreType.LIST,
        ExploreType.SEARCH -> CarsListFragment.newInstance(null, null)
        ExploreType.MAP -> CarsMapFragment.newInstance(null)
      }
      replace(R.id.exploreHostFragment, fr)
    }
    // commit schedules the replace without running it at once, so the search may open while the
    // new fragment is still pending.
    if (term != null) {
      exploreNavigator.openSearchCar(null, term, null)
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // request code of the location suggestion screen
      1002 -> {
        when (resultCode) {
          Activity.RESULT_OK -> {
            // With no data or no extra under this key, nothing opens, but the selection is still
            // tracked.
            val result =
              data?.getParcelableExtra<LocationResult>("RESULT_FROM_ACTIVITY_RESULT_POSTER")
            if (result != null) {
              exploreNavigator.openListView(GeoLoc(result.lat, result.lng), result.address)
            }
            analytics.trackLocationSelected()
          }
          else -> {
            // Every result code other than RESULT_OK, not only RESULT_CANCELED, is tracked as a
            // canceled selection.
            analytics.trackLocationSelectionCanceled()
          }
        }
      }
    }
  }

  override fun getExploreNavigator(): ExploreNavigator = exploreNavigator

  override fun isEnabled(): Boolean = true

  companion object {

    const val TYPE = "TYPE"
  }
}
