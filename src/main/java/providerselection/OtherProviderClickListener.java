/*
 * Click listener for the "other provider" row. Heap records the click, then the supplied callback
 * runs, but only while the holder still has a bound adapter position; -1 means the row is detached
 * or being removed.
 */
package providerselection;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class OtherProviderClickListener implements View.OnClickListener {
    public final PayrollProvidersAdapter.OtherProviderViewHolder viewHolder;
    public final Function0 otherCalleRenItemClick;
    public OtherProviderClickListener(PayrollProvidersAdapter.OtherProviderViewHolder otherProviderViewHolder, Function0 onItemClick) {
        this.viewHolder = otherProviderViewHolder;
        this.otherCalleRenItemClick = onItemClick;
    }

    @Override
    public final void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        PayrollProvidersAdapter.OtherProviderViewHolder otherProviderViewHolder = this.viewHolder;
        Function0 onItemClick = this.otherCalleRenItemClick;
        // These checks reject a null holder or callback with an exception before the position
        // test.
        Intrinsics.checkNotNullParameter(otherProviderViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(onItemClick, "$otherCalleRenItemClick");
        if (otherProviderViewHolder.getBindingAdapterPosition() != -1) {
            onItemClick.invoke();
        }
    }
}
