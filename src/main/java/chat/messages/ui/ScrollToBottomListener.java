/*
 * Layout-change callback. Whenever the observed view's bottom edge moves up, it schedules
 * ScrollToTopRunnable to bring position 0 of the message list into view.
 */
package chat.messages.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvolin.chat.messages.views.MessagesFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToBottomListener implements View.OnLayoutChangeListener {
    public final RecyclerView rootView;
    public final RecyclerView messageRecyclerView;

    /**
     * rootView is used only to post the runnable, and messageRecyclerView is the list that
     * scrolls.
     */
    public ScrollToBottomListener(RecyclerView recyclerView, RecyclerView messageRecyclerView) {
        this.rootView = recyclerView;
        this.messageRecyclerView = messageRecyclerView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View recyclerView = this.rootView;
        RecyclerView messageRecyclerView = this.messageRecyclerView;
        MessagesFragment.Companion companion = MessagesFragment.Companion;
        Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
        Intrinsics.checkNotNullParameter(messageRecyclerView, "$messageRecyclerView");
        // The layout shrank (e.g. the keyboard opened), so keep the newest message in view.
        if (oldBottom > bottom) {
            // Only shrinking triggers this: a bottom going from 1800 to 1100 posts a scroll, while
            // 1100 to 1800 does not. Posting defers the scroll until after the current layout
            // callback returns.
            recyclerView.post(new ScrollToTopRunnable(messageRecyclerView));
        }
    }
}
