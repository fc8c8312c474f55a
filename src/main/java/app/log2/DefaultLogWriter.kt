package app.log2

import android.util.Log

/** The log sink every logger starts with: writes each line to the Android log at its level. */
class DefaultLogWriter : LogSink {
    override fun log(level: LogLevel, tag: String, message: String): Int = when (level) {
        LogLevel.INTERNAL, LogLevel.DEV, LogLevel.VERBOSE -> Log.v(tag, message)
        LogLevel.DEBUG -> Log.d(tag, message)
        LogLevel.INFO -> Log.i(tag, message)
        LogLevel.WARN -> Log.w(tag, message)
        LogLevel.ERROR -> Log.e(tag, message)
        LogLevel.NONE -> 0
    }
}
