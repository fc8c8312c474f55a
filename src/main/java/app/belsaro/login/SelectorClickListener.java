/*
 * Click listener for a selector row that keeps the holder and field from bind time. On click it
 * passes that field to the holder's onItemClick, which the adapter wires to open the image picker.
 */
package app.belsaro.login;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import kotlin.jvm.internal.Intrinsics;

public final class SelectorClickListener implements View.OnClickListener {
    public final SelectorViewHolder holder;
    public final AuthFieldHolder item;


    /**
     * @see View.OnClickListener#onClick(View v)
     */
    @Override
    public final void onClick(View v) {
        SelectorViewHolder holder = this.holder;
        AuthFieldHolder item = this.item;
        // The clicked view is reported to the Heap analytics capture hook before the field is
        // handled.
        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        holder.onItemClick.invoke(item);
    }

    public SelectorClickListener(SelectorViewHolder selectorViewHolder, AuthFieldHolder authFieldHolder) {
        this.holder = selectorViewHolder;
        this.item = authFieldHolder;
    }

}
