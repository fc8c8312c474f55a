package callback;

import android.view.View;

/**
 * The click listener the data-binding classes set on their views: it forwards each click, with
 * the id the binding gave this listener, to the binding's onClick.
 */
public final class BindingClickListener implements View.OnClickListener {
    /** Implemented by a binding that handles clicks by source id. */
    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    public final ClickCallback callback;
    public final int sourceId;

    public BindingClickListener(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        callback.onClick(sourceId, view);
    }
}
