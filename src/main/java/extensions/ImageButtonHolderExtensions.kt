package extensions

import android.view.View
import app.toolbar.views.ImageButtonHolder

/** Hides the shared action button (gone) when gone is true, else shows it. */
fun ImageButtonHolder.setInvisibleOrGone(gone: Boolean) {
    imageButton.visibility = if (gone) View.GONE else View.VISIBLE
}

/** Enables or disables the shared action button (its next/submit state). */
fun ImageButtonHolder.setEnabled(enabled: Boolean) {
    imageButton.isEnabled = enabled
}
