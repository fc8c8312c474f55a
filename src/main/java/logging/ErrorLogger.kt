package logging

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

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

    /**
     * The day of a time (ms) as the chat SDK's daily stats key it (yyyyMMdd, UTC); null when it
     * can't be formatted.
     */
    @JvmStatic
    fun toDateKey(timestamp: Long): String? = try {
        SimpleDateFormat("yyyyMMdd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(timestamp))
    } catch (e: Exception) {
        null
    }
}
