/*
 * A tap on a main document row records the click through HeapInternal, then passes the row's
 * attachment to the adapter's itemClickListener, read at click time. When no listener is set, the
 * tap has no further effect.
 */
package app.belvorix;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import app.rentals.MediaAttachment;

import kotlin.jvm.functions.Function1;

public final class RentalDocumentClickListener implements View.OnClickListener {
    public final MediaAttachment document;
    public final MainDocumentAdapter adapter;

    public RentalDocumentClickListener(MainDocumentAdapter adapter, MediaAttachment document) {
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
