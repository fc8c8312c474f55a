package app.carlist

import bm0.c0_2

import com.welvolin.explore_car.data.models.FacetResponse
import com.welvolin.explore_car.views.FilterSortFragmentDialog
import com.welvolin.explore_car.views.FilterState

import em0.k0_2
import em0.l0_2
import androidx.camera.core.t0_2
import androidx.camera.core.t1_2

import java.util.Objects

import org.json.JSONObject

import parsing.toFacetItems

import androidx.camera.core.e_2

class FacetResponseHandler(
    private val dialog: FilterSortFragmentDialog,
    private val carState: FilterState,
) : e_2 {

    override fun b(json: JSONObject?) {
        // Any response, even one without facets, clears the earlier car load error.
        dialog.carListViewModel.isCarLoadError.value = false

        // A null json or a missing facetHits array yields an empty response carrying an error
        // message.
        val facetResponse = json?.getJSONArray("facetHits")?.let {
            FacetResponse().apply {
                facets = it.toFacetItems()
            }
        } ?: FacetResponse().apply {
            error = "No options available"
        }

        dialog.carListViewModel.facetResponse = facetResponse

        // When there are no year facets, the year filter is cleared and applied directly instead
        // of showing an empty picker.
        if (dialog.carListViewModel.facetResponse.facets.isNotEmpty()) {
            dialog.showFacets(CarSortField.YEAR, carState)
        } else {
            carState.year.clear()
            // Stores carState before applying so the dialog state matches the cleared year filter.
            dialog.filterSortState = dialog.filterSortState.copy(filterState = carState)
            dialog.applyFacetSelection(CarSortField.YEAR, carState)
        }
    }

}

// Puts the loaded schema of each property on the builder, skipping the id keyword entry unless its value is a k0_2.
class PropertySchemaCollector(
    private val loader: t1_2,
    private val builder: c0_2.a_2,
) : l0_2 {

    override fun a(name: String, value: t0_2) {
        if (name != loader.a.a.d.idKeyword() || value is k0_2) {
            val schema = loader.b.c(value).a()
            Objects.requireNonNull(schema, "schema cannot be null")
            builder.l.put(name, schema)
            builder.u = builder.u or (schema.e != null)
        }
    }
}
