/*
 * Click listener for a CalleRen list row: after Heap records the click, it passes the row's
 * current adapter position to the callback.
 */
package providerselection;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CalleRenItemClickListener implements View.OnClickListener {
    public final CalleRenAdapter.CalleRenViewHolder viewHolder;
    public final Function1 itemClickAtPosition;
    public CalleRenItemClickListener(CalleRenAdapter.CalleRenViewHolder calleRenViewHolder, Function1 function) {
        this.viewHolder = calleRenViewHolder;
        this.itemClickAtPosition = function;
    }

    @Override
    public final void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        CalleRenAdapter.CalleRenViewHolder calleRenViewHolder = this.viewHolder;
        Function1 itemClickAtPosition = this.itemClickAtPosition;
        Intrinsics.checkNotNullParameter(calleRenViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(itemClickAtPosition, "$itemClickAtPosition");
        // The position is read at click time rather than kept from bind time, so it stays correct
        // after items move, and NO_POSITION (-1) skips the call. Example: a row now at position 3
        // calls the callback with Integer 3.
        if (calleRenViewHolder.getBindingAdapterPosition() != -1) {
            itemClickAtPosition.invoke(Integer.valueOf(calleRenViewHolder.getBindingAdapterPosition()));
        }
    }
}
