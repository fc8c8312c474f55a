package app.callbacks

import android.app.Activity

import com.welvolin.chat.channels.ChannelSearchFallback
import com.welvolin.chat.channels.ChannelSearchMapper
import com.welvolin.chat.channels.ChannelsViewModel
import com.welvolin.explore_car.views.FilterSortFragmentDialog
import com.welvolin.graphql.api.AndroidRateOwnerMutation
import com.welvolin.graphql.api.GetSubmittedReportsQuery
import com.welvolin.graphql.api.UpdateLastNameMutation
import com.welvolin.graphql.api.`UpdateLastNameMutation$variables$1`
import com.welvolin.graphql.api.UpdateZipMutation
import com.lanletor.hyrecarandroid.R
import strings.quantityString

import io.apptik.widget.MultiSlider

import java.io.IOException
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Function

/**
 * The kind value only picks a writer in f; all other methods ignore it and rely on owner's type
 * alone.
 */
class CallbackAdapter(
    val owner: Any,
    val kind: Int
) : CallbackToFutureAdapter.Resolver<Void?>, Function<String, Any?>, SingleOnSubscribe<String>, MultiSlider.OnThumbValueChangeListener, ResponseFieldMarshaller, InputFieldMarshaller,
    y60.s.b_2, w70.q.a_2 {

    override fun e() {
        val source = (owner as o70.f_2)
        ee.c0_2.f(source.i, androidx.camera.core.q2_2(source, 3))
    }

    /**
     * Release may be wired up only once; a second call fails the check instead of replacing the
     * stored completer.
     */
    override fun a(completer: CallbackToFutureAdapter.Completer<Void?>): Any? {
        val camera = (owner as k0_2)
        uf.v0_2.l(camera.p == null,
            "Camera can only be released once, so release completer should be null on creation.")
        camera.p = completer
        return "Release[camera=$camera]"
    }

    override fun apply(query: String): Any? {
        val viewModel = (owner as ChannelsViewModel)
        return viewModel.repository.searchChannels(query)
            .n(ChannelSearchMapper(query))
            .p(ChannelSearchFallback(query))
    }

    override fun g(message: w70.h_2<*>) {
        val collection = (owner as l60.f_2)
        when (message) {
            is w70.h_2.a_2 -> {
                val msg = message.a as q60.i_2
                collection.B = msg.d
                val modifiedMessages = collection.T(l60.e0_2.MESSAGE_CHANGELOG, msg.a)
                val ids = msg.b
                // The cache is locked while matching entries are filtered and removed, so no other
                // holder of its lock can change it between the two steps.
                val cache = collection.q_2
                // takes the cached messages whose ids are in the changelog out of the cache
                val removed = synchronized(cache) {
                    val matching = cache.c.filter { ids.contains(it.m) }
                    cache.c.removeAll(matching)
                    matching
                }
                // Removed cached messages are merged into the changelog result as a set, so one
                // present in both appears once.
                if (removed.isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    val merged = (modifiedMessages.e as List<x70.c_2>).toMutableSet()
                    merged.addAll(removed)
                    modifiedMessages.e = merged.toList()
                }
                collection.F(modifiedMessages)
            }
            is w70.h_2.b_2 -> {
                // nothing is applied on failure
            }
        }
    }

    override fun onValueChanged(multiSlider: MultiSlider, thumb: MultiSlider.Thumb, seekbarIndex: Int, value: Int) {
        val owner = (owner as FilterSortFragmentDialog)
        // Only the first slider changes the distance limit; other indexes are ignored.
        if (seekbarIndex == 0) {
            owner.filterSortState =
                owner.filterSortState.copy(
                    filterState =
                    owner.filterSortState.filterState.copy(
                        distanceMax = value))
            owner.binding.distanceText.text =
                quantityString(owner.resources, R.plurals.distance_filter, value, value.toString())
        }
    }

    override fun c(emitter: SingleEmitter<String>) {
        val launcherActivity = owner as Activity
        val action = launcherActivity.intent.action
        val uriData = launcherActivity.intent.data
        // The link is passed on only for a view intent whose host equals the configured host;
        // anything else emits an empty string so the subscriber still gets a value.
        var resultSuccess = "android.intent.action.VIEW" == action &&
                uriData != null &&
                (uriData.host?.contentEquals(launcherActivity.getString(R.string.IMPACT_HOST)) ?: false)

        val output =
            if (resultSuccess) {
                uriData.toString()
            } else {
                ""
            }
        @Suppress("UNCHECKED_CAST")
        (emitter as SingleEmitter<String>).onSuccess(output)
    }

    @Throws(IOException::class)
    override fun d(writer: InputFieldWriter): Unit =
        `UpdateLastNameMutation$variables$1`.a(owner as UpdateLastNameMutation, writer)

    override fun f(writer: ResponseWriter) {
        // Kind 4 writes a rate-owner object and 5 a license report; every other value is treated
        // as a zip location.
        when (kind) {
            4 -> AndroidRateOwnerMutation.RateOwner.a(owner as AndroidRateOwnerMutation.RateOwner, writer)
            5 -> GetSubmittedReportsQuery.DriverLicenseVerificationReport.a(
                owner as GetSubmittedReportsQuery.DriverLicenseVerificationReport, writer)
            else -> UpdateZipMutation.Location.a(owner as UpdateZipMutation.Location, writer)
        }
    }
}
