package extensions

import androidx.fragment.app.DialogFragment

/** Keeps the dialog open until its own action closes it: Back and outside taps no longer cancel it. */
fun DialogFragment.disable() {
    isCancelable = false
}
