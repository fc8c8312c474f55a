package app.ui.widget;

/**
 * Shows short success and error messages to the user.
 */
public interface ToastNotifier {
    void showSuccess(String message);

    void showError(String message);

    /** A message shown without a kind is shown as an error. */
    default void show(String message) {
        showError(message);
    }
}
