package logging

import android.util.Log

/** The app's log of errors and notable events (tag, message), written to the Android log. */
object ErrorLogger {
    @JvmStatic
    fun log(tag: String, message: String?) {
        Log.w(tag, message ?: "")
    }

    @JvmStatic
    fun logError(tag: String, message: String?) {
        Log.e(tag, message ?: "")
    }

    @JvmStatic
    fun logMessage(tag: String, message: String?) {
        Log.i(tag, message ?: "")
    }

    @JvmStatic
    fun logNotice(tag: String, message: String?) {
        Log.i(tag, message ?: "")
    }
}
