package callback;

import android.view.View;

/**
 * The click listener a binding sets on its action view: forwards each click, with the id the
 * binding gave this listener, to the binding's onStatusAction.
 */
public final class ClickCallbackListener implements View.OnClickListener {
    /** Implemented by a binding that handles its action clicks by source id. */
    public interface ClickHandler {
        void onStatusAction(int sourceId, View view);
    }

    public final ClickHandler handler;
    public final int sourceId;

    public ClickCallbackListener(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(View view) {
        handler.onStatusAction(sourceId, view);
    }
}
