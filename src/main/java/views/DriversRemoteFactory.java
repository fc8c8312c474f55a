package views;

import android.view.View;

/** View helpers shared by the chat rows. */
public final class DriversRemoteFactory {
    private DriversRemoteFactory() {
    }

    /** Shows every view when visible is true, else hides them (GONE). */
    public static void setVisible(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
