/*
 * Click listener shared by two screens and chosen by `type`, with two untyped fields whose meaning
 * depends on it. Type 0 is a channel row avatar. It sends the other member's id to
 * `onMemberSelected`, or the channel id to `onChannelSelected` when that id is empty. Any other
 * type confirms the state picker on the card-entry screen. It closes the dialog, looks up the
 * picked state, shows its name in the form and stores its code in the view model. Each click is
 * first passed to the analytics capture hook.
 */
package app.channels.ui;

import android.app.Dialog;
import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.chat.channels.data.HcChannel;
import com.welvolin.payment.data.models.States;
import com.welvolin.payment.entercard.views.EnterCardFragment;
import com.shawnlin.numberpicker.NumberPicker;

import app.payment.databinding.DriverLicenseFormBinding;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionClickListener implements View.OnClickListener {
    /**
     * With type 0, `first` must be an HcChannel and `second` a ChannelListAdapter. With any other
     * type, `first` is an EnterCardFragment and `second` a NumberPicker.
     */
    public final int type;

    public final Object first;

    public final Object second;

    @Override
    public final void onClick(View p0) {
        switch (this.type) {
            case 0:
                HeapInternal.capture_android_view_View_OnClickListener_onClick(p0);
                HcChannel channel = (HcChannel) this.first;
                ChannelListAdapter this$0 = (ChannelListAdapter) this.second;
                Intrinsics.checkNotNullParameter(channel, "$channel");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A non-empty member id always goes to `onMemberSelected`. When that callback is
                // null, the click is dropped and does not fall back to the channel.
                if (channel.getOtherMemberId().length() > 0) {
                    Function1<? super String, Unit> broadcastFunction = this$0.onMemberSelected;
                    if (broadcastFunction!=null) {
                        broadcastFunction.invoke(channel.getOtherMemberId());
                        return;
                    }
                    return;
                }
                // Reached only when the other member id is empty, as for a channel with no single
                // counterpart.
                Function1<? super String, Unit> broadcastFunction2 = this$0.onChannelSelected;
                if (broadcastFunction2!=null) {
                    broadcastFunction2.invoke(channel.getId());
                    return;
                }
                return;
            default:
                HeapInternal.capture_android_view_View_OnClickListener_onClick(p0);
                EnterCardFragment this$02 = (EnterCardFragment) this.first;
                NumberPicker statePicker = (NumberPicker) this.second;
                EnterCardFragment.Companion companion = EnterCardFragment.Companion;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Dialog dialog = this$02.statePickerDialog;
                // The dialog must have been created before this listener fires, or an
                // uninitialized-property error naming `statePickerDialog` is thrown.
                if (dialog!=null) {
                    dialog.dismiss();
                    // The picker value is treated as 1-based: value 1 selects items[0] and value 5
                    // selects items[4]. A value outside 1 to the list size throws.
                    Object obj = this$02.getViewModel().stateList.items.get(statePicker.getValue() - 1);
                    Intrinsics.checkNotNullExpressionValue(obj, "viewModel.stateList.items[statePicker.value-1]");
                    States state = (States) obj;
                    DriverLicenseFormBinding binding = this$02.binding;
                    // The dialog is already dismissed at this point, so a missing binding throws
                    // only after the picker has closed.
                    if (binding!=null) {
                        HeapInternal.suppress_android_widget_TextView_setText(binding.stateView, state.getState());
                        // Sets the visible state name first, then the code in `stateInput`, so
                        // observers of that input see a code that matches the label.
                        this$02.getViewModel().stateInput.setValue(state.getCode());
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("statePickerDialog");
                throw null;
        }
    }

    /**
     * The argument order is the field order: `first`, then `second`, then `type`.
     */
    public SelectionClickListener(Object obj, Object obj2, int i3) {
        this.type = i3;
        this.first = obj;
        this.second = obj2;
    }
}
