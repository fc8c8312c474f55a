/*
 * Click listener for the "search all providers" row. It records the click with Heap analytics,
 * then runs the supplied callback, but only while the row's view holder is still bound to an
 * adapter position.
 */
package providerselection;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class AllProvidersClickListener implements View.OnClickListener {
    public final PayrollProvidersAdapter.AllProvidersViewHolder viewHolder;
    public final Function0 onAllPayrollProvidersItemClick;
    public AllProvidersClickListener(PayrollProvidersAdapter.AllProvidersViewHolder allProvidersViewHolder, Function0 onItemClick) {
        this.viewHolder = allProvidersViewHolder;
        this.onAllPayrollProvidersItemClick = onItemClick;
    }

    @Override
    public final void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        PayrollProvidersAdapter.AllProvidersViewHolder allProvidersViewHolder = this.viewHolder;
        Function0 onItemClick = this.onAllPayrollProvidersItemClick;
        Intrinsics.checkNotNullParameter(allProvidersViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(onItemClick, "$onAllPayrollProvidersItemClick");
        // -1 is RecyclerView.NO_POSITION, which is reported while the item is being removed or not
        // yet laid out. Such clicks are dropped, so the callback never fires for a stale row.
        if (allProvidersViewHolder.getBindingAdapterPosition() != -1) {
            onItemClick.invoke();
        }
    }
}
