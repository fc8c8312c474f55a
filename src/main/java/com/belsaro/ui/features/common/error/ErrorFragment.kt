/*
 * Runs the error screen. For each new Throwable from the activity-scoped internal model, it
 * chooses an ErrorUiState for the shared ErrorDetailsViewModel, sends analytics, and writes a
 * detail string into the internal model's query for ErrorDetailsFragment. The view model's
 * errorState drives the title, description, icon and button text. The buttons put Event values
 * into retryState or closeState, and their observers either go back or finish the activity.
 * onErrorReceived reads errorViewModel.error later through onTryAgainClicked, so the two methods
 * share that state.
 */
package com.belsaro.ui.features.common.error

import accountui.AppModel
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.belsaro.api.Api
import app.errordetails.ErrorDetailsViewModel
import app.errordetails.ErrorUiState
import app.forms2.Event
import app.link.login.LoginNavigator
import app.model.SearchViewModel as InternalErrorModel
import com.belsaro.Belsaro
import com.belsaro.R
import com.belsaro.analytics.ScreenEvents
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroBigButton
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.components.BelsaroUnderlinedButton
import errors.CallbackUndefinedException
import errors.InvalidLinkItemsException
import errors.InvalidLinkKeyException
import errors.InvalidPdConfigException
import errors.InvalidUserTokenException
import errors.UnsupportedAndroidVersionException
import extensions.hideKeyboard
import retrofit2.HttpException as ApiException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as activityViewModel
import androidx.navigation.fragment.NavHostFragment

internal class ErrorFragment : Fragment(), BelsaroComponent {

    /**
     * An Api instance from Koin. Here only its getUserId() is used, for copiedMessage and for the
     * detail text.
     */
    private val userId: Api by inject()
    /**
     * Shared with the activity through Koin; only its accountId is read, for the detail text.
     */
    private val appViewModel: AppModel by activityViewModel()
    /**
     * Scoped to the activity, so the chosen state, error and events outlive this fragment's view.
     */
    private val errorViewModel: ErrorDetailsViewModel by activityViewModel()
    private lateinit var internalErrorModel: InternalErrorModel
    /**
     * Holds the last Throwable processed by identity. LiveData redelivers its current value to
     * each new view observer, and this field stops the same error from being tracked twice.
     */
    private var lastHandledError: Throwable? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        internalErrorModel =
            ViewModelProvider(requireActivity()).get(InternalErrorModel::class.java)
        // Registers the errorState, retryState and closeState observers. errorState is what
        // renders the state set in onErrorReceived.
        observeViewModel()
        bindButtons()

        internalErrorModel.errors.observe(viewLifecycleOwner) { errorThrowable ->
            if (errorThrowable !== lastHandledError) {
                lastHandledError = errorThrowable
                onErrorReceived(errorThrowable)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        view?.hideKeyboard()
    }

    fun onErrorReceived(error: Throwable) {
        errorViewModel.apply {
            // Takes the user id, which may be null, and passes it later as the last argument of
            // trackEvent.
            copiedMessage= userId.getUserId()

            // The company name becomes the message, which some states take as a constructor
            // argument.
            this.message = Belsaro.instance.config.companyName
            this.error = error

            Log.d("ErrorFragmentViewModel", "${error::class.java.name} message: ${error.message}")

            // Picks the first matching type. For example, InvalidLinkItemsException gives
            // PageNotFoundState(companyName), and an HTTP error falls through to
            // GenericErrorState.
            errorState.setValue(
                when (error) {
                    is InvalidLinkKeyException -> ErrorUiState.InitErrorState.INSTANCE
                    is InvalidLinkItemsException -> ErrorUiState.PageNotFoundState(this.message)
                    is InvalidPdConfigException -> ErrorUiState.ConnectionErrorState.INSTANCE
                    is InvalidUserTokenException -> ErrorUiState.NoNetworkErrorState.INSTANCE
                    is UnsupportedAndroidVersionException -> ErrorUiState.CompanyErrorState(this.message)
                    is CallbackUndefinedException -> ErrorUiState.CompanyNotFoundState(this.message)
                    else -> ErrorUiState.GenericErrorState.INSTANCE
                }
            )

            // Sends the same label to both analytics calls. For example, InvalidUserTokenException
            // gives "invalid_user_token", and any other type, including HTTP errors, gives
            // "generic".
            val errorType = when (error) {
                is InvalidLinkKeyException -> "invalid_link_key"
                is InvalidUserTokenException -> "invalid_user_token"
                is InvalidPdConfigException -> "invalid_pd_config"
                is InvalidLinkItemsException -> "invalid_link_items"
                is UnsupportedAndroidVersionException -> "unsupported_android_version"
                is CallbackUndefinedException -> "callback_undefined"
                else -> "generic"
            }
            // Only HTTP errors carry their status message. For every other error, the map holds
            // null under errorMessage.
            val errorMessage = if (error is ApiException) error.message() else null

            // Both trackers are optional, and a null one simply skips its call.
            Belsaro.instance.segment?.trackScreen(
                ScreenEvents.ERROR_OPENED,
                mapOf(
                    "errorType" to errorType,
                    "errorMessage" to errorMessage
                )
            )
            Belsaro.instance.publicBi?.trackEvent(
                "error - opened",
                null,
                null,
                mapOf("errorType" to errorType),
                copiedMessage
            )

            val details = when {
                error is InvalidUserTokenException -> "Reason: invalid userToken"
                error is InvalidPdConfigException -> "Reason: invalid PD config"
                error is InvalidLinkItemsException -> "Reason: invalid custom linkItems"
                // For example, with user id "u1", account 7 and an HTTP 404 "Not Found", this
                // yields "User ID: u1\nAccount ID: 7\n(404), \nNot Found". With neither id, the
                // text starts with the newline.
                error is ApiException -> {
                    buildString {
                        append(getUserAndAccountInfo())
                        append(
                            "\n(${error.code()}), \n${error.message()}"
                        )
                    }
                }

                error is UnsupportedAndroidVersionException -> "Reason: unsupported Android version. Forms are supported from Android SDK 26 (Oreo) and above."
                error is CallbackUndefinedException -> "Reason: callback undefined (onCantFindLinkItemClicked)"
                else -> buildString {
                    // Unknown errors still carry the user and account lines after the reason.
                    append("Reason: unhandled error type")
                    append("\n")
                    append(getUserAndAccountInfo())
                }
            }
            // Written into the shared query so that ErrorDetailsFragment shows it when it opens.
            internalErrorModel.query.setValue(details)
        }

    }

    private fun bindButtons() {
        requireView().findViewById<BelsaroUnderlinedButton>(R.id.btn_error_details).setOnClickListener {
            onErrorDetailsClicked()
        }
        requireView().findViewById<BelsaroBigButton>(R.id.btnTryAgain).setOnClickListener {
            onTryAgainClicked()
        }
        requireView().findViewById<BelsaroNavigationBar>(R.id.navigationBar).setCloseButtonClickListener {
            onCloseClicked()
        }
    }

    private fun observeViewModel() {
        // A retry event triggers a back press.
        errorViewModel.retryState.observe(viewLifecycleOwner) {
            onBackEvent(it)
        }

        errorViewModel.closeState.observe(viewLifecycleOwner) {
            onCloseEvent(it)
        }

        errorViewModel.errorState.observe(viewLifecycleOwner) { errorState ->
            onErrorStateChanged(errorState)
        }
    }

    private fun onErrorStateChanged(errorUiState: ErrorUiState) {
        requireView().findViewById<BelsaroTextView>(R.id.titleTextView).text = resources.getString(errorUiState.titleResId)
        // The message args are spread as format arguments into the description's string resource.
        requireView().findViewById<BelsaroTextView>(R.id.description).text = resources.getString(errorUiState.message.resourceId, *errorUiState.message.args.toTypedArray())
        requireView().findViewById<BelsaroUnderlinedButton>(R.id.btn_error_details).visibility = errorUiState.iconVisibility
        requireView().findViewById<AppCompatImageView>(R.id.iconView).setImageResource(errorUiState.iconResId)
        requireView().findViewById<BelsaroBigButton>(R.id.btnTryAgain).text = getString(errorUiState.buttonTextResId)
    }

    private fun onCloseEvent(event: Event<Boolean>) {
        // A null result skips everything. Only content equal to true closes the screen.
        val isHandled = event.getContentIfNotHandled()
        isHandled?.let {
            if (it) {
                // Records "x" as the pressed button, then finishes the whole activity rather than
                // popping this screen.
                Belsaro.instance.segment?.button = "x"
                activity?.finish()
            }
        }
    }

    fun onBackEvent(event: Event<Boolean>) {
        val isHandled = event.getContentIfNotHandled()
        isHandled?.let {
            if (it) {
                // A retry goes back through the activity's back handling, returning to the
                // previous screen.
                requireActivity().onBackPressed()
            }
        }
    }

    /**
     * Joins the available ids, one per line. With user id "u1" and no account this gives "User ID:
     * u1", and with neither id it gives an empty string.
     */
    private fun getUserAndAccountInfo(): String {
        val ids = mutableListOf<String>()
        userId.getUserId()?.let { id ->
            ids.add("User ID: $id")
        }
        appViewModel.accountId.value?.let { id ->
            ids.add("Account ID: $id")
        }
        return ids.joinToString(separator = "\n")
    }

    private fun onErrorDetailsClicked() {
        // No arguments are passed, because the details screen reads its text from the shared query
        // set in onErrorReceived.
        LoginNavigator.navigateSlideStay(
            NavHostFragment.findNavController(this@ErrorFragment),
            R.id.errorDetailsFragment,
            null
        )
    }

    private fun onTryAgainClicked() {
        // The setup error types in the when below end the flow through closeState. Any other
        // error, and a null error before any was received, goes to retryState instead.
        errorViewModel.run {
            // Setup errors close the flow, any other error goes back to retry
            when (error) {
                is InvalidLinkKeyException,
                is InvalidUserTokenException,
                is InvalidPdConfigException,
                is InvalidLinkItemsException,
                is UnsupportedAndroidVersionException,
                is CallbackUndefinedException -> closeState.setValue(Event(true))

                else -> retryState.setValue(Event(true))
            }
        }
    }

    private fun onCloseClicked() {
        // The close button always closes, whatever the current error type.
        errorViewModel.closeState.setValue(Event(true))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.arg_fragment_error, container, false)

    override fun onDestroyView() {
        // Adds nothing beyond the superclass behaviour.
        super.onDestroyView()
    }

    /** The screen's handlers as the shared observer classes call them. */
    companion object {
        @JvmStatic
        fun onErrorReceived(fragment: ErrorFragment, error: Throwable) = fragment.onErrorReceived(error)

        @JvmStatic
        fun onCloseEvent(fragment: ErrorFragment, event: Event<Boolean>) = fragment.onCloseEvent(event)

        @JvmStatic
        fun onErrorDetailsClicked(fragment: ErrorFragment, view: View) = fragment.onErrorDetailsClicked()

        @JvmStatic
        fun onTryAgainClicked(fragment: ErrorFragment, view: View) = fragment.onTryAgainClicked()

        @JvmStatic
        fun onCloseClicked(fragment: ErrorFragment, view: View) = fragment.onCloseClicked()
    }
}
