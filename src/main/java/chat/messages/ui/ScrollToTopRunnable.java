/*
 * Jumps the message list to adapter position 0, which is where MessageAdapter.addMessages places
 * batches newer than its current first item.
 */
package chat.messages.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.welvolin.chat.messages.views.MessagesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToTopRunnable implements Runnable {
    public final RecyclerView messageRecyclerView;

    public ScrollToTopRunnable(RecyclerView recyclerView) {
        this.messageRecyclerView = recyclerView;
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.messageRecyclerView;
        MessagesFragment.Companion companion = MessagesFragment.Companion;
        Intrinsics.checkNotNullParameter(recyclerView, "$messageRecyclerView");
        // scrollToPosition moves straight to the position with no smooth-scroll animation.
        recyclerView.scrollToPosition(0);
    }
}
