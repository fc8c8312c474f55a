package inbox

import android.app.Activity
import app.ui.widget.ToastMessenger

/** A channel that could not be created is reported and the chat screen closes. */
class ChannelErrorHandler(private val activity: Activity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ToastMessenger(activity).showError(error.message ?: "Could not chat at this moment.")
        activity.finish()
    }
}
