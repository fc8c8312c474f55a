/*
 * Extends Throwable, not Exception, so catch (Exception) blocks miss this fixed-message error.
 */
package app.di15;

public final class MissingContextException extends Throwable {
    public MissingContextException() {
        super("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.");
    }
}
