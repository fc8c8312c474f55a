package app.notification;

/**
 * Defines the callback threads for handlers.
 */
public enum CallbackThread {
    /**
     * Thread choices for running handler callbacks.
     */
    UI_THREAD,
    NEW_THREAD,
    HANDLER
}
