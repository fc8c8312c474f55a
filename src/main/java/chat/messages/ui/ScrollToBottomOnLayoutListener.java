/*
 * Keeps the support chat list at its newest end when its layout shrinks from the bottom, by
 * posting a scroll request to the host view.
 */
package chat.messages.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welvolin.chat.messages.views.HcSupportMessageFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollToBottomOnLayoutListener implements View.OnLayoutChangeListener {
    /**
     * Receives the posted runnable, while the scroll itself is applied to messageRecyclerView.
     */
    public final RecyclerView hostView;
    public final RecyclerView messageRecyclerView;

    public ScrollToBottomOnLayoutListener(RecyclerView recyclerView, RecyclerView recyclerView2) {
        this.hostView = recyclerView;
        this.messageRecyclerView = recyclerView2;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        RecyclerView recyclerView = this.hostView;
        RecyclerView recyclerView2 = this.messageRecyclerView;
        HcSupportMessageFragment.Companion companion = HcSupportMessageFragment.Companion;
        Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
        Intrinsics.checkNotNullParameter(recyclerView2, "$messageRecyclerView");
        // The bottom moved up (e.g. keyboard shown): keep the latest message visible.
        if (i8 > i4) {
            // Posting defers the scroll until the current layout pass has finished.
            recyclerView.post(new ScrollToStartRunnable(recyclerView2));
        }
    }
}
