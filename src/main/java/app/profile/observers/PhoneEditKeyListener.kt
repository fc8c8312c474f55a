/*
 * Handles the Enter key in the phone edit field. On key-down it tells ProfileViewModel to
 * continue, hides the soft keyboard for the fragment's root view, and reports the event as
 * consumed.
 */
package app.profile.observers

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.welvolin.profile.ProfileViewModel
import com.welvolin.profile.edit.UpdatePhoneFragment

class PhoneEditKeyListener(
    val viewModel: ProfileViewModel,
    val fragment: UpdatePhoneFragment
) : View.OnKeyListener {

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        var handled = false
        // Acts only on the Enter key-down and consumes it. Key-up and other keys return false and
        // reach the view.
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            viewModel.onContinueClicked()
            // requireContext throws IllegalStateException if the fragment is not attached.
            val context: Context = fragment.requireContext()
            val root = fragment.binding.root
            // Looks up the input method service by its name and hides the keyboard tied to the
            // root view's window token, with no flags.
            val systemService = context.getSystemService("input_method")
            (systemService as InputMethodManager).hideSoftInputFromWindow(root.windowToken, 0)
            handled = true
        }
        return handled
    }
}
