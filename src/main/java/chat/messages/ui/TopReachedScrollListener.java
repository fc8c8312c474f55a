/*
 * Calls clearPending on the support chat repository whenever scrolling of the message list comes
 * to rest at its top edge.
 */
package chat.messages.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.welvolin.chat.messages.views.HcSupportMessageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TopReachedScrollListener extends RecyclerView.OnScrollListener {
    public final HcSupportMessageFragment fragment;
    /**
     * The list checked for the top position; the check uses this field, not the recyclerView
     * passed to the callback.
     */
    public final RecyclerView view;

    public TopReachedScrollListener(RecyclerView view, HcSupportMessageFragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, i);
        // Load more once scrolling stops and the list can no longer scroll up.
        if (i != RecyclerView.SCROLL_STATE_IDLE || view.canScrollVertically(-1)) {
            return;
        }
        fragment.getViewModel().messagesRepository.clearPending();
    }
}
