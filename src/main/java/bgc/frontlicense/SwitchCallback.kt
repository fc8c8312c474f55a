/*
 * Routes callbacks from several interfaces to one target, with an integer kind choosing how the
 * target is cast and what is done with it. Each method reads kind on its own, so the same number
 * can name a different target type in accept, onChanged and the response marshal, while the input
 * marshal ignores kind. A kind paired with a target of the wrong type throws ClassCastException
 * when the cast runs.
 */
package bgc.frontlicense

import android.net.Uri
import androidx.lifecycle.Observer
import app.locationhistory.LocationHistoryItemHandler
import app.model.PartnerLinkData
import ssn.SsnViewModel
import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment
import com.welvolin.bgc.backlicense.views.BackLicenseFragment
import com.welvolin.bgc.ssn.views.SsnFragment
import com.welvolin.explore_car.views.FilterSortFragmentDialog
import com.welvolin.explore_car.views.FilterSortState
import com.welvolin.graphql.api.GetPaymentInformationQuery
import com.welvolin.graphql.api.UpdatePaymentInfoMutation
import com.welvolin.graphql.api.UpdateZipMutation
import com.lanletor.location.history.LocationHistoryActivity
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import io.reactivex.functions.Consumer

class SwitchCallback(
    private val target: Any,
    private val kind: Int
) : Consumer<Any>, ResponseFieldMarshaller, InputFieldMarshaller, em0.i0_2, Observer<Any> {

    /**
     * Marks the matching view model as loading: kind 0 sets FrontLicenseViewModel.loading, every
     * other kind sets SsnViewModel.isLoading, and postValue lets this run off the main thread.
     */
    override fun accept(disposable: Any) {
        when (kind) {
            0 -> {
                val viewModel: FrontLicenseViewModel = target as FrontLicenseViewModel
                viewModel.loading.postValue(true)
            }
            else -> {
                val viewModel: SsnViewModel = target as SsnViewModel
                viewModel.isLoading.postValue(true)
            }
        }
    }

    /**
     * Kinds 0 to 3 each pick one screen; any other kind, negative ones included, is handled as a
     * location history update.
     */
    override fun onChanged(data: Any) {
        when (kind) {
            0 -> LinkItemLoginFragment.a(target as LinkItemLoginFragment, data as PartnerLinkData)
            1 -> {
                val fragment: BackLicenseFragment = target as BackLicenseFragment
                val uri: Uri = data as Uri
                val companion: BackLicenseFragment.Companion = BackLicenseFragment.Companion
                val binding = fragment.binding
                binding.thumbnailImage.setImageURI(uri)
            }
            2 -> {
                val fragment: SsnFragment = target as SsnFragment
                val s: String = data as String
                val companion: SsnFragment.Companion = SsnFragment.Companion
                val toast = fragment.ssnDependency
                toast.showError(s)
            }
            3 -> {
                val dialog: FilterSortFragmentDialog = target as FilterSortFragmentDialog
                val s: String = data as String
                val companion: FilterSortFragmentDialog.Companion = FilterSortFragmentDialog.Companion
                val state: FilterSortState = dialog.filterSortState
                // The positional argument goes to the first constructor property of the copy,
                // while every other field keeps its current value.
                dialog.filterSortState = state.copy(s)
            }
            else -> {
                val activity: LocationHistoryActivity = target as LocationHistoryActivity
                val map: Map<*, *> = data as Map<*, *>
                val companion: LocationHistoryActivity.Companion = LocationHistoryActivity.Companion
                val adapter = activity.locationHistoryAdapter
                // Each map entry becomes a pair in the map's iteration order, so a two-entry map
                // yields a list of two pairs, sized up front.
                val list = ArrayList<Pair<Any?, Any?>>(map.size)
                for (entry in map.entries) {
                    val key = entry.key
                    val value = entry.value
                    list.add(Pair(key, value))
                }
                // Clearing before adding replaces the adapter's contents rather than appending to
                // them, and notifyDataSetChanged then redraws the whole list.
                adapter.items.clear()
                adapter.items.addAll(list as Collection<Pair<String, List<com.lanletor.location.GeoLoc>>>)
                adapter.notifyDataSetChanged()
                // The click handler is reassigned on every update, each time wrapping a new
                // LocationHistoryItemHandler for this activity.
                activity.locationHistoryAdapter.onItemClick = { LocationHistoryItemHandler(activity).invoke(it) }
            }
        }
    }

    /**
     * Writes the mutation's variables whatever the kind.
     */
    override fun marshal(writer: InputFieldWriter) {
        (target as UpdateZipMutation).variables().marshaller().marshal(writer)
    }

    override fun marshal(writer: ResponseWriter) {
        when (kind) {
            0 -> (target as GetPaymentInformationQuery.Me.Fragments).marshaller().marshal(writer)
            else -> (target as UpdatePaymentInfoMutation.PaymentAccount).marshaller().marshal(writer)
        }
    }
}
