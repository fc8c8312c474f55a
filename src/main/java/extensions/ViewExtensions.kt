package extensions

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import com.google.android.material.bottomnavigation.BottomNavigationView

/** View helpers of the Belsaro screens. */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(windowToken, 0)
}

fun View.showKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Gone when gone is true, else shown: the Belsaro screens pass the hide condition
 * (`navBackButton.setVisible(!backActive)`, `label.setVisible(partialError == null)`).
 */
fun View.setVisible(gone: Boolean) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * The home screen's bottom navigation under the same name, shown when visible is true:
 * TosFragment hides it with `setVisible(false)` while the terms show and shows it again with `setVisible(true)`.
 */
fun BottomNavigationView.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Gone when gone is true, else shown. */
fun View.setGone(gone: Boolean) = setVisible(gone)

fun View.goneIf(gone: Boolean) = setGone(gone)

fun View.show(gone: Boolean) = setVisible(gone)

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
