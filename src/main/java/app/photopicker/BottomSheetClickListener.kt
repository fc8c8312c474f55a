/*
 * Handles clicks for two screens chosen by kind. With kind 0, payload must be a no-argument action
 * and owner a PhotoPickerBottomSheet; the action runs and then the sheet is dismissed. With any
 * other kind, payload must be a CancelSuccessViewModel and the click navigates back through its
 * navigator. If payload or owner does not match kind, the cast throws ClassCastException.
 */
package app.photopicker

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.welvolin.cynodor.uploadimages.views.PhotoPickerBottomSheet
import com.welvolin.rentals.cancel.RentalCancelFragment
import rental.cancel.ui.CancelSuccessViewModel

/** Click listener shared by several fragments; [kind] selects which handler runs. */
class BottomSheetClickListener(
    val payload: Any,
    val owner: Fragment,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val action = payload as () -> Unit
                val dialog = owner as PhotoPickerBottomSheet
                action.invoke()
                dialog.dismiss()
            }
            else -> {
                val viewModel = payload as CancelSuccessViewModel
                val f = owner as RentalCancelFragment
                val activity = f.activity as Activity
                viewModel.navigator.navigateBack()
            }
        }
    }
}
