/*
 * Inbox-update listener that refreshes InAppAlertSourceImpl's cached alerts from the Iterable
 * in-app manager and pushes the same list to an Rx emitter.
 */
package app.chat;

import com.iterable.iterableapi.IterableApi;
import com.iterable.iterableapi.IterableInAppManager;
import com.iterable.iterableapi.IterableInAppMessage;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.ObservableEmitter;

public final class GlobalAlertsLoader implements IterableInAppManager.Listener {
    public final ObservableEmitter emitter;
    public final InAppAlertSourceImpl owner;
    
    public GlobalAlertsLoader(final InAppAlertSourceImpl owner, final ObservableEmitter emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }
    
    @Override
    public final void onInboxUpdated() {
        final InAppAlertSourceImpl owner = this.owner;
        final ObservableEmitter emitter = this.emitter;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        final List<IterableInAppMessage> messages = IterableApi.instance.getInAppManager().getMessages();
        // The cache is replaced, not merged, and the cast requires the manager's list to be an
        // ArrayList. It is assigned before onNext, so getAlertById already sees the list being
        // emitted.
        owner.globalAlerts = (ArrayList)messages;
        emitter.onNext(messages);
    }
}
