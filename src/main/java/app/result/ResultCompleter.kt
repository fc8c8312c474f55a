package app.result

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.belsaro.api.Api
import app.forms2.Event
import com.belsaro.Belsaro

/**
 * The feature module's view model over the link API session: the token-expired screen's events
 * and the hand-over of a new user token from the host.
 */
class ResultCompleter(val api: Api) : ViewModel() {
    val sdk: Belsaro get() = Belsaro.getInstance()

    val tokenExpired = MutableLiveData<Event<Boolean>>()
    val backPressed = MutableLiveData<Event<Boolean>>()
    val finishRequests = MutableLiveData<Event<Boolean>>()

    /** The host fetched a new user token after the old one expired: the session goes on with it. */
    fun onTokenRefreshed(token: String) {
        sdk.config.userToken = token
        api.setUserToken(token)
    }
}
