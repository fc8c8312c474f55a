/*
 * Two unrelated click handlers share this class, and the kind passed to the constructor picks
 * between them. Kind 0 sends the chat message typed into the support fragment, and any other kind
 * forwards a tapped location history item to its adapter's callback. The two captured values are
 * stored as Object and cast back on each click.
 */
package chat.messages.ui;

import android.view.View;
import android.widget.EditText;

import app.locationhistory.LocationHistoryAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.chat.messages.views.HcSupportMessageFragment;
import com.lanletor.hyrecarandroid.R;

import kotlin.text.StringsKt;

import support.chat.SupportChatViewModel;

public final class MultiClickListener implements View.OnClickListener {
    /**
     * 0 selects the send-message branch, and every other value falls through to the default
     * branch.
     */
    public final int kind;
    /**
     * For kind 0 this is a HcSupportMessageFragment, otherwise a LocationHistoryAdapter; a
     * mismatched pairing fails with ClassCastException on click.
     */
    public final Object target;
    public final Object view;

    public MultiClickListener(Object target, Object view, int kind) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                // Send button: post the trimmed text if not empty, then clear the input field.
                HcSupportMessageFragment fragment = (HcSupportMessageFragment) this.target;
                SupportChatViewModel viewModel = (SupportChatViewModel) this.view;
                HcSupportMessageFragment.Companion companion = HcSupportMessageFragment.Companion;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                // Kotlin's null check throws NullPointerException naming the captured value if it
                // is null.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                View rootView = fragment.getView();
                // Whitespace is trimmed first, so input of three spaces becomes empty and nothing
                // is sent.
                String obj = StringsKt.trim(((EditText) (rootView == null ? null : rootView.findViewById(R.id.messageET))).getText().toString()).toString();
                if (obj.length() > 0) {
                    viewModel.sendMessage(obj);
                }
                // The field is cleared whether or not a message was sent.
                View rootView2 = fragment.getView();
                View findViewById = rootView2 != null ? rootView2.findViewById(R.id.messageET) : null;
                HeapInternal.suppress_android_widget_TextView_setText((EditText) findViewById, "");
                return;
            }
            default: {
                LocationHistoryAdapter adapter = (LocationHistoryAdapter) this.target;
                Pair item = (Pair) this.view;
                HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Function1 broadcastFunction = adapter.onItemClick;
                // With no callback set, the tap is still recorded by analytics but otherwise
                // ignored.
                if (broadcastFunction != null) {
                    broadcastFunction.invoke(item);
                    return;
                }
                return;
            }
        }
    }
}
