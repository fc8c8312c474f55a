/*
 * Destination that takes a level, a tag and a message and returns an int.
 */
package app.log2;

public interface LogSink {
    int log(LogLevel level, String tag, String message);
}
