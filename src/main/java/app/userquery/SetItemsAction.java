package app.userquery;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import events.Emitter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import channel.member.CurrentUser;

/**
 * Pushes the captured list to an emitter, passing null for the second argument.
 */
public final class SetItemsAction extends Lambda implements Function1 {
    public final List<CurrentUser> items;

    public SetItemsAction(List<? extends CurrentUser> list) {
        super(1);
        // Unchecked cast; the list is kept by reference, so later changes to it show through.
        this.items = (List<CurrentUser>) list;
    }

    @Override // callbacks.BroadcastFunction
    public final Object invoke(Object obj) {
        Emitter emitter = (Emitter) obj;
        Intrinsics.checkNotNullParameter(emitter, "it");
        emitter.applyNonReducer(this.items, null);
        return Unit.INSTANCE;
    }
}
