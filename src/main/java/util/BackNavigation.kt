package util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** After a back press: hides the soft keyboard left open by the screen that was closed. */
fun Activity.handleBackNavigation() {
    val focused = currentFocus ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(focused.windowToken, 0)
}
