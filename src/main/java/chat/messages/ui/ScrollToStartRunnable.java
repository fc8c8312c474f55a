/*
 * Jumps a RecyclerView to adapter position 0 when run. ScrollToBottomOnLayoutListener posts it so
 * the jump happens after layout.
 */
package chat.messages.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.welvolin.chat.messages.views.HcSupportMessageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToStartRunnable implements Runnable {
    public final RecyclerView recyclerView;

    public ScrollToStartRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        HcSupportMessageFragment.Companion companion = HcSupportMessageFragment.Companion;
        Intrinsics.checkNotNullParameter(recyclerView, "$messageRecyclerView");
        // scrollToPosition snaps to the item without animation.
        recyclerView.scrollToPosition(0);
    }
}
