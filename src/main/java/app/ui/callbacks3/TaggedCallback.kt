package app.ui.callbacks3

import androidx.core.app.ActivityCompat
import androidx.core.app.SharedElementCallback
import app.analytics.ScreenTracker
import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.explore_car.views.FilterSortFragmentDialog
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQuery
import com.welvolin.graphql.api.GetDriverRentalsByRentalStateQueryVariables
import com.welvolin.graphql.api.SignUpUserMutation
import com.welvolin.graphql.api.UpdateLastNameMutation
import com.welvolin.graphql.api.type.CarDocumentWhereInput
import com.lanletor.hyrecarandroid.R
import io.apptik.widget.MultiSlider
import java.io.IOException
import androidx.concurrent.futures.CallbackToFutureAdapter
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
) : CallbackToFutureAdapter.Resolver, SharedElementCallback.OnSharedElementsReadyListener, InputFieldMarshaller, ResponseFieldMarshaller, MultiSlider.OnThumbValueChangeListener {

    // Stores the close completer under the processor's lock.
    override fun a(completer: CallbackToFutureAdapter.Completer): Any? {
        // The cast fails unless the target is a p0.n_2; the completer is written while holding
        // processor.b so readers under that lock see it.
        val processor = target as p0.n_2
        synchronized(processor.b) {
            processor.i = completer
            return "YuvToJpegProcessor-close"
        }
    }

    @Throws(IOException::class)
    override fun d(inputFieldWriter: InputFieldWriter) {
        // Tag 3 means the target is a GetDriverRentalsByRentalStateQuery; every other tag is
        // treated as a CarDocumentWhereInput, so a wrong tag fails at the cast.
        if (tag == 3) {
            GetDriverRentalsByRentalStateQueryVariables.writeVariables(
                target as GetDriverRentalsByRentalStateQuery,
                inputFieldWriter
            )
        } else {
            CarDocumentWhereInput.marshal(
                target as CarDocumentWhereInput,
                inputFieldWriter
            )
        }
    }

    override fun f(responseWriter: ResponseWriter) {
        // Tag 4 writes SignUpUserMutation.Data; any other tag assumes an
        // UpdateLastNameMutation.User target.
        if (tag == 4) {
            SignUpUserMutation.Data.marshal(
                target as SignUpUserMutation.Data,
                responseWriter
            )
        } else {
            UpdateLastNameMutation.User.marshal(
                target as UpdateLastNameMutation.User,
                responseWriter
            )
        }
    }

    // SharedElementCallback.OnSharedElementsReadyListener
    override fun onSharedElementsReady() {
        val listener = target as android.app.SharedElementCallback.OnSharedElementsReadyListener
        ActivityCompat.d_2.a(listener)
    }

    // Cost slider moved: thumb 0 sets the minimum cost, any other thumb the maximum.
    override fun onValueChanged(multiSlider: MultiSlider, thumb: MultiSlider.Thumb, index: Int, value: Int) {
        val fragment = target as FilterSortFragmentDialog

        // The other bound is carried over unchanged by copy, so min can end up above max; nothing
        // here reorders them.
        val newFilterState = if (index == 0) {
            fragment.filterSortState.filterState.copy(minCost = value)
        } else {
            fragment.filterSortState.filterState.copy(maxCost = value)
        }

        // The state is replaced as a whole copy rather than mutated, so the stored state always
        // holds the new filter.
        fragment.filterSortState = fragment.filterSortState.copy(filterState = newFilterState)

        val min = newFilterState.minCost
        val max = newFilterState.maxCost
        val binding = fragment.binding

        // The label is rebuilt from the new state, so it shows both bounds even though only one
        // thumb moved.
        HeapInternal.suppress_android_widget_TextView_setText(
            binding.costText,
            ScreenTracker.formatString(
                fragment.resources,
                R.string.cost_filter,
                min.toString(),
                max.toString()
            )
        )
    }
}
