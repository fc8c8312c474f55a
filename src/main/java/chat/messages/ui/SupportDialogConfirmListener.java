/*
 * Handles the confirm button of a support chat dialog. It reports the click to analytics,
 * dismisses the dialog, then calls reset on the view model's messages repository and finish on its
 * app settings, in that order.
 */
package chat.messages.ui;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.chat.messages.views.HcSupportMessageFragment;

import kotlin.jvm.internal.Intrinsics;

import support.chat.SupportChatViewModel;

public final class SupportDialogConfirmListener implements DialogInterface.OnClickListener {
    public final HcSupportMessageFragment fragment;

    public SupportDialogConfirmListener(HcSupportMessageFragment hcSupportMessageFragment) {
        this.fragment = hcSupportMessageFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        HcSupportMessageFragment hcSupportMessageFragment = this.fragment;
        HcSupportMessageFragment.Companion companion = HcSupportMessageFragment.Companion;
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialogInterface, i);
        Intrinsics.checkNotNullParameter(hcSupportMessageFragment, "this$0");
        // The dialog is dismissed first, so it closes even if either later call throws.
        dialogInterface.dismiss();
        // The view model is fetched from the fragment at click time rather than captured when the
        // listener was built.
        SupportChatViewModel viewModel = hcSupportMessageFragment.getViewModel();
        viewModel.messagesRepository.reset();
        viewModel.appSettings.finish();
    }
}
