package app.listeners3;

import android.view.View;

import com.belsaro.ui.features.connection.connected.LinkItemAlreadySuccessFragment;
import com.belsaro.ui.features.forms.FormDocPreviewFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.cynodor.CynoDorActivity;
import com.welvolin.cynodor.selectdateandlocation.views.SelectDateAndLocationFragment;

/** Click listener shared by several screens; {@code type} selects the handler for {@code target}. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * The type code picks both the handler and the cast applied to target; a target of the wrong
     * class for its code fails with ClassCastException on click.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Any code other than 0, 1 or 2 falls to the default branch, so an unexpected type is
        // treated as a SelectDateAndLocationFragment.
        switch (type) {
            case 0: LinkItemAlreadySuccessFragment.c((LinkItemAlreadySuccessFragment) target, view); break;
            case 1: FormDocPreviewFragment.b((FormDocPreviewFragment) target, view); break;
            case 2: {
                CynoDorActivity activity = (CynoDorActivity) target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Tracking runs before reset, so the close event is recorded with the state the
                // screen had when closed.
                activity.getClaimTracker().trackClose(activity.getTrackingSource());
                activity.getViewModel().reset();
                break;
            }
            default: {
                SelectDateAndLocationFragment fragment = (SelectDateAndLocationFragment) target;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                fragment.onNextClicked();
                break;
            }
        }
    }

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }
}
