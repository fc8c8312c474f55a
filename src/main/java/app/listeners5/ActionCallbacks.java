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

    /** The location onboarding's events under the names its actions call (the tracker's labels: Skip Location, Permission Denied, Permission Accept). */
    default void trackPrimaryAction() { onSuccess(); }

    default void trackDismissed() { onConfirm(); }

    default void trackLocationStarted() { onError(); }
}
