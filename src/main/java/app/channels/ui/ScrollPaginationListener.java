/*
 * Asks the repository for more channels when the list cannot scroll any further down. This check
 * runs on each scroll state change.
 */
package app.channels.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.welvolin.chat.channels.views.ChannelListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollPaginationListener extends RecyclerView.OnScrollListener {
    public final ChannelListFragment fragment;

    public final RecyclerView recyclerView;

    public ScrollPaginationListener(RecyclerView recyclerView2, ChannelListFragment channelListFragment) {
        this.recyclerView = recyclerView2;
        this.fragment = channelListFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView2, int i3) {
        Intrinsics.checkNotNullParameter(recyclerView2, "recyclerView");
        super.onScrollStateChanged(recyclerView2, i3);
        // canScrollVertically(1) is false at the bottom, or when the content does not fill the
        // list. One gesture passes through several states, so loadMore may be called more than
        // once.
        if (!this.recyclerView.canScrollVertically(1)) {
            this.fragment.getViewModel().chatRepository.loadMore();
        }
    }
}
