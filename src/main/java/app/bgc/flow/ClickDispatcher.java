/*
 * One click listener serves two screens, and kind chooses which. Kind 0 sends a back press to a
 * BgcCheckrActivity. Any other kind calls the deletion flow's onRetry on a DelMyAccountFragment,
 * then asks for confirmation in a dialog. Both paths report the click to the analytics capture
 * hook before acting.
 */
package app.bgc.flow;

import android.view.View;


import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.bgc.BgcCheckrActivity;
import com.welvolin.profile.setttings.DelMyAccountFragment;
import com.lanletor.hyrecarandroid.R;

import accountdeletion.DeleteDialogCancelListener;
import accountdeletion.DeleteDialogConfirmListener;

public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    /**
     * Selects the branch in onClick and must match the type of target, or the cast there throws
     * ClassCastException.
     */
    public final int kind;
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BgcCheckrActivity activity = (BgcCheckrActivity) this.target;
                BgcCheckrActivity.Companion activityCompanion = BgcCheckrActivity.Companion;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                activity.onBackPressed();
                break;
            default:
                DelMyAccountFragment fragment = (DelMyAccountFragment) this.target;
                DelMyAccountFragment.Companion fragmentCompanion = DelMyAccountFragment.Companion;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // onRetry runs before the dialog is even built, whichever button is later pressed.
                fragment.getViewModel().deletionFlow.onRetry();
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireActivity(), R.style.AppTheme_Dialog);
                // Title and description are joined with no separator, so any spacing has to come
                // from the remote strings themselves.
                String prompt = fragment.getViewModel().deletionRemote.getPrompt_title() + fragment.getViewModel().deletionRemote.getPrompt_description();
                builder.setMessage(prompt);
                // The user can dismiss a cancelable dialog with back or an outside tap, and then
                // neither listener runs.
                builder.setCancelable(true);
                builder.setPositiveButton(fragment.getViewModel().deletionRemote.getPrompt_confirm_title(), new DeleteDialogConfirmListener(fragment));
                builder.setNegativeButton(fragment.getViewModel().deletionRemote.getPrompt_reject_title(), new DeleteDialogCancelListener(fragment));
                builder.show();
        }
    }
    public ClickDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
