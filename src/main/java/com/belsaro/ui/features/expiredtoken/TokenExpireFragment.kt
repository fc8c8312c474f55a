/*
 * Shows the expired-token screen, reports the expiry to the host's result listener and lets the
 * user leave by finishing the activity. In onViewCreated it posts an Event into the
 * activity-shared ResultCompleter, attaches observers for tokenExpired, backPressed and
 * finishRequests, and logs analytics with the user id from the injected Api. Each observer acts
 * only when getContentIfNotHandled returns true. The close button does not finish directly; it
 * posts to finishRequests, so the finish runs through that same observer.
 */
package com.belsaro.ui.features.expiredtoken

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.belsaro.api.Api
import com.belsaro.Belsaro
import com.belsaro.R
import com.belsaro.analytics.TrackEvents
import com.belsaro.di.BelsaroComponent
import app.forms2.Event
import app.forms2.Selectable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.result.ResultCompleter
import results.TokenExpiredResult

/** [TokenExpireFragment] is responsible for showing token expire */
internal class TokenExpireFragment : Fragment(), Selectable, BelsaroComponent {

    private val userIdSource: Api by inject()
    /**
     * Koin's sharedViewModel takes this instance from the host activity, so other screens of that
     * activity see the same LiveData.
     */
    private val viewModel: ResultCompleter by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.arg_fragment_token_expire, container, false)
    }

    private fun observeTokenExpired() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not add a second one.
        viewModel.tokenExpired.observe(viewLifecycleOwner) { onTokenExpired(it) }
    }

    private fun onTokenExpired(event: Event<Boolean>) {
            // The comparison with true also skips a null result, which happens when the content
            // has already been handled.
            if (event.getContentIfNotHandled() == true) {
                // The result object wraps the shared view model itself.
                viewModel.sdk.config.onBelsaroResultListener.onTokenExpired(
                    TokenExpiredResult(
                        viewModel
                    )
                )
            }
    }

    private fun observeBackPressed() {
        viewModel.backPressed.observe(viewLifecycleOwner) { onBackPressedEvent(it) }
    }

    private fun onBackPressedEvent(event: Event<Boolean>) {
            if (event.getContentIfNotHandled() == true) requireActivity().onBackPressed()
    }

    private fun observeFinishRequests() {
        viewModel.finishRequests.observe(viewLifecycleOwner) { onFinishRequest(it) }
    }

    private fun onFinishRequest(event: Event<Boolean>) {
            if (event.getContentIfNotHandled() == true) {
                // When segment is null, the assignment is skipped but the activity still finishes.
                Belsaro.instance.segment?.button = "x"
                activity?.finish()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The value is set before the observer is attached, so once the view lifecycle starts,
        // observeTokenExpired receives it and reports the expiry once.
        viewModel.tokenExpired.value = Event(true)
        observeBackPressed()
        observeTokenExpired()
        observeFinishRequests()
        requireView().run {
            findViewById<ConstraintLayout>(R.id.successToolbarCloseHolder).setOnClickListener { onCloseClicked() }
        }

        // getUserId is called separately for each of the two analytics calls.
        Belsaro.instance.segment?.trackEvent(
            TrackEvents.USER_TOKEN_EXPIRED,
            mapOf("userId" to userIdSource.getUserId()),
            null
        )

        Belsaro.instance.publicBi?.logEvent(
            "error - opened",
            null,
            null,
            mapOf("errorType" to "expired_user_token"),
            userIdSource.getUserId()
        )
    }

    /**
     * Finishes the activity and always returns true, whatever state the screen is in.
     */
    override fun isSelected(): Boolean {
        requireActivity().finish()
        return true
    }

    private fun onCloseClicked() {
        // setValue must be called on the main thread, which a click listener already runs on.
        viewModel.finishRequests.value = Event(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** The screen's handlers as the shared observer and click listener classes call them. */
    companion object {
        @JvmStatic
        fun a(fragment: TokenExpireFragment, event: Event<Boolean>) = fragment.onTokenExpired(event)

        @JvmStatic
        fun b(fragment: TokenExpireFragment, event: Event<Boolean>) = fragment.onBackPressedEvent(event)

        @JvmStatic
        fun c(fragment: TokenExpireFragment, event: Event<Boolean>) = fragment.onFinishRequest(event)

        /**
         * This overload of a accepts the clicked View but ignores it.
         */
        @JvmStatic
        fun a(fragment: TokenExpireFragment, view: View) = fragment.onCloseClicked()
    }
}
