/*
 * Wraps the container and thumbnail views of one minimized article and wires their behaviour. The
 * constructor registers the attach, click and close listeners, then binds the article content
 * through the controller's current activity. When attached and on each layout change, a
 * PositionUpdater is posted to keep the stored location in bounds. On detach, the listeners and
 * the drag handler's touch and drag listeners are unregistered, so a discarded view no longer
 * calls back into the controller.
 */
package minimized;

import android.view.View;
import android.view.ViewGroup;

import com.lanletor.hyrecarandroid.R;

import tos.di.Logger2;
import logging.LoggerFactory;

public final class MinimizedView implements View.OnAttachStateChangeListener,
        View.OnLayoutChangeListener {

    /**
     * A single logger shared by this class and MinimizedController.
     */
    public static final Logger2 LOG = LoggerFactory.forClass(MinimizedView.class);
    public final ViewGroup container;

    /**
     * The minimized view shown inside the container.
     */

    public final ViewGroup thumbnail;

    /**
     * The controller used to contact with the rest of the system.
     */
    public final Callbacks controller;
    public final MinimizedDragHandler touchHandler;
    public final View contentView;

    public MinimizedView(Builder builder) {
        this.container = builder.container;
        this.thumbnail = builder.thumbnail;
        this.controller = builder.controller;
        this.touchHandler = builder.touchHandler;
        this.contentView = builder.contentView;
        // The attach state of the thumbnail drives the layout listener and the cleanup below.
        thumbnail.addOnAttachStateChangeListener(this);
        thumbnail.setOnClickListener(new MinimizedClickListener(this));
        container.findViewById(R.id.common_minview_close)
                .setOnClickListener(new CloseClickListener(this));
        MinimizedController controller = (MinimizedController) this.controller;
        if(controller.listener != null) {
            ViewGroup vg = (ViewGroup) contentView;
            // Old content is cleared first so that binding never stacks a second copy of the
            // layout.
            vg.removeAllViews();
            // Binding only happens if an activity is held. Otherwise the content area stays empty.
            controller.currentActivity.withActivity(new MinimizedContentBinder(controller, vg));
        }
    }

    /**
     * Remove this minimized view's container view from its parent.
     */
    public final void removeFromParent() {
        ViewGroup parent = (ViewGroup) container.getParent();
        if(parent != null) {
            parent.removeView(container);
        }
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Posting defers clamping until the view has been measured, because clampLocation reads
        // the width and height of both views.
        view.post(new PositionUpdater(this, view));
        thumbnail.addOnLayoutChangeListener(this);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // This undoes every registration from the constructor and attach, so the detached view
        // stops reacting and lets go of the controller.
        thumbnail.removeOnAttachStateChangeListener(this);
        thumbnail.removeOnLayoutChangeListener(this);
        thumbnail.setOnClickListener(null);
        MinimizedDragHandler handler = this.touchHandler;
        handler.minimizedView.setOnTouchListener(null);
        handler.container.setOnDragListener(null);
    }

    @Override
    public final void onLayoutChange(
            View v,
            int left,
            int top,
            int right,
            int bottom,
            int oldLeft,
            int oldTop,
            int oldRight,
            int oldBottom) {
        // Any size change can push the stored location outside the container, so it is clamped
        // again.
        v.post(new PositionUpdater(this, v));
    }

    /**
     * The controller is reached through this type and cast to MinimizedController wherever its
     * fields are needed.
     */
    public interface Callbacks extends MinimizedDragHandler.DragCallbacks {}

    public static final class Builder {

        public ViewGroup container;

        public ViewGroup thumbnail;

        public View contentView;

        public Callbacks controller;

        public MinimizedDragHandler touchHandler;

    }

    public static final class Settings { }
}
