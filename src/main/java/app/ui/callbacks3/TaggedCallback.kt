/*
 * Lets one target object stand in for four listener interfaces by casting target to the type each
 * callback needs. For the two marshal overloads, tag picks the cast: tag 3 marshals the query's
 * variables and any other tag a CarDocumentWhereInput, while tag 4 marshals
 * SignUpUserMutation.Data and any other tag an UpdateLastNameMutation.User. Casts are unchecked at
 * construction, so a target that does not match its tag fails with ClassCastException when the
 * callback runs.
 */
package app.ui.callbacks3

import androidx.core.app.SharedElementCallback
import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.explore_car.views.FilterSortFragmentDialog
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery
import com.welvolin.graphql.api.SignUpUserMutation
import com.welvolin.graphql.api.UpdateLastNameMutation
import com.welvolin.graphql.api.type.CarDocumentWhereInput
import com.lanletor.hyrecarandroid.R
import io.apptik.widget.MultiSlider
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * One callback object serving several listener interfaces. [tag] selects the
 * target for the interfaces that are shared by more than one caller.
 */
class TaggedCallback(
    private val target: Any,
    private val tag: Int
) : SharedElementCallback.OnSharedElementsReadyListener, InputFieldMarshaller, ResponseFieldMarshaller, MultiSlider.OnThumbValueChangeListener {

    override fun marshal(inputFieldWriter: InputFieldWriter) {
        if (tag == 3) {
            (target as GetDriverRentalsByRentalStateQuery).variables().marshaller().marshal(inputFieldWriter)
        } else {
            (target as CarDocumentWhereInput).marshaller().marshal(inputFieldWriter)
        }
    }

    override fun marshal(responseWriter: ResponseWriter) {
        if (tag == 4) {
            (target as SignUpUserMutation.Data).marshaller().marshal(responseWriter)
        } else {
            (target as UpdateLastNameMutation.User).marshaller().marshal(responseWriter)
        }
    }

    // SharedElementCallback.OnSharedElementsReadyListener
    override fun onSharedElementsReady() {
        // The target is cast to the platform android.app listener type, not the androidx one this
        // class implements, and the call is forwarded to it.
        val listener = target as android.app.SharedElementCallback.OnSharedElementsReadyListener
        listener.onSharedElementsReady()
    }

    // Cost slider moved: thumb 0 sets the minimum cost, any other thumb the maximum.
    override fun onValueChanged(slider: MultiSlider, thumb: MultiSlider.Thumb, index: Int, value: Int) {
        val fragment = target as FilterSortFragmentDialog

        val newFilterState = if (index == 0) {
            fragment.filterSortState.filterState.copy(minCost = value)
        } else {
            fragment.filterSortState.filterState.copy(maxCost = value)
        }

        // The fragment's state is replaced with a copy rather than changed in place, so the other
        // bound keeps its previous value.
        fragment.filterSortState = fragment.filterSortState.copy(filterState = newFilterState)

        val min = newFilterState.minCost
        val max = newFilterState.maxCost
        val binding = fragment.binding

        // The label shows both bounds after the change: moving thumb 1 to 80 while minCost is 20
        // formats cost_filter with "20" and "80".
        HeapInternal.suppress_android_widget_TextView_setText(
            binding.costText,
            fragment.resources.getString(
                R.string.cost_filter,
                min.toString(),
                max.toString()
            )
        )
    }
}
