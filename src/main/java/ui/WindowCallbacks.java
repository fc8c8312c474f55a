package ui;

import android.content.Context;
import android.view.Window;

/**
 * Told when a window is attached to or detached from a screen's context.
 */
public interface WindowCallbacks {
    void onAttachWindow(Window window, Context context);

    void onDetachWindow(Window window, Context context);
}
