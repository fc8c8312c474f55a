/*
 * Click listener whose target is a fragment or a view model, depending on type. 0 forwards to
 * LinkItemDisabledFragment.b. 1 opens the phone edit screen during certain verification steps. 2
 * shows a dialog for the profile's ownerId. Any other value posts an ACCEPTED facial-capture
 * result wrapped in a OneShotEvent. Cases other than 0 log the click to Heap first.
 */
package listeners2;

import android.view.View;

import captureresult.FacialCaptureResult;

import com.belsaro.ui.features.search.linkitemdisabled.LinkItemDisabledFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.authentication.phoneverif.FragmentPhoneOTP;
import com.welvolin.ownerprofile.detail.OwnerProfileDetailFragment;
import com.lanlazo.obrerio.workflow.screen.ObreRioManualReviewFragment;

import viewmodel.FacialCaptureViewModel;

import kotlin.jvm.internal.Intrinsics;


import ownerprofile.viewmodel.OwnerProfileViewModel;

import app.ui.flow.PhoneVerificationViewModel;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Held as Object because each case casts it to a different class; a target that does not match
     * the type throws ClassCastException.
     */
    public final Object target;
    public final int type;

    public ViewClickHandler(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    public final void onClick(View view) {
        switch(type) {
            case 0:
                LinkItemDisabledFragment.b((LinkItemDisabledFragment) this.target, view);
                return;
            case 1:
                PhoneVerificationViewModel viewModel = (PhoneVerificationViewModel) this.target;
                FragmentPhoneOTP.Companion companion = FragmentPhoneOTP.Companion;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                int step = viewModel.getFlowStep();
                // Only flow steps 62 and 63 open the edit screen, and other steps ignore the
                // click.
                if (step == 62 || step == 63) {
                    viewModel.getNavigator().openEditScreen();
                    return;
                }
                return;
            case 2:
                OwnerProfileViewModel viewModel2 = (OwnerProfileViewModel) this.target;
                OwnerProfileDetailFragment.Companion companion2 = OwnerProfileDetailFragment.Companion;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Intrinsics.checkNotNullParameter(viewModel2, "$viewModel");
                String str = viewModel2.ownerId;
                // A null ownerId makes this check throw, so the dialog is not shown.
                Intrinsics.checkNotNullParameter(str, "ownerId");
                viewModel2.dialogs.show(str);
                return;
            default:
                FacialCaptureViewModel obreRioViewModel = (FacialCaptureViewModel) this.target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Intrinsics.checkNotNullParameter(obreRioViewModel, "$obreRioViewModel");
                // A new event object is posted on each click.
                obreRioViewModel.event.postValue(new FacialCaptureViewModel.OneShotEvent<>(FacialCaptureResult.ACCEPTED));
                return;
        }
    }
}
