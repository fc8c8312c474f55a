/*
 * Serves several callback roles through one object: as an RxJava Function it filters channels by a
 * search query, as a MultiSlider listener it updates a filter dialog's daily miles, and as Apollo
 * input and response marshallers it forwards to the marshaller of the object it holds. Every
 * method casts target to the type it expects, so a target of the wrong type throws
 * ClassCastException; kind only picks the type in the response marshal.
 */
package com.welvolin.chat.channels

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.chat.channels.data.HcChannel
import com.welvolin.explore_car.views.FilterSortFragmentDialog
import com.welvolin.graphql.api.AndroidRateOwnerMutation
import com.welvolin.graphql.api.DeletePaymentSourceMutation
import com.welvolin.graphql.api.GetCarDocumentsQuery
import com.welvolin.graphql.api.GetSubmittedReportsQuery
import com.welvolin.graphql.api.SignUpUserMutation
import com.welvolin.graphql.api.UpdateZipMutation
import com.welvolin.graphql.api.fragment.RentalFragment
import com.lanletor.hyrecarandroid.R
import io.apptik.widget.MultiSlider
import io.reactivex.functions.Function
import java.io.IOException

// One callback object shared by several call sites; [kind] tells which target type [target] holds.
class FieldWriterAdapter(@JvmField val target: Any, @JvmField val kind: Int) :
    Function<Any, Any>, MultiSlider.OnThumbValueChangeListener, InputFieldMarshaller, ResponseFieldMarshaller {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any {
        val channelsViewModel = target as ChannelsViewModel
        // Expects a Pair of the current channels and a QueryResult. A channel is kept if its id is
        // in res or its title or des contains query ignoring case; with an empty query every
        // channel passes, since any string contains the empty string.
        val (currentSearchedChannels, queryResult) = t as Pair<List<HcChannel>, QueryResult>

        val filteredChannelsByKeyword = currentSearchedChannels
            .filter {
                queryResult.res.contains(it.id) || it.title.contains(queryResult.query, true) || it.des.contains(queryResult.query, true)
            }
            .sortedWith(ChannelDateComparator<HcChannel>())

        // With no search text the support channels are listed first.
        val channelsFiltered = if (queryResult.query.isBlank()) {
            (channelsViewModel.supportChannel.value as List<HcChannel>) + filteredChannelsByKeyword
        } else {
            filteredChannelsByKeyword
        }

        // This exclusion by id also applies to the prepended support channels, which are not
        // sorted by date.
        return channelsFiltered.filter {
            !channelsViewModel.channels.contains(it.id)
        }
    }

    override fun onValueChanged(multiSlider: MultiSlider, thumb: MultiSlider.Thumb, thumbIndex: Int, value: Int) {
        val dialog = target as FilterSortFragmentDialog
        // Only thumb 0 is handled and other thumbs are ignored; for value 150 the state gets
        // dailyMiles = 150 and the label is formatted with "150".
        when (thumbIndex) {
            0 -> {
                // filterSortState is replaced by nested copies rather than changed in place.
                dialog.filterSortState = dialog.filterSortState.copy(filterState = dialog.filterSortState.filterState.copy(dailyMiles = value))
                HeapInternal.suppress_android_widget_TextView_setText(
                    dialog.binding.dailyMilesText,
                    dialog.resources.getString(R.string.daily_miles_filter, value.toString())
                )
                return
            }
        }
    }

    /**
     * The input marshal ignores kind and always expects an AndroidRateOwnerMutation, writing its
     * variables.
     */
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        (target as AndroidRateOwnerMutation).variables().marshaller().marshal(writer)
    }

    override fun marshal(writer: ResponseWriter) {
        // Kinds 3 to 7 each pick one generated type; any other kind, 0 or 8 for example, is
        // treated as RentalFragment.CarRating.
        when (kind) {
            3 -> (target as DeletePaymentSourceMutation.Data).marshaller().marshal(writer)
            4 -> (target as GetCarDocumentsQuery.InsuranceCoveragesByRentalLookupId).marshaller().marshal(writer)
            5 -> (target as GetSubmittedReportsQuery.Me).marshaller().marshal(writer)
            6 -> (target as SignUpUserMutation.Driver).marshaller().marshal(writer)
            7 -> (target as UpdateZipMutation.UpdateProfile).marshaller().marshal(writer)
            else -> (target as RentalFragment.CarRating).marshaller().marshal(writer)
        }
    }
}
