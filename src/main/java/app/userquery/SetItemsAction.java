/*
 * A one-argument Kotlin function object that delivers a stored list of CurrentUser to whatever
 * QueryCallback it is invoked with; it is the success counterpart of ResultUpdateAction.
 */
package app.userquery;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import callback.QueryCallback;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import channel.member.CurrentUser;

/**
 * Hands the captured list to the query's callback, passing null for the error.
 */
public final class SetItemsAction extends Lambda implements Function1 {
    public final List<CurrentUser> items;

    public SetItemsAction(List<? extends CurrentUser> list) {
        super(1);
        // The unchecked cast only narrows the wildcard type, so the same list object is kept and
        // changes made to it before invoke runs are seen by the callback.
        this.items = (List<CurrentUser>) list;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        QueryCallback callback = (QueryCallback) obj;
        // Invoking with null throws here, before the callback is touched.
        Intrinsics.checkNotNullParameter(callback, "it");
        callback.onResult(this.items, null);
        return Unit.INSTANCE;
    }
}
