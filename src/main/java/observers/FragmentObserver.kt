package observers

import androidx.lifecycle.Observer
import com.welvolin.bgc.ssn.views.SsnFragment

/**
 * A screen's LiveData observer; kind selects the screen. Kind 1: the SSN step's validity enables
 * its action button.
 */
class FragmentObserver(val fragment: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            1 -> (fragment as SsnFragment).actionButtonProvider.getImageButton().isEnabled = value == true
            else -> throw IllegalStateException("No observer of kind $kind")
        }
    }
}
