/*
 * A single shared, stateless function that logs the Exception it receives with an empty message
 * and always returns null.
 */
package ads2;

import java.util.ArrayList;

import logging.AppUpdateBuilder;

public final class ExceptionLoggingFunction implements ResultFunction {
    public static final ExceptionLoggingFunction INSTANCE = new ExceptionLoggingFunction();

    @Override
    public final Object apply(Object obj) {
        // The input must be an Exception, or the cast throws.
        Exception exception = (Exception) obj;
        ArrayList entries = SignalLoader.entries;
        AppUpdateBuilder.logException("", exception);
        return null;
    }
}
