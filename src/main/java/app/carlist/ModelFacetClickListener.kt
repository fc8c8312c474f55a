/*
 * Handles a click on the model facet list. The titles of the checked FacetAdapter items replace
 * state.model, the selection is applied for the given type, and the facets dialog is dismissed.
 */
package app.carlist

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.explore_car.views.FilterSortFragmentDialog
import com.welvolin.explore_car.views.FilterState

class ModelFacetClickListener(
    private val recyclerView: RecyclerView,
    private val state: FilterState,
    private val dialog: FilterSortFragmentDialog,
    private val type: CarSortField
) : View.OnClickListener {

    override fun onClick(v: View?) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(v)
        // A missing adapter, or one that is not a FacetAdapter, makes this cast throw.
        val adapter = recyclerView.adapter as FacetAdapter
        val checkedItems = adapter.getCheckedItems()

        // An empty selection leaves model as it was and keeps the dialog open.
        if (checkedItems.isNotEmpty()) {
            val values = checkedItems.map { it.title }
            // The passed FilterState is mutated in place, so the old models are replaced, not
            // merged.
            state.model.clear()
            state.model.addAll(values)
            dialog.applyFacetSelection(type, state)
            dialog.facetsDialog.dismiss()
        }
    }
}
