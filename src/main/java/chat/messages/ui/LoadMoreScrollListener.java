/*
 * Watches the message list's scrolling. Once scrolling stops and the list cannot move any further
 * up, it calls clearPending on the repository held by the fragment's view model.
 */
package chat.messages.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.welvolin.chat.messages.views.MessagesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    public final RecyclerView recyclerView;
    public final MessagesFragment fragment;

    public LoadMoreScrollListener(RecyclerView view, MessagesFragment messagesFragment) {
        this.recyclerView = view;
        this.fragment = messagesFragment;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // Reached the top of the list: ask for more messages.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && !this.recyclerView.canScrollVertically(-1)) {
            // The check reads the stored recyclerView field, not the callback parameter.
            // canScrollVertically(-1) is false only when no content remains above, so a fling that
            // settles mid-list does nothing.
            this.fragment.getViewModel().messagesRepository.clearPending();
        }
    }
}
