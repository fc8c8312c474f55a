package extensions

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat

/** View helpers of the app's screens and the Belsaro screens. */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Shown when visible is true, else gone. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * Gone when gone is true, else shown. The Belsaro files that pass the hide condition
 * (`navBackButton.setVisible(!backActive)`, `label.setVisible(partialError == null)`) import it
 * under their name: `import extensions.setGone as setVisible`.
 */
fun View.setGone(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

fun View.goneIf(gone: Boolean) = setGone(gone)

/** Gone when gone is true, else shown: BelsaroBigButton passes `show(!loading)`. */
fun View.show(gone: Boolean) = setGone(gone)

/** Marks the screen's root as a heading, so screen readers announce it first. */
fun View.setAccessibilityScreenTitle() {
    ViewCompat.setAccessibilityHeading(this, true)
}

/** The view's top-left corner in window coordinates. */
fun View.onScreenPosition(): Point {
    val location = IntArray(2)
    getLocationInWindow(location)
    return Point(location[0], location[1])
}
