package app.support

import android.view.View
import androidx.core.view.ViewCompat

/**
 * Lets a screen's root take the whole window: it keeps clear of the system bars through their
 * insets, which are applied again now that the root is attached.
 */
fun View.prepareForFullScreen() {
    fitsSystemWindows = true
    ViewCompat.requestApplyInsets(this)
}
