/*
 * Handles clicks on a card row's options button. It records the click through Heap's analytics
 * hook, then calls the stored callback with a new BankDivisionAdapter.CardActionContext built from
 * the entry's id and name and the action.
 */
package app.ui.allocation;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import distribution.CardModels;

public final class CardOptionClickListener implements View.OnClickListener {
    public final Function1 onOptionClick;
    public final CardModels.CardEntry entry;
    public final CardModels.CardEntry.CardAction action;

    public CardOptionClickListener(Function1 onOptionClick, CardModels.CardEntry entry, CardModels.CardEntry.CardAction action) {
        this.onOptionClick = onOptionClick;
        this.entry = entry;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        Function1 broadcastFunction = this.onOptionClick;
        CardModels.CardEntry cardEntry = this.entry;
        CardModels.CardEntry.CardAction cardAction = this.action;
        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
        // Each captured value must be non-null here, or checkNotNullParameter throws before the
        // callback runs.
        Intrinsics.checkNotNullParameter(broadcastFunction, "$onOptionClick");
        Intrinsics.checkNotNullParameter(cardEntry, "$entry");
        Intrinsics.checkNotNullParameter(cardAction, "$action");
        broadcastFunction.invoke(new BankDivisionAdapter.CardActionContext(cardEntry.id, cardEntry.name, cardAction));
    }
}
