/*
 * Shows a detail text in a screen and lets the user copy it to the clipboard, close the activity
 * or go back. The text comes from the query LiveData of a model scoped to the activity, which
 * ErrorFragment fills before it navigates here. Copying disables the copy button, shows the badge
 * and tints the icon, then starts a Timer that runs ClipboardBadgeTimerTask two seconds later.
 * Each new copy cancels the pending timer, and so does destroying the view.
 */
package com.belsaro.ui.features.common.error

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.getSystemService
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.errordetails.ClipboardBadgeTimerTask
import app.forms2.Selectable
import app.model.SearchViewModel as InternalErrorModel
import com.belsaro.Belsaro
import com.belsaro.R
import com.belsaro.ui.components.BelsaroTextView
import java.util.Timer
import androidx.navigation.fragment.NavHostFragment

internal class ErrorDetailsFragment : Fragment(), Selectable {

    private lateinit var internalErrorModel: InternalErrorModel

    private var badgeTimer: Timer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model comes from the activity's ViewModelProvider, so this is the same instance
        // ErrorFragment writes its details into.
        internalErrorModel =
            ViewModelProvider(requireActivity()).get(InternalErrorModel::class.java)
        bindToolbarListeners()

        // This is bound to the view's lifecycle, so the observer is removed with the view.
        // LiveData hands over its current value on attach, so details set before navigation appear
        // at once.
        internalErrorModel.query.observe(viewLifecycleOwner) { errorDetails ->
            showErrorDetails(errorDetails)
        }
        // The badge starts invisible and becomes visible only after a copy.
        requireView().findViewById<BelsaroTextView>(R.id.copied_to_clipboard_badge).alpha = 0f
        requireView().findViewById<ImageView>(R.id.btn_copy_to_clipboard).setOnClickListener {
            onCopyClicked()
        }
    }

    // Navigates up and reports the event as handled
    override fun isSelected(): Boolean {
            // Returns true after asking the navigation controller to move up one destination.
            NavHostFragment.findNavController(this).navigateUp()
            return true
        }

    private fun bindToolbarListeners() {
        requireView().findViewById<ConstraintLayout>(R.id.toolbarBackHolder).setOnClickListener {
            onToolbarBackClicked()
        }
        requireView().findViewById<ConstraintLayout>(R.id.toolbarCloseHolder).setOnClickListener {
            onCloseClicked()
        }
    }

    private fun showErrorDetails(errorDetails: String) {
        requireView().findViewById<BelsaroTextView>(R.id.error_details_container).text =
            errorDetails
    }

    fun onToolbarBackClicked() {
        // Back is handled by the activity's own back handling, not by the navigation controller.
        requireActivity().onBackPressed()
    }

    private fun onCloseClicked() {
        // Records "x" as the pressed button before finishing. If segment is null, the assignment
        // is skipped and the activity still finishes.
        Belsaro.instance.segment?.button = "x"
        activity?.finish()
    }

    private fun onCopyClicked() {
        // getSystemService may return null, and then the clip is not set. The copy button and
        // badge are still updated below.
        val clipboard = requireContext().getSystemService<ClipboardManager>()
        clipboard?.setPrimaryClip(
            ClipData.newPlainText(
                "belsaro_sdk_debug_info",
                requireView().findViewById<BelsaroTextView>(R.id.error_details_container).text
            )
        )
        // The button stays disabled until the timer task runs, so repeated taps do not start
        // overlapping badge cycles.
        requireView().findViewById<ImageView>(R.id.btn_copy_to_clipboard).isEnabled = false
        requireView().findViewById<BelsaroTextView>(R.id.copied_to_clipboard_badge).alpha = 1f
        DrawableCompat.setTint(
            requireView().findViewById<ImageView>(R.id.btn_copy_to_clipboard).drawable,
            ContextCompat.getColor(requireContext(), R.color.arg_colorBlack)
        )

        // Only one badge timer is pending at a time. A previous one is cancelled before the new
        // Timer is created.
        badgeTimer?.cancel()
        // false makes this a non-daemon timer thread. The task runs on that thread 2000 ms after
        // the copy, not on the main thread.
        badgeTimer = Timer("FadeInOut", false).also {
            it.schedule(
                ClipboardBadgeTimerTask(this@ErrorDetailsFragment),
                2000L
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.arg_fragment_error_details, container, false)

    override fun onDestroyView() {
        // Cancelling here stops the badge task from running after the view is gone.
        // findCachedViewById returns null once view is null.
        badgeTimer?.cancel()
        badgeTimer = null
        super.onDestroyView()
    }

    /** A view of this screen by id (ClipboardBadgeUpdater restores the copy button and badge through it). */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** The screen's handlers as the shared observer and click listener classes call them. */
    companion object {
        @JvmStatic
        fun showErrorDetails(fragment: ErrorDetailsFragment, errorDetails: String) = fragment.showErrorDetails(errorDetails)

        @JvmStatic
        fun onCloseClicked(fragment: ErrorDetailsFragment, view: View) = fragment.onCloseClicked()

        @JvmStatic
        fun onCopyClicked(fragment: ErrorDetailsFragment, view: View) = fragment.onCopyClicked()
    }
}
