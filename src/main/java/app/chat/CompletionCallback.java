package app.chat;

import completable.EmitterCompletable;
import handlers.CompletionHandler;
import kotlin.jvm.internal.Intrinsics;
import reactive.DisconnectEmitter;

/**
 * Completes the emitter unconditionally; no error path.
 */
public final class CompletionCallback implements CompletionHandler {
    public final DisconnectEmitter emitter;
    
    public CompletionCallback(final DisconnectEmitter emitter) {
        this.emitter = emitter;
    }
    
    @Override
    public final void onComplete() {
        final DisconnectEmitter emitter = this.emitter;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        ((EmitterCompletable.ResultEmitter)emitter).onComplete();
    }
}
