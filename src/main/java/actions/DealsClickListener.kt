package actions

import android.view.View
import com.welvolin.booking_flow.review.views.ReviewBookingFragment

/**
 * Click listener of the review screen; [kind] 2 is its request button, which sends the booking
 * request through the screen's view model (the verification check is the view model's).
 */
class DealsClickListener<T>(private val target: T, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = target as ReviewBookingFragment
        fragment.viewModel.requestBooking()
    }
}
