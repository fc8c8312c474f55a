package logging

import android.util.Log

/** Logs a caught error under the caller's tag (the address confirmation screen's error handlers). */
object Logger {
    /** name: the caller's name for the throwable, checked non-null as its parameter. */
    @JvmStatic
    fun logException(throwable: Throwable, name: String, tag: String) {
        Log.e(tag, throwable.message ?: name, throwable)
    }

    /** Logs an error that ended a task (a failed promise of the support chat's session). */
    @JvmStatic
    fun report(throwable: Throwable) {
        Log.e("Logger", throwable.message ?: throwable.javaClass.name, throwable)
    }
}
