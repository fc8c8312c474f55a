package app.ui.callbacks4;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.rentals.model.Rental;


import app.rental.di2.RentalAdapter;

/**
 * Expects a RentalAdapter target and a Rental payload (the extend action, the only kind the tree
 * builds); its R8 role as the link SDK's uploaded-documents row click (kind 0) is left out:
 * nothing in the tree builds that kind.
 */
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
        {
            RentalAdapter adapter = (RentalAdapter) this.target;
            Rental rental = (Rental) this.payload;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            Intrinsics.checkNotNullParameter(rental, "$rental");
            // The rental captured when the listener was created is used, not the row's current
            // item, so a rebound view must get a new listener.
            adapter.handleExtend(rental);
        }
    }
}
