package app.ui.widget;

/**
 * Shows short success and error messages to the user.
 */
public interface ToastNotifier {
    void showSuccess(String message);

    void showError(String message);
}
