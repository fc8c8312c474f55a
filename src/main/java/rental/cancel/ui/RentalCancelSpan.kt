/*
 * A clickable text span that records each tap with Heap analytics and then asks the presenter's
 * navigator to open the support link, using the fragment's current activity.
 */
package rental.cancel.ui

import android.app.Activity
import android.text.style.ClickableSpan
import android.view.View
import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.rentals.cancel.RentalCancelFragment

class RentalCancelSpan (private val presenter: CancelSuccessViewModel, fragment: RentalCancelFragment) : ClickableSpan() {
    private val fragment: RentalCancelFragment
    override fun onClick(widget: View) {
        HeapInternal.capture_android_text_style_ClickableSpan_onClick(this, widget)
        // If the fragment is detached, activity is null and the cast throws.
        presenter.navigator.openSupportLink(fragment.activity as Activity)
    }

    init {
        this.fragment = fragment
    }
}
