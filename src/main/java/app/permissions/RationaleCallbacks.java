/*
 * Lets a caller react when the rationale dialog is accepted or declined.
 */
package app.permissions;

public interface RationaleCallbacks {
    void onRationaleAccepted();

    void onRationaleDenied();
}
