/*
 * Handles the result of a facet search. On success it builds a FacetResponse from the "facetHits"
 * array, or one that carries an error message when there is no such array, and stores it on the
 * dialog's view model. It then either shows the year facets or clears the year filter and applies
 * that empty selection. The view model's load-error flag is reset before any other check.
 */
package app.carlist

import com.welvolin.explore_car.data.models.FacetResponse
import com.welvolin.explore_car.views.FilterSortFragmentDialog
import com.welvolin.explore_car.views.FilterState

import org.json.JSONObject

import parsing.toFacetItems

import search.AlgoliaException
import search.CompletionHandler as e_2

class FacetResponseHandler(
    private val dialog: FilterSortFragmentDialog,
    private val carState: FilterState,
) : e_2 {

    override fun requestCompleted(json: JSONObject?, searchError: AlgoliaException?) {
        dialog.carListViewModel.isCarLoadError.value = false
        // A failed search leaves the year filter as it was.
        if (searchError != null) return

        val facetResponse = json?.optJSONArray("facetHits")?.let {
            FacetResponse().apply {
                facets = it.toFacetItems()
            }
        } ?: FacetResponse().apply {
            error = "No options available"
        }

        dialog.carListViewModel.facetResponse = facetResponse

        if (dialog.carListViewModel.facetResponse.facets.isNotEmpty()) {
            dialog.showFacets(CarSortField.YEAR, carState)
        } else {
            // With no facets, any earlier year choice is dropped. The cleared state is copied into
            // filterSortState and then applied, so the year filter ends up empty.
            carState.year.clear()
            dialog.filterSortState = dialog.filterSortState.copy(filterState = carState)
            dialog.applyFacetSelection(CarSortField.YEAR, carState)
        }
    }

}
