/*
 * Dispatches a click to one of three screen handlers chosen by kind, casting target and fragment
 * to the types that kind expects. Kind 0 shows a fee breakdown dialog for the car detail view
 * model's current price breakdown. Kind 1 records that profile image capture started and then
 * starts the capture through the document repository. Any other kind handles a rental cancel
 * reason choice: it stores the clicked view's tag as the screen name, updates whether submit is
 * enabled and unchecks the other options.
 */
package app.fragment.clicks

import android.app.Activity
import android.view.View
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import cardetail.CarDetailViewModel
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment
import com.welvolin.booking_flow.review.views.FeeBreakdownFragment
import com.welvolin.zalrivel.profimage.ResubmitProfileImageFragment
import com.welvolin.rentals.cancel.RentalCancelReasonFragment
import profile.image.ProfileImageViewModel
import rental.cancel.ui.RentalCancelViewModel

/** Click listener shared by several fragments; [kind] selects which handler runs. */
class FragmentClickListener(
    val target: Any,
    val fragment: Fragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val viewModel = target as CarDetailViewModel
                val f = fragment as CarDetailFragment
                // When priceBreakdown has no value, the click does nothing; otherwise the dialog
                // is added to the fragment's child fragment manager under the tag
                // FeeBreakdownFragment.
                viewModel.priceBreakdown.value?.let { breakdown ->
                    FeeBreakdownFragment(breakdown).show(
                        f.childFragmentManager,
                        "FeeBreakdownFragment"
                    )
                }
            }
            1 -> {
                val viewModel = target as ProfileImageViewModel
                val f = fragment as ResubmitProfileImageFragment
                val activity = f.activity as Activity
                // The start of the profile image capture is tracked before the capture opens.
                viewModel.profileStore.trackProfileImageStarted()
                viewModel.documentRepository.startObreRio(activity, f)
            }
            else -> {
                val viewModel = target as RentalCancelViewModel
                val f = fragment as RentalCancelReasonFragment
                val tag = view.tag
                viewModel.screenName = tag.toString()
                val reasonContainer = f.binding.optionGroup
                // This is read before the loop runs; checkedRadioButtonId is -1 only when no
                // option in the group is checked, so submit is enabled once any reason is
                // selected.
                viewModel.submitEnabled.value = reasonContainer.checkedRadioButtonId != -1
                // Uncheck every reason option except the one that was clicked
                var i = 0
                while (i < reasonContainer.childCount) {
                    val child = reasonContainer.getChildAt(i)
                    if (child != null) {
                        // Kotlin's != compares the tags with equals, so every child whose tag
                        // equals the clicked view's tag keeps its checked state; each child must
                        // be a RadioButton or the cast throws.
                        if (child.tag != tag) {
                            (child as RadioButton).isChecked = false
                        }
                        i++
                    } else {
                        // A null child within 0 until childCount ends the loop with
                        // IndexOutOfBoundsException instead of being skipped.
                        throw IndexOutOfBoundsException()
                    }
                }
            }
        }
    }
}
