/*
 * A tap on an extension row records the click through HeapInternal, then hands the row's contract
 * to the adapter's itemClickListener. The listener is read at click time, so one set after binding
 * still applies. When none is set, the tap does nothing more.
 */
package app.belvorix;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.rentals.model.ContractDocument;

import kotlin.jvm.functions.Function1;

public final class ContractDocumentClickListener implements View.OnClickListener {
    public final ExtensionDocumentAdapter adapter;
    public final ContractDocument document;

    public ContractDocumentClickListener(ExtensionDocumentAdapter adapter, ContractDocument document) {
        this.adapter = adapter;
        this.document = document;
    }

    @Override
    public final void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        Function1 itemClickListener = this.adapter.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.invoke(this.document);
        }
    }
}
