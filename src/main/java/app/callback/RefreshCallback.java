package app.callback;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The pull-to-refresh listener a binding class sets on its SwipeRefreshLayout: forwards each
 * refresh to the binding's callback handler under the id of its binding expression (1, the one
 * the profile binding's click callbacks leave free), with no view.
 */
public final class RefreshCallback implements SwipeRefreshLayout.OnRefreshListener {

    /** The binding that handles the callbacks. */
    public interface RefreshHandler {
        void handleListenerCallback(int sourceId, View view);
    }

    public final RefreshHandler listener;

    public RefreshCallback(RefreshHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        listener.handleListenerCallback(1, null);
    }
}
