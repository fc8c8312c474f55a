package remotelog;

/**
 * The session-recording SDK's log output: one method per Android log level, with and without a
 * throwable.
 */
public interface LogSink {
    void logVerbose(CharSequence message);

    void logVerboseWithThrowable(CharSequence message, Throwable t);

    void logDebug(CharSequence message);

    void logDebugWithThrowable(CharSequence message, Throwable t);

    void logInfo(CharSequence message);

    void logWarning(CharSequence message);

    void logWarningWithThrowable(CharSequence message, Throwable t);

    void logError(CharSequence message);

    void logErrorWithThrowable(CharSequence message, Throwable t);
}
