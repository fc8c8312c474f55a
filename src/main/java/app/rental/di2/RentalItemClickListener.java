/*
 * Handles a tap on a whole rental row; RentalAdapter sets it on each row it binds. The click is
 * reported to Heap, and the captured adapter and rental are null-checked. The rental then goes to
 * the adapter navigator's openQuaroDor.
 */
package app.rental.di2;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.rentals.model.Rental;

import kotlin.jvm.internal.Intrinsics;

public final class RentalItemClickListener implements View.OnClickListener {

    public final RentalAdapter adapter;
    public final Rental rental;


    public RentalItemClickListener(RentalAdapter rentalAdapter, Rental rental) {
        this.adapter = rentalAdapter;
        this.rental = rental;
    }

    @Override
    public final void onClick(View view) {
        RentalAdapter adapter = this.adapter;
        Rental rental = this.rental;
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(rental, "$rental");
        adapter.rentalActions.openQuaroDor(rental);
    }
}
