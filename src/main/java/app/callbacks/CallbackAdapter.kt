/*
 * Routes several unrelated callback interfaces to one owner object: a connection state timeout, a
 * channel search that maps results and errors, a message changelog merged into a cached
 * collection, a distance slider, a deep link read from the launching intent, and GraphQL field
 * marshalling. Each method casts owner to the one type it needs and hands the work to it. A
 * mismatched owner therefore fails with a ClassCastException only when that method is called. The
 * class keeps no state beyond its two constructor values, so its methods can be called in any
 * order.
 */
package app.callbacks

import android.app.Activity

import com.welvolin.chat.channels.QueryErrorMapper
import com.welvolin.chat.channels.QueryResult
import com.welvolin.chat.channels.QueryResultMapper
import com.welvolin.chat.channels.ChannelsViewModel
import com.welvolin.explore_car.views.FilterSortFragmentDialog
import com.welvolin.graphql.api.AndroidRateOwnerMutation
import com.welvolin.graphql.api.GetSubmittedReportsQuery
import com.welvolin.graphql.api.UpdateLastNameMutation
import com.welvolin.graphql.api.UpdateZipMutation
import com.lanletor.hyrecarandroid.R

import io.apptik.widget.MultiSlider

import java.io.IOException
import app.collection.BaseMessageCollection
import app.collection.CollectionEventSource
import app.db.message.MessageRepository
import app.message.model.BaseMessage
import app.sync.MessageChangeLogs
import app.util.LoopBound
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import io.reactivex.ObservableSource
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Function

/**
 * The kind value only picks a writer in marshal(ResponseWriter); all other methods ignore it and
 * rely on owner's type alone. Internal because the channel search results it maps to are.
 */
internal class CallbackAdapter(
    val owner: Any,
    val kind: Int
) : Function<String, ObservableSource<QueryResult>>, SingleOnSubscribe<String>, MultiSlider.OnThumbValueChangeListener, ResponseFieldMarshaller, InputFieldMarshaller,
    app.util.CountdownTimer.Listener, MessageRepository.MessageRepositoryCallback {

    /** The connection's state timer ran out: the current state handles it on the connection's executor. */
    override fun onTimeout() {
        val source = (owner as app.connection.ConnectionStateManager)
        // The state is read inside the task, not before it, so the state that is current when the
        // executor runs the task is the one told of the timeout.
        app.concurrent.TimeHelper.executeSafely(source.executor) { source.stateRef.get().onStateTimedOut(source) }
    }

    override fun apply(query: String): ObservableSource<QueryResult> {
        val viewModel = (owner as ChannelsViewModel)
        // Both mappers get the query, so each emitted result is tied to the text that produced it;
        // onErrorReturn turns a failed search into a result item, after which that inner stream
        // completes instead of erroring.
        return viewModel.chatRepository.searchChannels(query)
            .map { QueryResultMapper(query).apply(it) as QueryResult }
            .onErrorReturn { QueryErrorMapper(query).apply(it) as QueryResult }
    }

    /**
     * Only a Success carrying MessageChangeLogs changes anything: the token is stored, updated
     * messages are applied, deleted ids are dropped from the cache, and one combined change set is
     * sent to listeners.
     */
    fun handleChangelogEvent(message: LoopBound<*, *>) {
        val collection = (owner as BaseMessageCollection<*>)
        when (message) {
            is LoopBound.Success<*> -> {
                val msg = message.value as MessageChangeLogs
                // The token is stored even when the changelog holds no updates or deletions.
                collection.changelogToken = msg.token
                // updateMessages returns the change set that notifyChanges later sends, so the
                // deletions below are added to that same object.
                val modifiedMessages = collection.updateMessages(CollectionEventSource.MESSAGE_CHANGELOG, msg.updatedMessages)
                val ids = msg.deletedMessageIds
                val cache = collection.cachedMessages
                // takes the cached messages whose ids are in the changelog out of the cache
                val removed = synchronized(cache) {
                    val matching = cache.messages.filter { ids.contains(it.messageId) }
                    cache.messages.removeAll(matching)
                    matching
                }
                // The merge goes through a set, so a message already listed as deleted and also
                // removed from the cache appears once; e.g. deleted [a] plus removed [a, b] gives
                // [a, b].
                if (removed.isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    val merged = (modifiedMessages.deletedMessages as List<BaseMessage>).toMutableSet()
                    merged.addAll(removed)
                    modifiedMessages.deletedMessages = merged.toList()
                }
                // Listeners are notified once, with updates and both kinds of deletions together.
                collection.notifyChanges(modifiedMessages)
            }
            is LoopBound.ChangelogTimestamp<*> -> {
                // nothing is applied on failure
            }
        }
    }

    override fun onValueChanged(multiSlider: MultiSlider, thumb: MultiSlider.Thumb, seekbarIndex: Int, value: Int) {
        val owner = (owner as FilterSortFragmentDialog)
        // Only seekbar index 0 updates the distance filter; values from any other index are
        // ignored.
        if (seekbarIndex == 0) {
            // The state is immutable, so the nested filter state is copied with the new distance
            // and the whole state replaced.
            owner.filterSortState =
                owner.filterSortState.copy(
                    filterState =
                    owner.filterSortState.filterState.copy(
                        distance = value))
            // The plural form follows the numeric value, e.g. 1 picks the singular form, and the
            // same number is passed as its text argument.
            owner.binding.distanceText.text =
                owner.resources.getQuantityString(R.plurals.distance_filter, value, value.toString())
        }
    }

    override fun subscribe(emitter: SingleEmitter<String>) {
        val launcherActivity = owner as Activity
        val action = launcherActivity.intent.action
        val uriData = launcherActivity.intent.data
        // True only for a VIEW intent whose data URI host equals the IMPACT_HOST string; a missing
        // URI or host gives false.
        var resultSuccess = "android.intent.action.VIEW" == action &&
                uriData != null &&
                (uriData.host?.contentEquals(launcherActivity.getString(R.string.IMPACT_HOST)) ?: false)

        val output =
            if (resultSuccess) {
                uriData.toString()
            } else {
                ""
            }
        // The Single always succeeds: the URI text on a match, otherwise the empty string.
        emitter.onSuccess(output)
    }

    /**
     * Delegates to the mutation's variables marshaller; an IOException from the writer propagates
     * to the caller.
     */
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter): Unit =
        (owner as UpdateLastNameMutation).variables().marshaller().marshal(writer)

    override fun marshal(writer: ResponseWriter) {
        when (kind) {
            // kind 4 marshals a RateOwner, 5 a DriverLicenseVerificationReport, and any other
            // value, e.g. 0, a Location.
            4 -> (owner as AndroidRateOwnerMutation.RateOwner).marshaller().marshal(writer)
            5 -> (owner as GetSubmittedReportsQuery.DriverLicenseVerificationReport).marshaller().marshal(writer)
            else -> (owner as UpdateZipMutation.Location).marshaller().marshal(writer)
        }
    }
}
