/*
 * Click listener keyed by a type code. It holds its target as a plain Object, because the targets
 * include view models and a dialog as well as fragments. Codes 0 and 1 go to
 * ErrorDetailsFragment's close handler and FormFragment's secondary button handler. Code 2
 * finishes phone verification, code 3 advances sign-up, and code 4 runs a dialog's call action and
 * dismisses the dialog. Any other code cancels a facial capture overlay.
 */
package app.ui.handlers;

import android.view.View;

import com.belsaro.ui.features.common.error.ErrorDetailsFragment;
import com.belsaro.ui.features.forms.FormFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.authentication.phoneverif.FragmentPhoneThankYou;
import com.welvolin.authentication.signup.SignUpPasswordFragment;
import com.welvolin.rentals.utils.DialogContact;
import com.lanlazo.obrerio.workflow.screen.ObreRioOverlayFragment;

import kotlin.Unit;

import config.values.CodeText;

import viewmodel.FacialCaptureViewModel;

import kotlin.jvm.functions.Function0;


import org.greenrobot.eventbus.EventBus;

import app.ui.flow.PhoneVerificationViewModel;

import auth.register.RegisterViewModel;

import kotlin.jvm.internal.Intrinsics;

import status.CaptureStatus;

public final class ObjectClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The cast to the concrete target class happens inside each branch, so a target that does not
     * match its code throws ClassCastException on click.
     */
    public final Object target;

    @Override
    public final void onClick(View it) {
        switch (this.type) {
            case 0: {
                ErrorDetailsFragment.onCloseClicked((ErrorDetailsFragment) this.target, it);
                return;
            }
            case 1: {
                FormFragment.onSecondaryButtonClicked((FormFragment) this.target, it);
                return;
            }
            case 2: {
                PhoneVerificationViewModel viewModel = (PhoneVerificationViewModel) this.target;
                FragmentPhoneThankYou.Companion companion = FragmentPhoneThankYou.Companion;
                // From this branch on, every branch records the click with Heap before doing any
                // other work.
                HeapInternal.capture_android_view_View_OnClickListener_onClick(it);
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.finishWithResult();
                return;
            }
            case 3: {
                RegisterViewModel viewModel = (RegisterViewModel) this.target;
                SignUpPasswordFragment.Companion companion = SignUpPasswordFragment.Companion;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(it);
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.onNextClicked();
                return;
            }
            case 4: {
                DialogContact dialogContact = (DialogContact) this.target;
                DialogContact.Companion companion = DialogContact.Companion;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(it);
                Intrinsics.checkNotNullParameter(dialogContact, "this$0");
                Function0<Unit> f = dialogContact.getOnCallAction();
                // The call action is optional. When it is null, the dialog is still dismissed.
                if (f != null) {
                    f.invoke();
                }

                // Dismissal comes after the action, so the action runs while the dialog is still
                // showing.
                dialogContact.dismiss();
                return;
            }
            // Any type from 5 up ends here and casts target to ObreRioOverlayFragment.
            default: {
                ObreRioOverlayFragment fragment = (ObreRioOverlayFragment) this.target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(it);
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Controls are hidden before the view model is checked. They are hidden even when
                // obreRioViewModel is null and the branch then throws.
                fragment.hideCaptureControls();
                FacialCaptureViewModel viewModel = fragment.obreRioViewModel;
                if (viewModel != null) {
                    // The CANCELLED status is wrapped in a OneShotEvent and set on captureStatus
                    // before capture stops, so observers receive the cancellation first.
                    viewModel.captureStatus.setValue(new FacialCaptureViewModel.OneShotEvent<>(CaptureStatus.CANCELLED));
                    viewModel.stopCapture();
                    // The CodeText post to the default EventBus comes last, after the status
                    // change and stopCapture.
                    EventBus.getDefault().post(new CodeText(4));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("obreRioViewModel");
                    throw null;
                }
            }
        }
    }

    public ObjectClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
