/*
 * Dispatches a click by caseId. Case 0 delegates to the form files fragment, 1 submits the entered
 * phone verification code, and any other value asks the facial capture flow to retake the picture.
 * Cases 1 and up report the click to the analytics capture hook first.
 */
package app.ui.callbacks4;

import android.view.View;

import app.obrerio.logging.ObreRioLogger;

import captureresult.FacialCaptureResult;

import kotlin.jvm.internal.Intrinsics;

import com.belsaro.ui.features.forms.FormFilesFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.authentication.phoneverif.FragmentPhoneOTP;
import com.lanlazo.obrerio.workflow.screen.ObreRioManualReviewFragment;

import viewmodel.FacialCaptureViewModel;


import app.ui.flow.PhoneVerificationViewModel;

public final class ViewModelClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public ViewModelClickListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        if (i == 0) {
            FormFilesFragment.a((FormFilesFragment) this.target, view);
        } else if (i == 1) {
            PhoneVerificationViewModel phoneViewModel = (PhoneVerificationViewModel) this.target;
            FragmentPhoneOTP.Companion companion = FragmentPhoneOTP.Companion;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(phoneViewModel, "$viewModel");
            phoneViewModel.submitCode();
        } else {
            // Any caseId other than 0 and 1 reaches this branch, so the facial capture view model
            // is the fallback target type.
            FacialCaptureViewModel viewModel = (FacialCaptureViewModel) this.target;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(viewModel, "$obreRioViewModel");
            // postValue queues the RETAKE event for the main thread, so observers see it after
            // this handler returns. The log call below therefore runs before any observer reacts.
            viewModel.event.postValue(new FacialCaptureViewModel.OneShotEvent<>(FacialCaptureResult.RETAKE));
            ObreRioLogger.getInstance().logEvent("FRE");
        }
    }
}
