/*
 * Handles a click on the year facet list. The checked FacetAdapter item titles replace state.year,
 * the selection is applied for the given type, and the facets dialog is closed.
 */
package app.carlist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.explore_car.views.FilterSortFragmentDialog
import com.welvolin.explore_car.views.FilterState

class YearFacetClickListener(
    private val recyclerView: RecyclerView,
    private val state: FilterState,
    private val dialog: FilterSortFragmentDialog,
    private val type: CarSortField
) : View.OnClickListener {

    override fun onClick(v: View?) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
        // The cast throws when the adapter is null or is not a FacetAdapter.
        val adapter = recyclerView.adapter as FacetAdapter
        val checkedItems = adapter.getCheckedItems()

        // With no items checked, year is left untouched and the facets dialog remains shown.
        if (checkedItems.isNotEmpty()) {
            val values = checkedItems.map { it.title }
            // The years are cleared first, so the checked titles fully replace the earlier ones in
            // the shared state.
            state.year.clear()
            state.year.addAll(values)
            dialog.applyFacetSelection(type, state)
            dialog.facetsDialog.dismiss()
        }
    }
}
