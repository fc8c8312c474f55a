package app.ui.callbacks4;

import android.view.View;


import kotlin.jvm.internal.Intrinsics;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.profile.ProfileViewModel;
import com.welvolin.profile.main.MainProfileFragment;

import app.rental.di2.RentalAdapter;

/**
 * Click listener shared by several screens: caseId 1 is the profile row's settings action, 2 a
 * rental row action. Its other R8 roles (the link SDK's uploaded-documents click, kind 0, and the
 * search screen's back action, kind 3) are left out: nothing in the tree builds those kinds.
 */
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
        if (i == 1) {
            ProfileViewModel viewModel = (ProfileViewModel) this.target;
            MainProfileFragment.Companion companion = MainProfileFragment.Companion;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
            viewModel.navigator.showSettings();
        } else {
            RentalAdapter adapter = (RentalAdapter) this.target;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(adapter, "this$0");
            adapter.rentalActions.onActionClicked();
        }
    }
}
