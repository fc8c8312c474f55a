package errors

import androidx.lifecycle.MutableLiveData
import app.forms2.Event

/** Posts a failure to a screen's error stream as a one-time event. */
fun postError(e: Throwable, errors: MutableLiveData<Event<Throwable>>) {
    errors.postValue(Event(e))
}

/** The receiver form of [postError]. */
@JvmName("postErrorTo")
fun Throwable.postError(errors: MutableLiveData<Event<Throwable>>) = postError(this, errors)

/** The name some view models post their failures under; same as [postError]. */
fun emitError(e: Throwable, errors: MutableLiveData<Event<Throwable>>) = postError(e, errors)

/** The receiver form the search view model posts its failures with; same as [postError]. */
@JvmName("sendToErrors")
fun Throwable.sendTo(errors: MutableLiveData<Event<Throwable>>) = postError(this, errors)
