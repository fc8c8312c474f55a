package rentalinfoactions

import android.view.View
import androidx.fragment.app.Fragment
import rental.details.RentalDetailsViewModel

/**
 * Opens the claim report for the shown rental from the fragment, which gets the result under
 * request code 589 (RentalInfoFragment.onActivityResult).
 */
class ContactOwnerClickListener(
    private val viewModel: RentalDetailsViewModel,
    private val fragment: Fragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewModel.rentalService.openRentalFragment(fragment, viewModel.getRental().id)
    }
}
