/*
 * Routes log calls from many method names to one writeLog, which filters by level and sends each
 * message to every registered LogSink. A level passes when its order is at least that of minLevel,
 * which is WARN by default. writeLog walks the current stack to find the first frame outside
 * Logger2. It then prefixes the message with a timestamp and the caller's simple class name,
 * method and line. The formatting helpers check the level first so disabled messages are not
 * formatted, and the short alias methods at the end forward to these.
 */
package app.log2

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Locale
import app.di2.SupportUtils
import kotlin.Pair as Pair2


object Logger2 {
    /**
     * Starts with a DefaultLogWriter; writeLog sends every message to each sink in list order.
     */
    @JvmField
    val writers = ArrayList<LogSink>()

    @JvmField
    val defaultTag = LogTag.DEFAULT

    /**
     * Frames whose class name is in this set are skipped when writeLog looks for the caller.
     */
    @JvmField
    val ignoredClassNames: Set<String> = setOf(Logger2::class.java.name)

    /**
     * SimpleDateFormat keeps mutable state, so writeLog formats under a lock on this instance.
     */
    @JvmField
    val timeFormat = SimpleDateFormat("HH:mm:ss.SSS", Locale.US)

    /**
     * Mutable at run time; setting it to a level with a smaller order lets more messages through.
     */
    @JvmField
    var minLevel = LogLevel.WARN

    init {
        writers.add(DefaultLogWriter())
    }

    @JvmStatic
    fun logDebugException(e: Throwable?) {
        logDebugMessage(defaultTag.tag(), formatThrowable(e))
    }

    @JvmStatic
    fun logDevExceptionWithTag(tag: LogTag, e: Throwable?) {
        logDev(tag.tag(), formatThrowable(e))
    }

    @JvmStatic
    fun logError(message: String?) {
        writeLog(defaultTag.tag(), LogLevel.ERROR, message)
    }

    @JvmStatic
    fun logErrorException(message: String?, e: Throwable?) {
        val tag = defaultTag.tag()
        // Joins the message and the stack trace on separate lines; a null message prints as null
        // through %s.
        val args = arrayOf<Any?>(message, formatThrowable(e))
        val level = LogLevel.ERROR
        if (isLoggable(level)) {
            writeLog(tag, level, "%s\n%s".format(*args))
        }
    }

    @JvmStatic
    fun logErrorException(e: Throwable?) {
        val tag = defaultTag.tag()
        writeLog(tag, LogLevel.ERROR, formatThrowable(e))
    }

    @JvmStatic
    fun logInfo(message: String?, vararg args: Any?) {
        val tag = defaultTag.tag()
        val level = LogLevel.INFO
        if (isLoggable(level)) {
            var text = message
            if (args.isNotEmpty()) {
                // A null message stays null even with arguments, and writeLog then logs an empty
                // text.
                text = if (message == null) {
                    null
                } else {
                    SupportUtils.formatMessage(args, args.size, message, "format(this, *args)")
                }
            }
            writeLog(tag, level, text)
        }
    }

    @JvmStatic
    fun logInternal(tag: LogTag, message: String) {
        val level = LogLevel.INTERNAL
        if (isLoggable(level)) {
            writeLog(tag.tag(), level, message)
        }
    }

    @JvmStatic
    fun logInfoWithTag(tag: LogTag, message: String?) {
        writeLog(tag.tag(), LogLevel.INFO, message)
    }

    @JvmStatic
    fun logVerbose(format: String, vararg args: Any?) {
        val tag = defaultTag.tag()
        val level = LogLevel.VERBOSE
        if (isLoggable(level)) {
            var text = format
            if (args.isNotEmpty()) {
                text = SupportUtils.formatMessage(args, args.size, format, "format(this, *args)")
            }
            writeLog(tag, level, text)
        }
    }

    @JvmStatic
    fun logWarn(message: String?) {
        writeLog(defaultTag.tag(), LogLevel.WARN, message)
    }

    @JvmStatic
    fun logWarnException(e: Throwable?) {
        val tag = defaultTag.tag()
        writeLog(tag, LogLevel.WARN, formatThrowable(e))
    }

    @JvmStatic
    fun logCacheFallbackWarning(vararg args: Any?) {
        val tag = defaultTag.tag()
        val level = LogLevel.WARN
        if (isLoggable(level)) {
            // Needs at least one argument for the single %s; extra arguments are ignored by
            // format.
            writeLog(tag, level, "++ Changing to useLocalCache=false mode from exception:\n%s".format(*args))
        }
    }

    fun logDev(tag: String, format: String, vararg args: Any?) {
        val level = LogLevel.DEV
        if (isLoggable(level)) {
            var text = format
            if (args.isNotEmpty()) {
                text = SupportUtils.formatMessage(args, args.size, format, "format(this, *args)")
            }
            writeLog(tag, level, text)
        }
    }

    /**
     * Checks every pair, then writes only the enabled one with the lowest order. If pairs of order
     * 2 and 5 both pass isLoggable, only the order-2 message is written, and nothing is written if
     * none pass.
     */
    fun logFirstEnabled(tag: LogTag, vararg pairs: Pair2<out LogLevel, String>) {
        val enabled = ArrayList<Pair2<out LogLevel, String>>()
        for (pair in pairs) {
            if (isLoggable(pair.first)) {
                enabled.add(pair)
            }
        }
        // Among the enabled entries, the one with the lowest level order wins.
        val selected = enabled.minByOrNull { it.first.order }
        if (selected != null) {
            writeLog(tag.tag(), selected.first, selected.second)
        }
    }

    fun writeLog(tag: String, level: LogLevel, message: String?) {
        if (!isLoggable(level)) {
            return
        }
        // The caller lookup and the timestamp are redone for every sink, so two sinks may get
        // slightly different times.
        for (writer in writers) {
            var callerInfo = ""
            val text = message ?: ""
            val builder = StringBuilder()
            val stackTrace = Thread.currentThread().stackTrace
            val name = Logger2::class.java.name
            var found = false
            var element: StackTraceElement? = null
            // Skips frames up to and inside the logger, then takes the first caller frame.
            for (stack in stackTrace) {
                val className = stack.className
                if (className.equals(name, ignoreCase = true)) {
                    found = true
                }
                // startsWith also skips nested classes of Logger2, whose names start with its name
                // followed by $.
                if (!found || className.startsWith(name, false) || ignoredClassNames.contains(className)) {
                    continue
                }
                element = stack
                break
            }
            val location: String? = if (element == null) {
                null
            } else {
                // Keeps the text after the last dot, so app.ui.MainActivity becomes MainActivity
                // and a nested class keeps its $ suffix.
                val parts = element.className.split(".").toTypedArray()
                val methodName = element.methodName
                val lineNumber = element.lineNumber
                "[${synchronized(timeFormat) { timeFormat.format(System.currentTimeMillis()) }} ${parts[parts.size - 1]}:$methodName():$lineNumber]"
            }
            // With no caller frame found the prefix is empty and the line starts with a space.
            if (location != null) {
                callerInfo = location
            }
            writer.log(level, tag, builder.append(callerInfo).append(' ').append(text).toString())
        }
    }

    @JvmStatic
    fun logDebug(message: String?) {
        logDebugWithTag(defaultTag, message)
    }

    @JvmStatic
    fun logDevFormat(format: String, vararg args: Any?) {
        // Uses the default tag and logs at DEV level through logDev.
        logFormatted(defaultTag, format, *args)
    }

    @JvmStatic
    fun logDevException(e: Throwable?) {
        logDevExceptionWithTag(defaultTag, e)
    }

    @JvmStatic
    fun logDebugMessage(tag: String, message: String?) {
        writeLog(tag, LogLevel.DEBUG, message)
    }

    @JvmStatic
    fun logDebugWithTag(tag: LogTag, message: String?) {
        logDebugMessage(tag.tag(), message)
    }

    fun logFormatted(tag: LogTag, format: String, vararg args: Any?) {
        logDev(tag.tag(), format, *args)
    }

    /**
     * A null throwable gives an empty string rather than the text null.
     */
    fun formatThrowable(e: Throwable?): String {
        return if (e == null) {
            ""
        } else {
            Log.getStackTraceString(e)
        }
    }

    /**
     * Equal orders pass, so with minLevel WARN a WARN message is written.
     */
    fun isLoggable(level: LogLevel): Boolean {
        return level.order >= minLevel.order
    }

    // The names the SDK's callers use for the levels above.
    @JvmStatic fun debug(message: String?) = logDebug(message)
    @JvmStatic fun debug(tag: LogTag, message: String?) = logDebugWithTag(tag, message)
    @JvmStatic fun logDebugFormat(message: String?) = logDebug(message)
    @JvmStatic fun logDebugDefault(message: String?) = logDebug(message)
    @JvmStatic fun log(message: String?) = logWarn(message)
    @JvmStatic fun logMessage(message: String?) = logWarn(message)
    @JvmStatic fun logWarning(message: String?) = logWarn(message)
    @JvmStatic fun warn(message: String?) = logWarn(message)
    @JvmStatic fun w(message: String?) = logWarn(message)
    @JvmStatic fun info(message: String?) = logInfo(message)
    @JvmStatic fun dev(format: String, vararg args: Any?) = logDevFormat(format, *args)
    @JvmStatic fun trace(message: String) = logInternal(defaultTag, message)
    @JvmStatic fun log(tag: LogTag, message: String) = logInternal(tag, message)
    @JvmStatic fun verbose(message: String) = logVerbose(message)
    @JvmStatic fun verbose(tag: LogTag, message: String) = logFormatted(tag, message)
    @JvmStatic fun logWithTag(tag: LogTag, message: String?) = logDebugWithTag(tag, message)
    @JvmStatic fun logTagged(tag: LogTag, message: String?) = logInfoWithTag(tag, message)
    @JvmStatic fun logException(e: Throwable?) = logWarnException(e)
    @JvmStatic fun logThrowable(e: Throwable?) = logWarnException(e)
    @JvmStatic fun logSendbirdError(e: Throwable?) = logErrorException(e)
    @JvmStatic fun error(e: Throwable?) = logErrorException(e)
    @JvmStatic fun e(e: Throwable?) = logErrorException(e)
    @JvmStatic fun d(message: String?) = logDebug(message)
    @JvmStatic fun error(message: String?) = logError(message)
    @JvmStatic fun v(message: String) = logVerbose(message)
    @JvmStatic fun info(message: String?, vararg args: Any?) = logInfo(message, *args)
    @JvmStatic fun info(tag: LogTag, message: String?) = logInfoWithTag(tag, message)
    fun debugWithTag(tag: LogTag, message: String?) = logDebugWithTag(tag, message)

    /** The logger itself, for callers that reach it as a value. */
    @JvmField val instance: Logger2 = this
}
