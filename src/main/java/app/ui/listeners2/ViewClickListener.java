/*
 * A click listener for close actions and one submit action, picked by the kind set at
 * construction. Kinds 0 and 1 pass the click to static close handlers on two fragments; any other
 * kind treats target as a view model. The target is cast only when a click arrives.
 */
package app.ui.listeners2;

import android.view.View;

import com.belsaro.ui.features.connection.error.LinkItemErrorFragment;
import com.belsaro.ui.features.forms.UploadedDocumentsInfoFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.bgc.ssn.views.SsnFragment;

import kotlin.jvm.internal.Intrinsics;

import ssn.SsnViewModel;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LinkItemErrorFragment.onCloseClick((LinkItemErrorFragment)target, view);
                return;
            case 1:
                UploadedDocumentsInfoFragment.onCloseClick((UploadedDocumentsInfoFragment)target, view);
                return;
            default:
                // Any kind other than 0 or 1 lands here. The click is recorded, then the submit is
                // tracked before the navigator moves on, so tracking always happens before
                // navigation.
                SsnViewModel viewModel = (SsnViewModel)target;
                SsnFragment.Companion companion = SsnFragment.companion;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                viewModel.tracker.trackSubmit();
                viewModel.navigator.next();
                return;
        }
    }

    public ViewClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
