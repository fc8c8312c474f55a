package successmodel

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.model.SearchViewModel
import com.belsaro.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * What the connection-success screen shows: the title (a format string with the link item's
 * name), an optional subtitle and, when only part of a pay distribution went through, the error
 * that names the part that failed.
 */
data class SuccessState(
    val label: String?,
    @StringRes val labelBody: Int,
    @StringRes val subtitle: Int?,
    val partialError: PartialError?
) {
    data class PartialError(
        @StringRes val partialErrorTitle: Int,
        val partialErrorMessage: String,
        val cardsPd: Boolean
    )
}

/** The success screen's state, shared in the link flow's activity. */
class SuccessViewModel : ViewModel() {
    var userId: String? = null
    var linkItemId: String? = null
    var isPdSuccess = false
    var screenName: String? = null
    val successState = MutableLiveData<SuccessState>()
}

/**
 * The contact-support link of a partial pay-distribution success: shows the partial error's
 * details (user, account and what failed) on the error-details screen, from where they can be
 * copied for support.
 */
class PartialErrorLinkClick(
    private val fragment: Fragment,
    private val partialError: SuccessState.PartialError
) : () -> Unit {
    override fun invoke() {
        ViewModelProvider(fragment.requireActivity()).get(SearchViewModel::class.java).query.value =
            partialError.partialErrorMessage
        fragment.findNavController().navigate(R.id.errorDetailsFragment)
    }
}
