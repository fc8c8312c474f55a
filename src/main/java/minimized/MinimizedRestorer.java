/*
 * Runs with the controller's current activity and asks the controller's maximizer to reopen the
 * full article from it.
 */
package minimized;

import android.app.Activity;

import functional.Consumer;

public final class MinimizedRestorer implements Consumer {

    public final MinimizedController controller;

    public MinimizedRestorer(MinimizedController controller) {
        this.controller = controller;
    }

    @Override public final void accept(Object o) {
        Activity activity = (Activity) o;
        // It uses the maximizer as it is when this runs, not when the tap happened.
        controller.maximizer.maximize(activity);
    }
}
