package app.listeners5;

/**
 * Callback set for the outcomes of one user action.
 */
public interface ActionCallbacks {
    void onSuccess();

    void onCancel();

    void onError();

    void onDismiss();

    void onConfirm();
}
