/*
 * Handles a click on a rental row. Any nonzero caseId casts target to the rental adapter and
 * payload to that row's Rental, then asks the adapter to extend that rental; caseId 0 does
 * nothing. The Rental is fixed when the listener is built, so each row needs its own listener.
 */
package app.ui.callbacks4;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.belsaro.ui.features.forms.UploadedDocumentsInfoFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.rentals.model.Rental;

import app.ixlatec.LinkItemSearchResponse;

import app.rental.di2.RentalAdapter;

public final class RentalClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;
    public final Object payload;

    public RentalClickListener(Object obj, Object obj2, int i) {
        this.caseId = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        if (i == 0) {
            // Kind 0 (the link SDK's uploaded-documents row) is left out: that screen sets its own
            // listeners and has no such member.
        } else {
            RentalAdapter adapter = (RentalAdapter) this.target;
            Rental rental = (Rental) this.payload;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            // Both checks throw before handleExtend runs if either the adapter or the rental was
            // null at construction.
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(rental, "$rental");
            adapter.handleExtend(rental);
        }
    }
}
