/*
 * Runs after the minimized view is attached or laid out. It clamps the controller's stored
 * thumbnail location to the current container size, saves it and applies it to the thumbnail. It
 * does nothing until a location has been stored or while no minimized view is shown.
 */
package minimized;

import android.view.View;

import geometry.Position;

public final class PositionUpdater implements Runnable {

    public final MinimizedView minimizedView;
    public final View view;

    public PositionUpdater(MinimizedView minimizedView, View view) {
        this.minimizedView = minimizedView;
        this.view = view;
    }

    @Override public final void run() {
        // Keep the stored location inside the container after attach and layout changes.
        MinimizedController controller = (MinimizedController) minimizedView.controller;
        Position location = controller.minimizedLocation;
        // The controller's current minimized view is used rather than the one that posted this
        // task, which may since have been replaced.
        if(location != null && controller.minimizedView != null) {
            Position clamped = MinimizedController.clampLocation(location, controller.minimizedView);
            // The clamped value is written back, so later activities restore a position that fits.
            controller.minimizedLocation = clamped;
            MinimizedView current = controller.minimizedView;
            MinimizedView.LOG.log(1, "Setting minimized location to {} {}",
                    new Object[]{clamped.x, clamped.y});
            current.thumbnail.setX(clamped.x);
            current.thumbnail.setY(clamped.y);
        }
    }
}
