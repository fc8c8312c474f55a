package util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * When a screen starts: hides the soft keyboard that a form screen shown before it left open
 * (the welcome screen has no field of its own).
 */
fun Fragment.registerMapTemplate() {
    val activity = activity ?: return
    val focused = activity.currentFocus ?: return
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(focused.windowToken, 0)
}
