/*
 * Shows, on a click, the action picked by the kind given at construction; only kind 3 exists,
 * which asks in a dialog whether to end the support chat, using the titles from the fragment's
 * support config, with confirm handled by SupportDialogConfirmListener.
 */
package listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lanletor.coremodule.db.ChatSupportRemote;
import com.welvolin.chat.messages.views.HcSupportMessageFragment;

import chat.messages.ui.DismissDialogListener;
import chat.messages.ui.SupportDialogConfirmListener;

/** Shared click listener; the kind selects the action (3: ask before ending the support chat). */
public final class TabClickListener implements View.OnClickListener {
    /**
     * For kind 3 this must be an HcSupportMessageFragment, or the click fails with a
     * ClassCastException.
     */
    public final Object target;
    public final int kind;

    public TabClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3: {
                HcSupportMessageFragment fragment = (HcSupportMessageFragment) target;
                ChatSupportRemote config = fragment.getViewModel().chatSupportConfig;
                // requireContext throws if the fragment is no longer attached when the click
                // arrives.
                new AlertDialog.Builder(fragment.requireContext())
                        .setTitle(config.getEnd_chat_alert_title())
                        .setMessage(config.getEnd_chat_message())
                        .setPositiveButton(config.getEnd_chat(), new SupportDialogConfirmListener(fragment))
                        .setNegativeButton(android.R.string.cancel, DismissDialogListener.INSTANCE)
                        .show();
                break;
            }
            default:
                // An unknown kind is only caught here, on the first click, not when the listener
                // is made.
                throw new IllegalStateException("No action " + kind);
        }
    }
}
