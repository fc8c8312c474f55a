package license

import androidx.lifecycle.Observer
import com.welvolin.bgc.ssn.views.SsnFragment

/**
 * A screen's LiveData observer; kind selects the screen. Kind 2: the SSN step's number is kept:
 * the flow goes on to the checkout.
 */
class FrontLicenseObserver(val fragment: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> (fragment as SsnFragment).viewModel.navigator.showCheckout()
            else -> throw IllegalStateException("No observer of kind $kind")
        }
    }
}
