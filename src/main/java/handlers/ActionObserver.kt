package handlers

import android.view.View
import androidx.lifecycle.Observer
import com.welvolin.bgc.ssn.views.SsnFragment

/**
 * A screen's LiveData observer; kind selects the screen. Kind 0: the SSN step's "submit now" flag:
 * a check submitted from the step shows the form's submit button in place of the action button.
 */
class ActionObserver(val fragment: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val ssn = fragment as SsnFragment
                val submitNow = value == true
                ssn.viewModel.buttonVisible.value = submitNow
                ssn.actionButtonProvider.getImageButton().visibility = if (submitNow) View.GONE else View.VISIBLE
            }
            else -> throw IllegalStateException("No observer of kind $kind")
        }
    }
}
