/*
 * One click listener class serves two different views, chosen by caseId. Case 0 forwards the click
 * to a static handler on the form document preview fragment. Any other value treats target as an
 * action item and payload as a dismiss function, then runs the item's callback and dismiss, in
 * that order.
 */
package app.ui.callbacks4;

import android.view.View;

import actionsheet.ActionItem;

import kotlin.jvm.internal.Intrinsics;

import com.belsaro.ui.features.forms.FormDocPreviewFragment;
import com.heapanalytics.android.internal.HeapInternal;

import app.forms2.ActionSheetAdapter;

import kotlin.jvm.functions.Function0;


public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 goes to the preview fragment, and every other value,
     * negative ones included, takes the action-item branch.
     */
    public final int caseId;
    public final Object target;
    public final Object payload;

    public ActionClickListener(Object obj, Object obj2, int i) {
        this.caseId = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.caseId;
        if (i == 0) {
            FormDocPreviewFragment.a((FormDocPreviewFragment) this.target, view);
        } else {
            ActionItem action = (ActionItem) this.target;
            Function0 dismiss = (Function0) this.payload;
            int layoutId = ActionSheetAdapter.ActionViewHolder.VIEW_TYPE;
            HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
            // Both checks throw, naming the captured value, if target or payload was null at
            // construction, before either function runs.
            Intrinsics.checkNotNullParameter(action, "$actionItem");
            Intrinsics.checkNotNullParameter(dismiss, "$dismiss");
            action.getCallback().invoke();
            dismiss.invoke();
        }
    }
}
