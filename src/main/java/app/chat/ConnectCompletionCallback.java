package app.chat;

import com.sendbird.android.exception.SendbirdException;

import completable.EmitterCompletable;
import handlers.ConnectHandler;
import kotlin.jvm.internal.Intrinsics;
import reactive.DisconnectEmitter;

/**
 * Finishes a connect request: fails the emitter on error, otherwise restarts channel collection
 * before completing.
 */
public final class ConnectCompletionCallback implements ConnectHandler {
    public final DisconnectEmitter emitter;
    public final ChatCollectionManager owner;
    
    public ConnectCompletionCallback(final DisconnectEmitter emitter, final ChatCollectionManager owner) {
        this.emitter = emitter;
        this.owner = owner;
    }
    
    @Override
    public final void onResult(final SendbirdException ex) {
        final DisconnectEmitter emitter = this.emitter;
        final ChatCollectionManager owner = this.owner;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        // On error the channel collection is left untouched and the emitter gets the exception as
        // is.
        if (ex != null) {
            ((EmitterCompletable.ResultEmitter)emitter).onError(ex);
            return;
        }
        // Restarted before onComplete so subscribers see a live collection; this is a no-op unless
        // setupDone is already true.
        owner.startChannelCollection();
        ((EmitterCompletable.ResultEmitter)emitter).onComplete();
    }
}
