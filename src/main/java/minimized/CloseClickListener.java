/*
 * Handles taps on the minimized view's close button: it reports the click to Heap, then reaches
 * the controller's listener through the minimized view and, when one is set, closes the article UI
 * that the listener holds.
 */
package minimized;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import minimize.ArticleMinimizeState;

public final class CloseClickListener implements View.OnClickListener {

    public final MinimizedView minimizedView;

    public CloseClickListener(MinimizedView minimizedView) {
        this.minimizedView = minimizedView;
    }

    @Override public final void onClick(View v) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
        MinimizeListener listener = ((MinimizedController) minimizedView.controller)
                .listener;
        // Without a listener the tap does nothing. Any listener here is cast to
        // ArticleMinimizeState.
        if(listener != null) {
            ((ArticleMinimizeState) listener).ui.close();
        }
    }
}
