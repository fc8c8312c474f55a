package callbacks

import android.view.View
import androidx.lifecycle.Observer
import com.welvolin.booking_flow.review.views.ReviewBookingFragment

/**
 * Loading state of a screen; [kind] 1 is the review screen, whose progress bar shows while its
 * car, price or payment loads. A null value counts as not loading.
 */
class FragmentStateObserver(private val fragment: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val reviewFragment = fragment as ReviewBookingFragment
        reviewFragment.binding.loadingIndicator.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}
