/*
 * Dispatches a click by caseId to one of four targets. Case 0 goes to the form fragment's
 * secondary-button handler, 1 finishes the damage report flow, and 2 runs the contact dialog's
 * message action. Any other value hides the overlay's capture controls. Cases 1 and up report the
 * click to the analytics capture hook before acting. target is cast to the type for its case, so
 * it must match caseId.
 */
package app.ui.callbacks4;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.claim.DamageReportViewModel;

import com.belsaro.ui.features.forms.FormFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.cynodor.thanks.views.ThankYouFragment;
import com.welvolin.rentals.utils.DialogContact;
import com.lanlazo.obrerio.workflow.screen.ObreRioOverlayFragment;

import config.values.FlagHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import org.greenrobot.eventbus.EventBus;


public final class DialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public DialogClickListener(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0<Unit> messageAction;
        int i = this.caseId;
        if (i == 0) {
            FormFragment.onSecondaryButtonClicked((FormFragment) this.target, view);
        } else if (i == 1) {
            // In this case target is the view model captured by the thank-you screen, not a
            // fragment, so the constructor must be given the view model itself.
            DamageReportViewModel viewModel = (DamageReportViewModel) this.target;
            ThankYouFragment.Companion companion = ThankYouFragment.Companion;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
            // The thank-you screen closes the claim flow with RESULT_OK (-1).
            viewModel.finishWithResult(-1);
        } else if (i == 2) {
            DialogContact dialog = (DialogContact) this.target;
            DialogContact.Companion companion = DialogContact.Companion;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            // The message action is optional: when it is null nothing is invoked, yet dismiss
            // below still runs, so every click in this case closes the dialog.
            messageAction = dialog.getOnMessageAction();
            if (messageAction != null) {
                messageAction.invoke();
            }
            dialog.dismiss();
        } else {
            // Reached for any caseId other than 0, 1 or 2, so this overlay fragment is the
            // fallback target type.
            ObreRioOverlayFragment fragment = (ObreRioOverlayFragment) this.target;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            fragment.hideCaptureControls();
            // After the capture controls are hidden, a FlagHolder(false) is posted on the default EventBus for any
            // subscribers.
            EventBus.getDefault().post(new FlagHolder(false));
        }
    }
}
