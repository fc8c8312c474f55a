package app.callback;

import android.view.View;

/**
 * The click listener a binding class sets on its views: forwards each click to the binding with
 * the id of the view's binding expression, so one binding method serves all its click handlers.
 */
public final class ClickCallback implements View.OnClickListener {

    /** The binding that handles the clicks. */
    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }

    /** The same handler, under the name some bindings implement. */
    public interface ClickHandlerListener extends ClickHandler {
    }

    public final ClickHandler listener;
    public final int sourceId;

    public ClickCallback(ClickHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId, view);
    }
}
