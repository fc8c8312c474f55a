/*
 * Click listener bound to a fixed list position; each click is forwarded to an ItemClickListener
 * with that position and the clicked view.
 */
package app.search2;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

public final class PositionClickListener implements View.OnClickListener {

    public final ItemClickListener callback;
    public final int position;

    public interface ItemClickListener {
        void onItemClick(int position, View view);
    }

    public PositionClickListener(ItemClickListener callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Heap analytics records the click first; the forwarding to the callback follows.
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        this.callback.onItemClick(this.position, view);
    }
}
