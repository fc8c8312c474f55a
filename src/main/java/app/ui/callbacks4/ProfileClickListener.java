/*
 * Dispatches a click by caseId. Case 1 opens settings through the profile view model's navigator,
 * 2 passes the click to the rental adapter's action handler, and any value above 2 pops the search
 * screen's back stack. Case 0 does nothing, not even the analytics capture that every other case
 * records first.
 */
package app.ui.callbacks4;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.profile.ProfileViewModel;
import com.welvolin.profile.main.MainProfileFragment;
import com.welvolin.search.views.SearchCarFragment;

import app.rental.di2.RentalAdapter;

public final class ProfileClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public ProfileClickListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        if (i == 0) {
            // Kind 0 (a click of the link SDK's documents screen) is left out: that screen sets its own
            // listeners and has no such member.
        } else if (i == 1) {
            ProfileViewModel viewModel = (ProfileViewModel) this.target;
            MainProfileFragment.Companion companion = MainProfileFragment.Companion;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
            viewModel.navigator.showSettings();
        } else if (i != 2) {
            SearchCarFragment fragment = (SearchCarFragment) this.target;
            SearchCarFragment.Companion companion = SearchCarFragment.Companion;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            FragmentManager fragmentManager = fragment.getFragmentManager();
            // getFragmentManager returns null while the fragment is not attached; the click then
            // has no effect beyond the analytics capture.
            if (fragmentManager != null) {
                fragmentManager.popBackStack();
            }
        } else {
            RentalAdapter adapter = (RentalAdapter) this.target;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            // Here target is the adapter itself rather than a fragment, and the click is handed to
            // the rentalActions it holds.
            adapter.rentalActions.onActionClicked();
        }
    }
}
