/*
 * Click handler for the send control. It reads the messageET field from the fragment's view, trims
 * surrounding whitespace and passes the result to the view model's sendMessage.
 */
package chat.messages.ui;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.chat.messages.views.MessagesFragment;
import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import support.chat.SupportChatViewModel;

public final class SendClickListener implements View.OnClickListener {
    public final MessagesFragment fragment;
    public final SupportChatViewModel viewModel;

    public SendClickListener(MessagesFragment fragment, SupportChatViewModel supportChatViewModel) {
        this.fragment = fragment;
        this.viewModel = supportChatViewModel;
    }

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        SupportChatViewModel viewModel = this.viewModel;
        MessagesFragment.Companion companion = MessagesFragment.Companion;
        // Records the click with Heap analytics before any other work is done.
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
        View root = fragment.getView();
        // Trimming turns input made only of spaces or newlines into an empty string. The field's
        // text is not cleared here.
        String text = StringsKt.trim(((EditText) (root == null ? null : root.findViewById(R.id.messageET))).getText().toString()).toString();
        boolean notEmpty = false;
        if (text.length() > 0) {
            notEmpty = true;
        }
        // Text that is empty after trimming is never sent: "   " is ignored, while " hi " is sent
        // as "hi".
        if (notEmpty) {
            viewModel.sendMessage(text);
        }
    }
}
