package utils

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.forms2.Event
import app.model.SearchViewModel
import com.belsaro.R

/**
 * Shows an error event the screen's view models post: the first time the event is read, its error
 * goes to the activity's shared error model and, while this screen (destinationId) is the current
 * one, the link flow opens the error screen, which reads it from there.
 */
fun Fragment.showEventError(event: Event<*>?, destinationId: Int, internalErrorModel: SearchViewModel) {
    val error = event?.contentIfNotHandled as? Throwable ?: return
    internalErrorModel.errors.value = error
    val navController = findNavController()
    if (navController.currentDestination?.id == destinationId) {
        navController.navigate(R.id.errorFragment)
    }
}
